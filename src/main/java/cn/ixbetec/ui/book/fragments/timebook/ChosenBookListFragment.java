/*
 * Shows a vertical list of books, loaded page by page from the book presenter, under a header
 * banner of topics that pages sideways with a row of dots and a title. onCreateView binds the
 * views, sets up pull-to-refresh and the adapter, then starts the first book load and the topic
 * load. Pull-down and an event with value 2 reset to page 1, and pull-up advances pageIndex. Both
 * loads report back through lambdas, not through the empty BookTagView callbacks. Pulling slides
 * the host MainActivity's foot menu down, and a scroll-state change slides it back.
 */
package cn.ixbetec.ui.book.fragments.timebook;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.event.IntBoolHolder;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.calendar.presenter.BookCalendarApi;
import cn.ixbetec.calendar.presenter.BookTagView;
import cn.ixbetec.calendar.presenter.TopicApi;
import cn.ixbetec.calendar.presenter.impl.CalendarBookPresenter;
import cn.ixbetec.calendar.presenter.impl.TopicPresenter;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.BookTagItem;
import cn.ixbetec.support.api.models.TopicItem;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.activities.TopicDetailActivity;
import cn.ixbetec.ui.adapters.ChosenBookAdapter;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateInfo;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选图书列表页面
 */
