/*
 * Shows a list of topics in a pull-to-refresh RecyclerView, with a header carousel of featured
 * topics that loops endlessly. Both come from getTopicList: type 1 fetches the carousel items,
 * always from page 1, and type 0 fetches the list at the current page. onCreateView builds the
 * adapter and header and sets up PullRefreshHelper; initViews then finds the carousel views and
 * loads type 1, and onCreateView loads type 0. Type 1 responses rebuild the carousel through
 * showTopImages, and type 0 responses fill topicItems. Pulling slides MainActivity's bottom bar
 * away and the next scroll-state change brings it back, while EventBus events update, remove or
 * reload items.
 */
package cn.ixbetec.ui.fragments;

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

import cn.ixbetec.R;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.event.IntBoolHolder;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.TopicItem;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.activities.TopicDetailActivity;
import cn.ixbetec.ui.adapters.TopicAdapter;
import cn.ixbetec.ui.views.stateview.TFStateView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopicListFragment extends BasePresenterFragment implements ScrollListener{
    PullRefreshHelper pullRefreshHelper;
    PullToRefreshListener pullListener;
    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.stateView)
    TFStateView mStateView;

    private TopicAdapter adapter;

    /**
     * The TopicAdapter is built over this same list, so changes here show after a notify call.
     */
    private List<TopicItem> topicItems;
    private View headerView;
    private TopicPagerAdapter headerPagerAdapter;
    /**
     * Featured items for the carousel, kept apart from the list items.
     */
    private List<TopicItem> topItems;

    private ViewPager topPager;
    private LinearLayout pointsLayout;
    private TextView topTitle;

    boolean headerVisible = true;
    /**
     * The running bottom-bar animation, cancelled before the next one starts.
     */
    AnimatorSet animatorSet = new AnimatorSet();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_list, container, false);
        ButterKnife.bind(this, view);

        topicItems = new ArrayList<>();
        adapter = new TopicAdapter(getActivity(), topicItems);
        // Inflated with no parent and added as the adapter's header, so the carousel scrolls with
        // the list; initViews looks up the carousel views inside it.
        headerView = inflater.inflate(R.layout.view_topic_list_header, null);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshList.setLayoutManager(layout);
        adapter.addHeaderView(headerView);
        mPullRefreshList.setAdapter(adapter);

        // Runs before any load, because every response calls finishRefresh or setMode on
        // pullRefreshHelper.
        initPullRefresh();

        // Needs headerView to be inflated, and it starts the carousel load itself.
        initViews();

        loadTopics(0);

        // Retry reloads both the list at the current page and the carousel.
        mStateView.setOnRetryListener(() -> {
            loadTopics(0);
            loadTopics(1);
        });
        return view;
    }

    /**
     * Page for type 0 requests only; carousel requests always ask for page 1.
     */
    private int page=1;
    private void initViews() {
        topItems = new ArrayList<>();
        topPager = (ViewPager) ButterKnife.findById(headerView, R.id.topic_top_image);
        pointsLayout = (LinearLayout) ButterKnife.findById(headerView, R.id.topic_top_points);
        topTitle = (TextView) ButterKnife.findById(headerView, R.id.topic_top_title);
        // Created here but set on the pager only once showTopImages has built the images.
        headerPagerAdapter = new TopicPagerAdapter();

        loadTopics(1);
    }

    private void playBottomBarAnimation(ObjectAnimator animator) {
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(animator);
        animatorSet.start();
    }

    private void initPullRefresh() {
        pullListener = new PullToRefreshListener() {

            @Override
            public void onPullProgress(int percent) {
                if (headerVisible) {
                    headerVisible = false;
                    ObjectAnimator animator = ObjectAnimator.ofFloat(((MainActivity)getActivity()).getBottomBar(), "translationY", 0, ((MainActivity)getActivity()).getBottomBar().getMeasuredHeight());
                    playBottomBarAnimation(animator);
                }
            }

            @Override
            public void onScrollStateChanged(int newState) {
                if(!headerVisible)
                {
                    headerVisible = true;
                    ObjectAnimator animator = ObjectAnimator.ofFloat(((MainActivity)getActivity()).getBottomBar(), "translationY", ((MainActivity)getActivity()).getBottomBar().getMeasuredHeight(), 0);
                    playBottomBarAnimation(animator);
                }
            }

            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                // Pull-down reloads both the list from page 1 and the carousel.
                page = 1;
                loadTopics(0);
                loadTopics(1);
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                // Moved forward before the request; a failed request steps it back in loadTopics,
                // so the next pull-up asks for the same page again.
                ++page;
                loadTopics(0);
            }
        };
        pullRefreshHelper = new PullRefreshHelper(getActivity(), mPullRefreshList, mPtrLayout);
        pullRefreshHelper.setMode(PullRefreshHelper.PullMode.BOTH);
        pullRefreshHelper.setRefreshListener(pullListener);
    }

    private ImageView[] pointViews;
    private ImageView[] topImageViews;
    private String[] topTitles;
    /**
     * Rebuilds the dot indicators and pager images from scratch on each carousel response. It is
     * only called with a non-empty list, so the modulo arithmetic in the pager adapter and page
     * listener never divides by zero.
     */
    private void showTopImages(List<TopicItem> topItems) {

        pointViews = new ImageView[topItems.size()];
        pointsLayout.removeAllViews();

        for (int i = 0; i < topItems.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            ViewGroup.LayoutParams params;
            // These 10 by 10 params are replaced when addView applies para below, so each dot ends
            // up 30 wide and 7 high, with a margin of 10 on each side.
            params = new ViewGroup.LayoutParams(10, 10);
            imageView.setLayoutParams(params);
            pointViews[i] = imageView;
            //设置默认值，第一个高亮显示
            if (i == 0) {
                pointViews[i].setBackgroundResource(R.drawable.points_selected);
            } else {
                pointViews[i].setBackgroundResource(R.drawable.point_unselect);
            }
            //将小圆点加入边栏中
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

            para.width = 30;
            para.height = 7;
            para.leftMargin = 10;
            para.rightMargin = 10;
            pointsLayout.addView(imageView, para);
        }

        topImageViews = new ImageView[topItems.size()];
        topTitles = new String[topItems.size()];

        // One params object is shared by every image, and each image fills its pager page.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        for (int i = 0; i < topImageViews.length; i++) {
            final TopicItem item = topItems.get(i);
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);

            // A null or blank URL gets a fixed default background instead of a Glide request;
            // otherwise Glide loads the URL with the same placeholder for loading and for errors.
            if (null != topItems.get(i).getImgUrl() && !topItems.get(i).getImgUrl().trim().equals("")) {
                DrawableRequestBuilder load = Glide.with(this).load(topItems.get(i).getImgUrl());
                load.placeholder(R.drawable.bg_default_holder_img);
                load.error(R.drawable.bg_default_holder_img);
                load.into(imageView);
            } else {
                imageView.setBackgroundResource(R.drawable.cell_default_image);
            }

            // item is final per iteration, so each image opens its own topic.
            imageView.setOnClickListener(v -> {
                //进入专题详情页面
                TopicDetailActivity.start(getActivity(), item.getTopicId());
            });

            // 将图片装载到数组中
            topImageViews[i] = imageView;
            topTitles[i] = item.getTitle();
        }

        // 设置Adapter
        topPager.setAdapter(headerPagerAdapter);

        // 设置监听，主要是设置点点的背景
        topPager.setOnPageChangeListener(pageChangeListener);

        //零点开始,让广告可以左向滑动
        topPager.setCurrentItem(topImageViews.length * 100);
    }

    /**
     * Reports Integer.MAX_VALUE pages and maps each position to an image by position %
     * topImageViews.length, so the carousel wraps both ways. showTopImages starts at length × 100;
     * with 3 images that is position 300, and 300 % 3 = 0 shows the first image, with 300 pages of
     * room to swipe back.
     */
    class TopicPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // super.destroyItem forwards to the View overload below, which does nothing, so pages
            // stay attached to the pager; any exception from the call is dropped.
            try {
                super.destroyItem(container, position, object);
            }catch (Exception ignored){
            }
        }

        @Override
        public void destroyItem(View container, int position, Object object) {

        }

        /**
         * PagerAdapter routes the pager's ViewGroup call to this View overload. With no images
         * yet, a fresh default ImageView is returned on every call.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            if (topImageViews == null || topImageViews.length == 0){
                ImageView imageView = new ImageView(getActivity());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(params);
                imageView.setBackgroundResource(R.drawable.cell_default_image);
                return imageView;
            }
            // The same ImageView serves every position with the same remainder and may still be
            // attached from an earlier one, in which case addView throws; the exception is dropped
            // and that view is returned as it is.
            try {
                ((ViewPager) container).addView(topImageViews[position % topImageViews.length], 0);
            }catch (Exception ignored){}
            return topImageViews[position % topImageViews.length];
        }
    }

    /**
     * Set on the pager only in showTopImages, after topImageViews holds at least one view.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // Highlights the dot of the page being scrolled; for example, position 301 with 3
            // images selects dot 1 and its title.
            selectPoint(arg0 % topImageViews.length);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    private void loadTopics(int type) {
        // Shows the loading state only while the list is empty; otherwise the state view is left
        // as it is until the response arrives.
        if (adapter == null || adapter.getDataCount() == 0) {
            mStateView.loading();
        }
        // Type 1 always asks for page 1 and type 0 for the current page.
        addSubscription(apiService.getTopicList(type, type == 1 ? 1 : page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    mStateView.finish();
                    pullRefreshHelper.finishRefresh();
                    if (response.success()) {
                        // An empty carousel response keeps the previous carousel.
                        if (type == 1 && null != response.getDataList() && response.getDataList().size() > 0) {
                            topItems.clear();
                            topItems.addAll(response.getDataList());
                            showTopImages(topItems);
                        }

                        if (type == 0) {
                            if (null != response.getDataList() && response.getDataList().size() > 0) {
                                // Page 1 replaces the list and turns pull-up back on, which an
                                // earlier empty page may have switched off.
                                if (page == 1) {
                                    topicItems.clear();
                                    pullRefreshHelper.setMode(PullRefreshHelper.PullMode.BOTH);
                                }
                                topicItems.addAll(response.getDataList());
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page 1 clears the list, while an empty later page keeps
                                // it; either way pull-up is turned off, so after page 4 comes back
                                // empty only pull-down remains.
                                if (page == 1) {
                                    topicItems.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                pullRefreshHelper.setMode(PullRefreshHelper.PullMode.PULL_FORM_START);
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                        // Steps page back so the next pull-up asks for the failed page again; page
                        // 1 is never stepped lower.
                        if (type == 0 && page > 1) page--;
                    }
                }, (throwable) -> {
                    // A failed list page is asked for again by the next pull-up.
                    if (type == 0 && page > 1) page--;
                    mStateView.showException(throwable);
                    pullRefreshHelper.finishRefresh();
                }));
    }

    /**
     * Sets the title and highlights the dot at arg0, which callers have already reduced modulo the
     * image count; every other dot is shown unselected.
     */
    private void selectPoint(int arg0) {
        topTitle.setText(topTitles[arg0]);
        for (int i = 0; i < pointViews.length; i++) {
            if (arg0 == i) {
                pointViews[i].setBackgroundResource(R.drawable.points_selected);
            } else {
                pointViews[i].setBackgroundResource(R.drawable.point_unselect);
            }
        }
    }

    @Subscribe
    public void onEvent(UploadHolder holder) {
        if (null==holder)
            return;
        // Id 1 marks events for topic items, matched by getTopicId against holder.text; positions
        // are offset by getHeaderCount because the carousel header sits first. Code 1 sets the
        // like flag from holder.flag and moves the like count by one, and code 2 moves the comment
        // count but stops at zero.
        if (holder.id == 1) {
            int indexFinal = -1;
            for (TopicItem tmp : topicItems) {
                if (tmp.getTopicId().equals(holder.text)) {
                    int index = topicItems.indexOf(tmp);
                    if (holder.code == 1) {
                        if (holder.flag) {
                            tmp.setLike(1);
                            tmp.setLikeCount(tmp.getLikeCount() + 1);
                        } else {
                            tmp.setLike(0);
                            tmp.setLikeCount(tmp.getLikeCount() - 1);
                        }
                        topicItems.set(index, tmp);
                        adapter.notifyItemChanged(index + adapter.getHeaderCount());
                        break;
                    } else if (holder.code == 2) {
                        if (holder.flag) {
                            tmp.setCommentCount(tmp.getCommentCount() + 1);
                        }else {
                            if (tmp.getCommentCount()>0)
                                tmp.setCommentCount(tmp.getCommentCount() - 1);
                        }
                        topicItems.set(index, tmp);
                        adapter.notifyItemChanged(index + adapter.getHeaderCount());
                        break;
                    }else if (holder.code == 0){
                        indexFinal = index;
                        break;
                    }
                    // Any other code notes the match and keeps looping; only code 0 leads to
                    // removal.
                    indexFinal = index;

                }
            }
            // Removal waits until the loop ends, because removing during the for-each would break
            // its iterator.
            if (indexFinal>=0 && holder.code == 0){
                topicItems.remove(indexFinal);
                adapter.notifyItemRemoved(indexFinal+adapter.getHeaderCount());
            }
        }
    }

    @Subscribe
    public void onEvent(IntHolder holder){
        // Value 2 reloads the list from page 1 and the carousel.
        if (holder.value == 2){
            page = 1;
            loadTopics(0);
            loadTopics(1);
        }
    }

    @Subscribe
    public void onEvent(IntBoolHolder holder){
        // Value 2 scrolls straight to the top, with no delay.
        if (holder.value == 2){
            mPullRefreshList.smoothScrollToPosition(0);
        }
    }
}
