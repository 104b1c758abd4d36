/*
 * Shows a paged list of hot topics below a header that holds an image banner with dot indicators
 * and a title line. loadTopics serves both parts: type 0 fetches the list at pageNumber, type 1
 * fetches banner items at page 1, and handleResponse routes each result by that type. onCreateView
 * adds the header before setting the adapter; initHeader starts the banner load, then the list
 * load follows, and retry and type-2 data events reload both. A ViewPager cycles the banner
 * images, and onPageSelected maps its large position back to an index that drives the title and
 * indicators. Event-bus handlers update or remove single topics in place.
 */
package cn.ixbetec.fragments;

import android.animation.AnimatorSet;
import android.os.Bundle;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.activities.MainActivity;
import cn.ixbetec.activities.TopicDetailActivity;
import cn.ixbetec.adapters.TopicAdapter;
import cn.ixbetec.api.models.TopicItem;
import cn.ixbetec.api.models.TopicResponse;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.events.AvatarChangedEvent;
import cn.ixbetec.events.DataChangedEvent;
import cn.ixbetec.events.ScrollToTopEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.views.stateview.TFStateView;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 微信关注   热门话题
 */
public class TopicListFragment extends BaseFragment implements ActionCallback{
    @Bind(R.id.ptrClassicFrameLayout)
    SwipeRefreshLayout mPtrLayout;
    @Bind(R.id.time_list)
    RecyclerView mPullRefreshList;
    @Bind(R.id.listviewStateView)
    TFStateView mStateView;

    private TopicAdapter adapter;
    /**
     * Created in onCreateView and passed to TopicAdapter; handleResponse clears or appends to it
     * and then notifies the adapter.
     */
    private List<TopicItem> topicItems;

    private View headerView;
    /**
     * Banner items from the last non-empty banner response; each such response replaces them as a
     * whole.
     */
    private List<TopicItem> bannerItems;
    private ViewPager bannerPager;
    private LinearLayout indicatorLayout;
    /**
     * indicatorViews, bannerViews and bannerTitles are all sized to the banner item count in
     * setupBanner and share its indices.
     */
    private ImageView[] indicatorViews;
    ImageView[] bannerViews;
    private TextView titleView;
    private String[] bannerTitles;

    PullRefreshHelper refreshHelper;
    boolean loadingEnabled = true;

    // 自定义动画
    AnimatorSet listAnimator = new AnimatorSet();

    /**
     * List page to request; banner requests ignore it and always ask for page 1.
     */
    int pageNumber = 1;
    /**
     * Set when a list request errors so the next load-more asks for the same page again; any
     * successful list response clears it.
     */
    boolean listLoadFailed;
    PullRefreshListener dataListener;

    public static TopicListFragment newInstance() {
        return new TopicListFragment();
    }

