/*
 * Drives the home screen: on view creation it binds views, sets up two grids and pull-to-refresh,
 * then loads either the guest payload or the logged-in combo payload, depending on whether a user
 * uid is stored. Both load paths fill the banner, refill the make-book and goods lists in place
 * and notify their adapters; the combo path also posts an achievement event and fills recommended
 * users. Banner taps become BannerHolder events on the default EventBus, and onEvent routes each
 * one to a login, subject, crowdfunding or web page. Visibility changes and some clicks write
 * statistics rows through DBFlow.
 */
package cn.ixbetec.ui.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.calendar.presenter.HomeApi;
import cn.ixbetec.calendar.presenter.SubscriptionTypes;
import cn.ixbetec.calendar.presenter.UserApi;
import cn.ixbetec.calendar.presenter.impl.HomePresenter;
import cn.ixbetec.calendar.presenter.impl.UserPresenter;
import cn.ixbetec.event.AchievementHolder;
import cn.ixbetec.event.BannerHolder;
import cn.ixbetec.event.RecommendUserHolder;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.open.util.ToastUtls;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.HomeBannerItem;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.AppLog;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.ui.activities.BrandIntroductionActivity;
import cn.ixbetec.ui.activities.ScanZBarActivity;
import cn.ixbetec.ui.activities.WebViewActivity;
import cn.ixbetec.ui.albumbook.SelectBookTypeActivity;
import cn.ixbetec.ui.book.TimeBookSubjectActivity;
import cn.ixbetec.ui.calendar.dialog.GuideCalendarDialog;
import cn.ixbetec.ui.crowdfunding.CrowdfundingActivity;
import cn.ixbetec.ui.giftcard.adapters.HomeMakeBookAdapter;
import cn.ixbetec.ui.giftcard.adapters.HomeQualityAdapter;
import cn.ixbetec.ui.home.beans.HomeMakeBookDataObj;
import cn.ixbetec.ui.home.beans.HomeRecommendUserObj;
import cn.ixbetec.ui.home.response.HomeDataCombo;
import cn.ixbetec.ui.home.views.HomeEventsView;
import cn.ixbetec.ui.login.NewLoginActivity;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateView;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Acts as its own listener for top-bar and scan clicks, state-view retries, pull-to-refresh and
 * the guide dialog's add button.
 */