public class ChosenBookListFragment extends BasePresenterFragment implements ScrollListener, BookTagView {

    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets the
     * three bound view fields back to null.
     */
    private Unbinder    unbinder;
    private List<BookObj> allBooks;
    /**
     * The same instance is given to the adapter at construction; appendBookPairs adds to it and a
     * successful page-1 load clears it, so the adapter always sees this list.
     */
    private List<BookObj> bookList;
    private ChosenBookAdapter adapter;
    private View headerView;
    private List<TopicItem> topicList;
    private ViewPager topicPager;
    private LinearLayout pointsLayout;
    private TextView titleView;
    /**
     * One image per topic, built in showTopicBanner and null until the first nonempty topic
     * response; getCount reads its length, so the adapter is attached only after it is filled.
     */
    private ImageView[] pageImages;
    private TopicPagerAdapter topicAdapter;
    /**
     * Dots and titles run parallel to pageImages by index, and updatePoints reads both with the
     * same index.
     */
    private ImageView[] pointImages;
    private String[]    pageTitles;
    private TopicApi       topicPresenter;
    private BookCalendarApi bookPresenter;
    PullToRefreshListener pullListener;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.stateView)
    TFStateView        mStateView;
    PullRefreshHelper  refreshHelper;

    /**
     * Makes each foot menu slide run once per change of direction: a pull clears the flag and
     * slides the menu down, and a scroll-state change sets it and slides the menu back.
     */
    boolean      toolbarHidden = true;
    AnimatorSet animatorSet   = new AnimatorSet();
    /**
     * Sent as a string on every book request, together with tagId and keyword, which nothing in
     * this class reassigns.
     */
    private int    pageSize = 60;//请求数据列表需要的信息
    private String tagId    = "0";
    private String keyword  = "";
    /**
     * A 1-based page counter: set to 1 on refresh, raised on pull-up, and stepped back after a
     * failed load so that the next try asks for the same page again.
     */
    private int    pageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chosen_book, container, false);
        // Binding must come first, because setupListView and the lines below use mPullRefreshList,
        // mPtrLayout and mStateView.
        unbinder = ButterKnife.bind(this, view);
        allBooks = new ArrayList<>();
        bookList = new ArrayList<>();
        adapter = new ChosenBookAdapter(getActivity(), bookList);
        // Inflated without a parent and added as the adapter header; initHeaderViews later finds
        // the banner views inside it.
        headerView = inflater.inflate(R.layout.view_topic_list_header, null);
        //下拉刷新
        setupListView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshList.setLayoutManager(linearLayoutManager);
        adapter.addHeaderView(headerView);
        mPullRefreshList.setAdapter(adapter);

        mStateView.setOnRetryListener(() -> loadBooks(keyword, tagId));
        // loadBooks needs refreshHelper, created just before in setupListView, because its
        // callbacks call finishRefresh.
        loadBooks(keyword, tagId);
        initHeaderViews();
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe
    public void onEvent(IntHolder event) {
        // Only value 2 reloads, from page 1 with the current keyword and tag; other values are
        // ignored.
        if (event.value == 2) {
            pageIndex = 1;
            loadBooks(keyword, tagId);//加载最新数据
        }
    }

    @Subscribe
    public void onEvent(IntBoolHolder event) {
        if (event.value == 3) {
            // Position 0 is the header, so this scrolls back to the banner.
            mPullRefreshList.smoothScrollToPosition(0);
        }
    }

    /**
     * Finds the banner views inside the header; the pager adapter is created here but attached in
     * showTopicBanner, once images exist.
     */
    private void initHeaderViews() {
        topicList = new ArrayList<>();
        topicPager = (ViewPager) ButterKnife.findById(headerView, R.id.topic_top_image);
        pointsLayout = (LinearLayout) ButterKnife.findById(headerView, R.id.topic_top_points);
        titleView = (TextView) ButterKnife.findById(headerView, R.id.topic_top_title);
        topicAdapter = new TopicPagerAdapter();
        loadTopics();
    }

    /**
     * Serves the prebuilt topic images as pages; each page's key object is the view itself, so
     * isViewFromObject compares by identity.
     */
    class TopicPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Left empty, and the ViewGroup overload below forwards here through its base
         * implementation, so no page view is ever removed from the pager and the images are
         * reused.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                super.destroyItem(container, position, object);
            } catch (Exception e) {
            }
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Before any topics arrive, a new placeholder image is returned without being added to
            // the container.
            if (pageImages == null || pageImages.length == 0) {
                ImageView imageView = new ImageView(getActivity());
                ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(mParams);
                imageView.setBackgroundResource(R.drawable.cell_default_image);
                return imageView;
            }
            try {
                //View 可能已有父容器，此时忽略异常
                ((ViewPager) container).addView(pageImages[position % pageImages.length], 0);
            } catch (Exception e) {
            }
            // The position is wrapped by the image count, for example position 5 with 4 images
            // maps to image 1, and the same view is returned as the page key.
            return pageImages[position % pageImages.length];
        }
    }

    /** A fresh set each time, so a slide never runs together with the earlier, opposite one. */
    private void slideFootMenu(ObjectAnimator animator) {
        // Cancelling stops the running set where it is before it is replaced; the new animator
        // starts from its own stated start value.
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(animator);
        animatorSet.start();
    }

    /**
     * Builds the pull listener, hands it to PullRefreshHelper with the list and swipe layout in
     * BOTH mode, and adds a divider of color 0 sized by view_space_small1 between rows.
     */
    private void setupListView() {
        pullListener = new PullToRefreshListener() {
            @Override
            public void onPullProgress(int progress) {
                if (toolbarHidden) {
                    toolbarHidden = false;
                    // Needs the host to be MainActivity. The menu moves from 0 down by its
                    // measured height, so a menu that has not been measured yet moves 0 px.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(((MainActivity) getActivity()).getFootMenu(), "translationY", 0, ((MainActivity) getActivity()).getFootMenu().getMeasuredHeight());
                    slideFootMenu(animator);
                }
            }

            @Override
            public void onScrollStateChanged(int state) {
                if (!toolbarHidden) {
                    toolbarHidden = true;
                    ObjectAnimator animator = ObjectAnimator.ofFloat(((MainActivity) getActivity()).getFootMenu(), "translationY", ((MainActivity) getActivity()).getFootMenu().getMeasuredHeight(), 0);
                    slideFootMenu(animator);
                }
            }

            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                pageIndex = 1;
                loadBooks(keyword, tagId);
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                // Advances before loading; loadBooks steps it back if the request fails.
                pageIndex++;
                loadBooks(keyword, tagId);
            }
        };

        refreshHelper = new PullRefreshHelper(getActivity(), mPullRefreshList, mPtrLayout);
        refreshHelper.setMode(PullRefreshHelper.PullMode.BOTH);
        refreshHelper.setListener(pullListener);

        mPullRefreshList.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(0)
                        .sizeResId(R.dimen.view_space_small1)
                        .build()
        );
    }

    /**
     * The parameters hide the fields of the same names, but every caller passes those fields; the
     * page requested is always the current pageIndex.
     */
    private void loadBooks(String keyword, String tagId) {
        // The full-screen loading state shows only while the list is empty, so refreshing a filled
        // list keeps its rows visible.
        if (adapter == null || adapter.getDataCount() == 0) {
            this.mStateView.loading();
        }
        if (bookPresenter == null) {
            bookPresenter = new CalendarBookPresenter(this);
        }
        bookPresenter.fetchTimeBookByCode(pageIndex, tagId, String.valueOf(this.pageSize), keyword, response -> {
            // The state view and the refresh spinner are finished before the result is checked,
            // for success and failure alike.
            mStateView.finish();
            refreshHelper.finishRefresh();
            if (response.success()) {
                if (this.pageIndex == 1) {
                    // A successful page 1 turns pull-up back on after an earlier empty page
                    // switched it off.
                    refreshHelper.setMode(PullRefreshHelper.PullMode.BOTH);
                    allBooks.clear();
                    bookList.clear();
                }
                if (response.getDataList() != null && response.getDataList().size() > 0)
                    appendBookPairs(response.getDataList());
                else {
                    // An empty page turns off pull-up until page 1 loads successfully again.
                    refreshHelper.setMode(PullRefreshHelper.PullMode.PULL_FORM_START);
                }

                // Shown when the list is still empty after this response, for example when page 1
                // came back with no items, with the no_list_data title.
                if (bookList.size() == 0 && this.mStateView != null) {
                    this.mStateView.setVisibility(View.VISIBLE);
                    this.mStateView.setState(StateInfo.forCode(-3));
                    this.mStateView.setTitle(getString(R.string.no_list_data));
                }
            } else {
                // Example: a failed pull-up from page 2 to 3 leaves pageIndex at 2 again, so the
                // next pull-up asks for 3; page 1 is never lowered.
                if (this.pageIndex > 1) this.pageIndex--;
                Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            // The error path rolls back the same way and shows the throwable in the state view.
            if (this.pageIndex > 1) this.pageIndex--;
            mStateView.showException(throwable);
            refreshHelper.finishRefresh();
        });
    }

    private void appendBookPairs(List<BookObj> pubIssueObjs) {
        // Adds the items two at a time and then any odd last item, so all items end up in response
        // order; 5 items give the sublists [0,2), [2,4) and [4,5).
        int pairs = (int) Math.floor(pubIssueObjs.size() / 2);
        int mod = pubIssueObjs.size() % 2;
        for (int i = 0; i < pairs; i++) {
            bookList.addAll(pubIssueObjs.subList(i * 2, (i + 1) * 2));
        }
        if (mod != 0) {
            bookList.addAll(pubIssueObjs.subList(pairs * 2, pairs * 2 + mod));
        }
        // Sets the same bookList instance again and redraws every row, header included.
        adapter.setListData(bookList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only a nonempty response replaces topicList and rebuilds the banner, so an empty one leaves
     * the header as it was.
     */
    private void loadTopics() {
        if (topicPresenter == null) {
            topicPresenter = new TopicPresenter(this);
        }
        topicPresenter.loadTopicList(1, 1, response -> {
            if (response.getDataList() != null && response.getDataList().size() > 0) {
                topicList.clear();
                topicList.addAll(response.getDataList());
                showTopicBanner(topicList);
            }
        }, throwable -> {
            // Topic errors go to the same state view and refresh spinner as book errors.
            mStateView.showException(throwable);
            refreshHelper.finishRefresh();
        });
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // Fires many times during a swipe; the modulo keeps the index below the image count
            // before the title and dots are updated.
            updatePoints(arg0 % pageImages.length);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * Builds the dots first, then one clickable image per topic, and attaches the adapter last,
     * because getCount reads pageImages.length.
     */
    private void showTopicBanner(List<TopicItem> beans) {
        pointImages = new ImageView[beans.size()];
        pointsLayout.removeAllViews();
        for (int i = 0; i < beans.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            pointImages[i] = imageView;
            if (i == 0) {
                pointImages[i].setBackgroundResource(R.drawable.points_selected);
            } else {
                pointImages[i].setBackgroundResource(R.drawable.point_unselect);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Raw pixel sizes: each dot is 30 by 7 with 10 on each side, and the first dot starts
            // selected.
            layoutParams.width = 30;
            layoutParams.height = 7;
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            pointsLayout.addView(imageView, layoutParams);
        }

        pageImages = new ImageView[beans.size()];
        pageTitles = new String[beans.size()];

        ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        for (int i = 0; i < pageImages.length; i++) {
            // Captured in each pass of the loop, so each click opens the topic of its own image.
            final TopicItem topicItem = beans.get(i);
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(mParams);
            // A missing or blank URL gets the default background instead of a Glide load.
            if (beans.get(i).getImgUrl() != null && !beans.get(i).getImgUrl().trim().equals(""))
                Glide.with(this)
                        .load(beans.get(i).getImgUrl())
                        .placeholder(R.drawable.bg_default_holder_img)
                        .error(R.drawable.bg_default_holder_img)
                        .into(imageView);
            else imageView.setBackgroundResource(R.drawable.cell_default_image);
            imageView.setOnClickListener(v -> TopicDetailActivity.start(getActivity(), topicItem.getTopicId()));
            pageImages[i] = imageView;
            pageTitles[i] = topicItem.getTitle();
        }

        topicPager.setAdapter(topicAdapter);
        topicPager.setOnPageChangeListener(pageChangeListener);
        topicPager.setCurrentItem(pageImages.length * 100);
    }

    /**
     * The parameter hides the book pageIndex field; it is a banner index and must be below the
     * lengths of pageTitles and pointImages.
     */
    private void updatePoints(int pageIndex) {
        titleView.setText(pageTitles[pageIndex]);
        for (int i = 0; i < pointImages.length; i++) {
            if (i == pageIndex) {
                pointImages[i].setBackgroundResource(R.drawable.points_selected);
            } else {
                pointImages[i].setBackgroundResource(R.drawable.point_unselect);
            }
        }
    }

    /**
     * These BookTagView callbacks do nothing here, because this screen takes its results from the
     * lambdas given to the presenters.
     */
    @Override
    public void showBookTags(List<BookTagItem> bookTypeItemList) {

    }

    @Override
    public void onBookLoaded(BookObj mBookObj) {

    }

    @Override
    public void onLessonsLoaded(LessResponse mResponse) {

    }

    @Override
    public void onLessonsSaved(LessResponse mResponse) {

    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void onLessonsDeleted(LessResponse mResponse) {

    }

}