    /**
     * Created in initHeader with this fragment and set as the pager adapter each time a banner
     * arrives.
     */
    private TopicBannerAdapter bannerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wechat_hot_topic, container, false);
        ButterKnife.bind(this, root);
        topicItems = new ArrayList<>();
        adapter = new TopicAdapter(getActivity(), topicItems);

        // The header is inflated without a parent and added to the adapter before setAdapter, so
        // item positions are offset by getHeaderCount in the event handler.
        headerView = inflater.inflate(R.layout.header_listview_topic, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshList.setLayoutManager(layoutManager);

        adapter.addHeaderView(headerView);
        mPullRefreshList.setAdapter(adapter);
        // 刷新控件的设置
        initRefresh();

        // initHeader looks up the pager, indicator layout and title inside headerView, so it must
        // run after the header is inflated; it also starts the banner request.
        initHeader();

        // Starts the list request; the banner request started in initHeader is already running
        // alongside it.
        loadTopics(0);
        mStateView.setOnRetryListener(() -> refreshAll());
        return root;
    }

    /**
     * Reloads list and banner without resetting pageNumber, so a retry fetches the page that was
     * last attempted.
     */
    final void refreshAll() {
        loadTopics(0);
        loadTopics(1);
    }

    private void initHeader() {
        bannerItems = new ArrayList<>();

        // These views sit inside headerView, which belongs to the adapter, so they are looked up
        // there instead of in the fragment root.
        bannerPager = ButterKnife.findById(headerView, R.id.viewpage_topic);
        indicatorLayout = ButterKnife.findById(headerView, R.id.guide_group);
        titleView = ButterKnife.findById(headerView, R.id.tv_topic_title);

        bannerAdapter = new TopicBannerAdapter(this);
        loadTopics(1);

    }

    private void initRefresh() {
        listAnimator.setDuration(400);
        listAnimator.setInterpolator(new DecelerateInterpolator());

        dataListener = new PullRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                loadTopics(0);
            }

            @Override
            public void onLoadMore() {
                // A failed previous list load keeps pageNumber, e.g. after page 2 errors the next
                // load-more asks for page 2 again instead of page 3.
                if (!listLoadFailed) pageNumber += 1;
                loadTopics(0);
            }
        };

        refreshHelper = new PullRefreshHelper(getActivity(), mPullRefreshList, mPtrLayout)
                .setMode(RefreshMode.BOTH)
                .setListener(dataListener);
    }

    /**
     * Topic Type: 0 list, 1 banner
     */
    private void loadTopics(int type) {
        // The loading view shows only while the list is empty; with items present the state view
        // is left as it is.
        if (adapter == null || adapter.getListCount() == 0) {
            mStateView.showLoading();
        }
        // Banner requests always use page 1; list requests use pageNumber.
        Subscription subscription = AccountService.getTopicList(type, type == 1 ? 1 : pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> handleResponse(type, r), e -> {
                    // Only list failures set listLoadFailed; a banner failure still shows the
                    // error view through handleError.
                    if (type == 0) listLoadFailed = true;
                    handleError(e);
                });
        addSubscription(subscription);
    }

    /**
     * 话题列表返回结果处理
     * @param type
     * @param response
     */
    private void handleResponse(int type, TopicResponse response) {
        // The content view and refresh indicator are reset first, so every response ends the
        // refresh animation.
        mStateView.showContent();
        refreshHelper.finishRefresh();
        if (response.success()) {
            // A missing or empty banner list keeps the previous banner on screen.
            if (type == 1 && response.getDataList() != null && response.getDataList().size() > 0) {
                bannerItems.clear();
                bannerItems.addAll(response.getDataList());
                setupBanner(bannerItems);
            }
            if (type == 0) {
                listLoadFailed = false;
                if (response.getDataList() != null && response.getDataList().size() > 0) {
                    // Page 1 replaces the list and turns load-more back on; later pages append.
                    if (pageNumber == 1) {
                        topicItems.clear();
                        refreshHelper.setMode(RefreshMode.BOTH);
                    }
                    topicItems.addAll(response.getDataList());
                    adapter.notifyDataSetChanged();
                }else {
                    // An empty page ends paging by turning load-more off, and on page 1 also
                    // empties the list so old topics disappear.
                    if (pageNumber == 1) {
                        topicItems.clear();
                        adapter.notifyDataSetChanged();
                    }
                    refreshHelper.setMode(RefreshMode.PULL_FORM_START);
                }
            }
        } else {
            // A non-success response leaves listLoadFailed as it was, so the next load-more
            // behaves as after the previous outcome.
            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleError(Throwable err) {
        mStateView.showError(err);
        refreshHelper.finishRefresh();
    }

    /**
     * 初始化顶部幻灯片
     * @param items
     */
    @SuppressWarnings("deprecation")
    private void setupBanner(List<TopicItem> items) {
        // Indicators are rebuilt from scratch; removeAllViews drops those of any earlier banner so
        // repeated loads do not stack dots.
        indicatorViews = new ImageView[items.size()];
        indicatorLayout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            indicatorViews[i] = imageView;
            // The first dot starts highlighted, matching index 0, which is also where the pager's
            // starting position maps; updateBannerPage moves the highlight afterwards.
            if (i == 0) {
                indicatorViews[i].setBackgroundResource(R.drawable.indicator_red);
            } else {
                indicatorViews[i].setBackgroundResource(R.drawable.indicator_normal);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // These pixel sizes and margins set the dot's final params, since addView with
            // layoutParams overrides the 10 by 10 params set on the view above.
            layoutParams.width = 30;
            layoutParams.height = 7;
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            indicatorLayout.addView(imageView, layoutParams);
        }

        bannerViews = new ImageView[items.size()];
        bannerTitles = new String[items.size()];
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < bannerViews.length; i++) {
            // s is captured per iteration so each image's click opens its own topic.
            TopicItem s = items.get(i);
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);
            // A missing or blank URL shows the fallback drawable as a background instead of
            // loading through Glide.
            if (items.get(i).getImgUrl() != null && !items.get(i).getImgUrl().trim().equals("")) {
                Glide.with(this).load(items.get(i).getImgUrl())
                        .placeholder(2130837735).error(2130837735).into(imageView);
            } else {
                imageView.setBackgroundResource(2130837735);
            }
            imageView.setOnClickListener(
                    v -> onItemClick(s,v)
            );
            bannerViews[i] = imageView;
            bannerTitles[i] = s.getTitle();
        }

        this.bannerPager.setAdapter(bannerAdapter);
        // The starting position set below is bannerViews.length * 100, e.g. 400 with 4 banners,
        // which onPageSelected maps to 400 % 4 = 0, the first banner.
        this.bannerPager.setOnPageChangeListener(bannerPageListener);
        // 当前显示页
        this.bannerPager.setCurrentItem(bannerViews.length * 100);
    }

    /**
     * 点击话题后打开新界面
     * @param item
     * @param view
     */
    private void onItemClick(TopicItem item, View view) {
        // Opens the detail screen by topic id; the clicked view is not used.
        TopicDetailActivity.start(getActivity(), item.getTopicId());
    }

    /**
     * position must be a banner index below bannerTitles.length; onPageSelected reduces the pager
     * position modulo the banner count before calling this.
     */
    final void updateBannerPage(int position) {
        titleView.setText(bannerTitles[position]);
        for (int i = 0; i < indicatorViews.length; i++) {
            if (i == position) {
                indicatorViews[i].setBackgroundResource(R.drawable.indicator_red);
            } else {
                indicatorViews[i].setBackgroundResource(R.drawable.indicator_normal);
            }
        }
    }

    private ViewPager.OnPageChangeListener bannerPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Maps the pager position to a banner index, e.g. position 402 with 4 banners gives 2.
            int count = i % bannerViews.length;
            updateBannerPage(count);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Subscribe
    public void onEvent(AvatarChangedEvent event) {
        if (event == null)
            return;
        //微信关注话题 列表
        if (event.target == 1) {
            // Same in-place update as the time list but keyed by topic id with target 1: type 1
            // sets the like flag and moves likeCount by one, type 2 moves commentCount without
            // going below zero, and type 0 only records the position for removal.
            int position = -1;
            for (TopicItem item : topicItems) {
                if (item.getTopicId().equals(event.itemId)) {
                    position = topicItems.indexOf(item);
                    if (event.type == 1) {
                        //更新喜欢
                        if (event.flag) {
                            item.setLike(1);
                            item.setLikeCount(item.getLikeCount() + 1);
                        } else {
                            item.setLike(0);
                            item.setLikeCount(item.getLikeCount() - 1);
                        }
                        topicItems.set(position, item);
                        // The offset accounts for headerView being registered as a header in front
                        // of the topic items.
                        adapter.notifyItemChanged(adapter.getHeaderCount() + position);

                        break;
                    } else if (event.type == 2) {
                        //更新评论
                        if (event.flag) {
                            item.setCommentCount(item.getCommentCount() + 1);
                        } else {
                            if (item.getCommentCount() > 0)
                                item.setCommentCount(item.getCommentCount() - 1);
                        }
                        topicItems.set(position, item);
                        adapter.notifyItemChanged(adapter.getHeaderCount() + position);

                        break;
                    } else if (event.type == 0) {
                        break;
                    }

                }
            }
            // Removal runs after the loop so the list is not changed during iteration; no match
            // leaves position at -1 and removes nothing.
            if (position >= 0 && event.type == 0) {
                topicItems.remove(position);
                adapter.notifyItemRemoved(position+adapter.getHeaderCount());
            }
        }
    }

    @Subscribe
    public void onEvent(DataChangedEvent event) {
        if (event.type == 2) {
            // Reloads the list from page 1 and the banner at page 1.
            pageNumber = 1;
            loadTopics(0);
            loadTopics(1);
        }
    }

    @Subscribe
    public void onEvent(ScrollToTopEvent event) {
        // Only tab 2 scrolls this list, at once and without a delay.
        if (event.tab == 2) {
            mPullRefreshList.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause both pass a label built from the activity and fragment class names.
        com.wbtech.ums.a_2.d(getActivity(), "Discovery| |" + getActivity().getClass().getSimpleName() + ":" + this.getClass().getSimpleName());

        if (getActivity() instanceof MainActivity) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        com.wbtech.ums.a_2.e(getActivity(), "Discovery| |" + getActivity().getClass().getSimpleName() + ":" + this.getClass().getSimpleName());
    }

}