public class HomeFragmentV3 extends BasePresenterFragment implements ScrollListener,
        View.OnClickListener,
        StateView.OnRetryListener,
        SwipeRefreshLayout.OnRefreshListener,
        GuideCalendarDialog.ClickListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.stateView)
    TFStateView stateView;
    @BindView(R.id.fl_top_bar)
    FrameLayout flTopBar;
    @BindView(R.id.sub_context)
    LinearLayout subContext;
    @BindView(R.id.rv_quality_goods)
    RecyclerView rv_quality_goods;
    @BindView(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    /**
     * Created in onCreateView and added under subContext; it must exist before loadHomeData's
     * callback, which hands it the recommended users.
     */
    protected HomeEventsView eventsView;
    private Unbinder unbinder;
    private UserApi relationPresenter = new UserPresenter(this);
    private HomeApi homePresenter = new HomePresenter(this);
    // 手艺制作
    private HomeMakeBookAdapter makeBookAdapter;
    // 商品
    private HomeQualityAdapter qualityAdapter;
    /**
     * Handed to makeBookAdapter in initRecyclerViews and refilled in place by both load paths.
     */
    private List<HomeMakeBookDataObj> makeBookList = new ArrayList<>();
    /**
     * Handed to qualityAdapter; filled from getBookObj when logged in and from getBookList for
     * guests.
     */
    private List<BookObj> bookList = new ArrayList<>();
    /**
     * Set once in onCreateView from whether the stored user uid is empty. onRefresh, onResume,
     * onClick and banner routing all branch on it, and it is not recomputed until the view is
     * created again.
     */
    private boolean notLoggedIn;

    @Override
    public void onAddClicked() {
        // Opens the subject screen with type 99, the same type the "calendar" banner route uses.
        TimeBookSubjectActivity.start(getActivity(), 99);
    }

    /**
     * Both adapters are built on the fragment's own lists, so later loads only refill those lists
     * and call notifyDataSetChanged. Make-book items use a 2-column grid and goods a 3-column
     * grid.
     */
    private void initRecyclerViews() {
        makeBookAdapter = new HomeMakeBookAdapter(getContext(), makeBookList);
        makeBookAdapter.setOnItemClickListener(this);
        GridLayoutManager makeBookLayoutManager = new GridLayoutManager(getContext(), 2);
        contentRecyclerView.setLayoutManager(makeBookLayoutManager);
        contentRecyclerView.setAdapter(makeBookAdapter);

        qualityAdapter = new HomeQualityAdapter(getContext(), bookList);
        GridLayoutManager qualityLayoutManager = new GridLayoutManager(getContext(), 3);
        rv_quality_goods.setLayoutManager(qualityLayoutManager);
        rv_quality_goods.setAdapter(qualityAdapter);

    }

    private void initSwipeRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.my_1, R.color.my_2, R.color.my_3);
        // Pull-to-refresh is enabled only while the scroll view sits at scrollY 0, so a downward
        // drag in mid-content scrolls instead of refreshing. The load callbacks disable it, and
        // the next scroll change recomputes it.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() ->
                {
                    boolean atTop = true;
                    if (scrollView.getScrollY() != 0) {
                        atTop = false;
                    }
                    swipeRefreshLayout.setEnabled(atTop);
                }
        );
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    public static HomeFragmentV3 newInstance() {
        return new HomeFragmentV3();
    }

    /**
     * Logged-in load: requests the combo with arguments 1 and 10 and shows the loading state until
     * a callback finishes it. On an error the state view shows that error.
     */
    private void loadHomeData() {
        stateView.showLoading();
        homePresenter.loadHomeCombo(1, 10, new Action1<HomeDataCombo>() {
            @Override
            public void call(HomeDataCombo homeDataObj) {
                // Stops the spinner and disables refresh until the next scroll change re-enables
                // it.
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(false);
                stateView.finish();
                // A response that is not successful leaves the previous banner and lists on screen
                // and only shows a toast.
                if (homeDataObj.success()) {
                    // An achievement event is posted only when an item exists and its level is
                    // above 0; level 0 posts nothing.
                    if (homeDataObj.getAchievementStatusResponse().getAchievementItem() != null && homeDataObj.getAchievementStatusResponse().getAchievementItem().getLevelNo() > 0) {
                        EventBus.getDefault().post(new AchievementHolder(homeDataObj.getAchievementStatusResponse().getAchievementItem()));
                    }

                    // The URL list is built in the same order as bannerList, so a tap at index i
                    // maps back to bannerList.get(i).
                    banner.setImageLoader(new GlideImageLoader());
                    List<HomeBannerItem> bannerList = homeDataObj.getBannerList();
                    List<String> urlList = new ArrayList<>();
                    for (HomeBannerItem obj : bannerList) {
                        String adImgUrl = obj.adImgUrl;
                        urlList.add(adImgUrl);
                        AppLog.logHepDebug(adImgUrl);
                    }
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int i) {
                            // Logged-in banner taps first insert a click statistics row, then post
                            // the same kind of BannerHolder event as the guest listener.
                            StatisticsClickInfo info = new StatisticsClickInfo("TF_BP_APP_C_022", 0);
                            FlowManager.getModelAdapter(StatisticsClickInfo.class)
                                    .insert(info);

                            EventBus.getDefault().post(new BannerHolder(bannerList.get(i)));
                        }
                    });
                    banner.setImages(urlList);
                    banner.start();
                    // Clear-then-addAll keeps the same list objects that were handed to the
                    // adapters in initRecyclerViews before notifying them.
                    makeBookList.clear();
                    makeBookList.addAll(homeDataObj.getMakeBookList());
                    makeBookAdapter.notifyDataSetChanged();
                    bookList.clear();
                    bookList.addAll(homeDataObj.getBookObj());
                    qualityAdapter.notifyDataSetChanged();
                    // Only the logged-in path fills recommended users.
                    eventsView.setRecommendUsers(homeDataObj.getRecommendUsersResponse().getDataList());
                } else {
                    Toast.makeText(getActivity(), "数据加载失败", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                if (stateView != null) {
                    stateView.showError(e);
                }
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        });
    }

    /**
     * Guest load: same shape as loadHomeData, but with no achievement event, no banner click
     * statistics and no recommended users, and with goods taken from getBookList.
     */
    private void loadGuestData() {
        stateView.showLoading();
        homePresenter.loadHomeData(obj -> {
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setEnabled(false);
                    stateView.finish();
                    banner.setImageLoader(new GlideImageLoader());
                    List<HomeBannerItem> bannerList = obj.getBannerList();
                    List<String> urlList = new ArrayList<>();
                    for (HomeBannerItem ad : bannerList) {
                        urlList.add(ad.adImgUrl);
                    }
                    banner.setOnBannerListener(new BannerItemClickListener(this, bannerList));
                    banner.setImages(urlList);
                    banner.start();
                    makeBookList.clear();
                    makeBookList.addAll(obj.getMakeBookList());
                    makeBookAdapter.notifyDataSetChanged();
                    bookList.clear();
                    bookList.addAll(obj.getBookList());
                    qualityAdapter.notifyDataSetChanged();
                }
                , e -> {
                    // stateView is null-checked because unbind in onDestroyView may already have
                    // cleared it when the error arrives.
                    if (stateView != null) {
                        stateView.showError(e);
                    }
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                }
        );
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_top_bar: {
                BrandIntroductionActivity.open(getActivity());
                break;
            }
            case R.id.iv_scan: {
                // Without camera permission, a dialog explains the need; only its confirm button
                // requests the permission, and cancel does nothing. With permission already
                // granted, the scan starts at once.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    new AlertDialog.Builder(getActivity()).setMessage("扫码需要摄像头权限才可以正常使用哟~")
                            .setPositiveButton("确定", (dialog, which) -> {
                                new RxPermissions(getActivity()).request(Manifest.permission.CAMERA).subscribe(granted -> {
                                    // Both the granted path and the already-granted path record
                                    // the same scan click statistic before opening the scanner.
                                    if (granted) {
                                        //扫一扫
                                        StatisticsClickInfo info = new StatisticsClickInfo("TF_BP_APP_C_024", 0);
                                        FlowManager.getModelAdapter(StatisticsClickInfo.class)
                                                .insert(info);
                                        ScanZBarActivity.startScanZBar(getContext());
                                    } else {
                                        ToastUtls.showToast(getActivity(), "权限被拒绝");
                                    }
                                });
                            })
                            .setNegativeButton("取消", (dialog, which) -> {
                            })
                            .create()
                            .show();
                } else {
                    //扫一扫
                    StatisticsClickInfo info = new StatisticsClickInfo("TF_BP_APP_C_024", 0);
                    FlowManager.getModelAdapter(StatisticsClickInfo.class)
                            .insert(info);
                    ScanZBarActivity.startScanZBar(getContext());
                }
                break;
            }
            case R.id.ll_photo_book: {
                // Guests are sent to login instead of a subject screen.
                if (notLoggedIn) {
                    NewLoginActivity.start(getActivity());
                } else {
                    // The view must carry an Integer tag under R.string.tag_ex; a missing tag
                    // makes the unboxing cast throw.
                    int type = (int) view.getTag(R.string.tag_ex);
                    TimeBookSubjectActivity.start(getActivity(), type);
                }
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding must happen before initRecyclerViews and initSwipeRefresh, which use the bound
        // views.
        View inflate = inflater.inflate(R.layout.fragment_home_v3, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initRecyclerViews();
        initSwipeRefresh();

        // The events view is created and attached before loading starts, since the logged-in
        // callback writes recommended users into it.
        eventsView = new HomeEventsView();
        eventsView.setActivity((BasePresenterAppCompatActivity) getActivity());
        subContext.addView(eventsView.getView());

        // The isFirstLogin flag is cleared only once a user uid is stored; for guests it stays
        // true.
        boolean isLogin = !TextUtils.isEmpty(UserPrefs.getUserUid());
        if (PreferenceUtils.getBoolean("isFirstLogin", true)) {
            if (isLogin) {
                PreferenceUtils.putBoolean("isFirstLogin", false);
            }
        }

        stateView.setOnRetryListener(this);
        flTopBar.setOnClickListener(this);
        ivScan.setOnClickListener(this);

        notLoggedIn = TextUtils.isEmpty(UserPrefs.getUserUid());
        if (notLoggedIn) loadGuestData();
        else loadHomeData();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field back to null, as HomeFragmentV3_ViewBinding.unbind does.
        unbinder.unbind();
    }

    /**
     * Handles BannerHolder events from both banner listeners. The checks run in order and the
     * first match wins, so a URI containing both "calendar" and "&share=" opens the calendar
     * subject. The tests are substring checks, so "calendar" anywhere in the URI, even in a query
     * value, takes that route.
     */
    @Subscribe
    public void onEvent(BannerHolder bannerHolder) {
        HomeBannerItem ad = bannerHolder.banner;
        // An empty URI does nothing for a logged-in user and opens login for a guest.
        if (TextUtils.isEmpty(ad.adUri)) {
            if (notLoggedIn) {
                NewLoginActivity.start(getActivity());
            }
            return;
        }
        // This route and the crowdfunding route open without a login check.
        if (ad.adUri.contains("calendar")) {
            TimeBookSubjectActivity.start(getActivity(), 99);
            return;
        }
        if (ad.adUri.contains("open2016025_book")) {
            if (notLoggedIn) {
                NewLoginActivity.start(getActivity());
            } else {
                SelectBookTypeActivity.start(getActivity());
            }
            return;
        }
        if (ad.adUri.contains("?openCrowdfunding=true")) {
            CrowdfundingActivity.start(getActivity(), false);
            return;
        }
        // The share id is the value of "&share=", up to the next '&' or the end. For example,
        // "...?a=1&share=12" gives 12. A URI without "&share=" keeps 0.
        int shareId = 0;
        if (ad.adUri.contains("&share=")) {
            int start = ad.adUri.indexOf("&share=") + "&share=".length();
            int end = ad.adUri.indexOf('&', start);
            // An empty or non-numeric value, as in "&share=&x=1", makes parseInt throw
            // NumberFormatException.
            shareId = Integer.parseInt(ad.adUri.substring(start, end < 0 ? ad.adUri.length() : end));
        }

        if (notLoggedIn) {
            NewLoginActivity.start(getActivity());
        } else {
            // The tf_from marker is joined with '&' when the URI already has a query and with '?'
            // otherwise: "page?a=1" becomes "page?a=1&tf_from=banner" and "page" becomes
            // "page?tf_from=banner". The last argument is true only when shareId stayed 0.
            if (ad.adUri.contains("?")) {
                WebViewActivity.startWebView(getActivity(), ad.adUri + "&tf_from=banner", "", shareId == 0);
            } else {
                WebViewActivity.startWebView(getActivity(), ad.adUri + "?tf_from=banner", "", shareId == 0);
            }
        }
    }

    /**
     * Showing resets the stay timer and inserts an exposure row. Hiding reads the stay time since
     * the last reset and inserts it as a stay row.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d("TimeUtils", "onHiddenChanged home " + hidden);
        if (!hidden) {
            StatisticsTimeUtils.setStartTime();
            //曝光率
            StatisticsExposureInfo exposureInfo = new StatisticsExposureInfo("TF_BP_APP_E_002", 0);
            FlowManager.getModelAdapter(StatisticsExposureInfo.class)
                    .insert(exposureInfo);

        } else {
            int useTime = StatisticsTimeUtils.getStayTime();
            StatisticsStayInfo stayInfo = new StatisticsStayInfo("TF_BP_APP_R_003", 0, useTime);
            FlowManager.getModelAdapter(StatisticsStayInfo.class)
                    .insert(stayInfo);
        }
    }

    @Override
    public void onRefresh() {
        if (notLoggedIn) loadGuestData();
        else loadHomeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scan button is hidden for guests. The stay timer is reset here too, so a later hide
        // measures from the latest resume or show.
        if (notLoggedIn) {
            ivScan.setVisibility(View.GONE);
        } else {
            ivScan.setVisibility(View.VISIBLE);
        }
        StatisticsTimeUtils.setStartTime();
    }

    @Subscribe
    public void onEvent(RecommendUserHolder userHolder) {
        // Follows the recommended user carried by the event.
        HomeRecommendUserObj recommendUserBean = userHolder.getUser();
        relationPresenter.setAttention(recommendUserBean.getUserInfo().getUserId(), SubscriptionTypes
                .SubscribeAction.subscribe, response -> {
            // On success the local object's relationship is set to 1 and the events view is
            // refreshed, so the list shows the follow without reloading.
            if (response.success()) {
                recommendUserBean.setRelationship(1);
                eventsView.refresh();
                Toast.makeText(getActivity(), "添加欣赏成功", Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT)
                        .show();
            }
        }, e -> {
            // Only ApiResponseException errors are toasted and logged; any other throwable is
            // ignored.
            if (e instanceof ApiResponseException) {
                ToastUtil.showToast(e.getMessage());
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        });
    }


    @Override
    public void onRetry() {
        // Retry from the error state reuses onRefresh, so it follows the same guest or logged-in
        // branch.
        onRefresh();
    }

    /**
     * Each item gets half the spacing on both sides and the full spacing below, so neighbouring
     * items end up one full spacing apart. With spacing 10 that is left 5, right 5, bottom 10;
     * integer division turns an odd 9 into 4 per side.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
            outRect.bottom = spacing;

        }

    }

}
