/*
 * Shows the home page as a pull-to-refresh list. loadHome fetches the module response, flattens
 * its banner, button and data lists, and hands each group keyed by module type to a handler;
 * banners and buttons fill a shared banner holder, while data items are parsed and appended to
 * moduleList, which the adapter displays. EventBus subscriber methods reload the list or send item
 * clicks to other screens. The add button stores the chosen item, and a bottom dialog's choice is
 * sent to the server before the item is moved or removed. Lifecycle callbacks switch video
 * autoplay on the adapter and start and stop a file loader.
 */
package cn.ixbetec.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.activities.AddCategoryActivity;
import cn.ixbetec.activities.AttentionFansActivity;
import cn.ixbetec.activities.MainActivity;
import cn.ixbetec.activities.MineTimeBookActivity;
import cn.ixbetec.activities.PublishEditActivity;
import cn.ixbetec.activities.SpecialAdmireActivity;
import cn.ixbetec.activities.TimeDetailActivity;
import cn.ixbetec.activities.WebViewActivity;
import cn.ixbetec.adapters.HomePageAdapter;
import cn.ixbetec.albumbook.SelectBookTypeActivity;
import cn.ixbetec.api.models.BannerTurnObj;
import cn.ixbetec.api.models.CategoryResponse;
import cn.ixbetec.api.models.HomeBannerItem;
import cn.ixbetec.api.models.HomeBaseModule;
import cn.ixbetec.api.models.HomeBookObj;
import cn.ixbetec.api.models.HomeModuleItem;
import cn.ixbetec.api.models.HomeNavItem;
import cn.ixbetec.api.models.HomePageModuleResponse;
import cn.ixbetec.api.models.ModuleDataObj;
import cn.ixbetec.api.models.WeatherObj;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.dialogs.DialogCallback;
import cn.ixbetec.dialogs.FromBottomDialog;
import cn.ixbetec.events.AchievementEvent;
import cn.ixbetec.events.DataChangedEvent;
import cn.ixbetec.events.ItemClickEvent;
import cn.ixbetec.events.ListChangedEvent;
import cn.ixbetec.events.LogoutEvent;
import cn.ixbetec.events.RefreshDoneEvent;
import cn.ixbetec.events.RefreshEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.pod.PodActivity;
import cn.ixbetec.utils.FileLoader;
import cn.ixbetec.utils.LogUtil;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.stateview.TFStateView;

import com.bluelinelabs.logansquare.LoganSquare;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.observables.GroupedObservable;
import rx.schedulers.Schedulers;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements DialogCallback, ActionCallback {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.stateView)
    TFStateView stateView;
    /**
     * Created in onCreateView with a reference to this fragment; it receives the delayed message
     * queued there.
     */
    HomeHandler handler;
    boolean pendingLoad;
    /**
     * Created once by ensureBanner and kept across reloads; after a successful load it sits at
     * index 0 of moduleList and holds the banner and nav items.
     */
    private BannerTurnObj bannerTurnObj;
    private HomePageAdapter adapter;
    /**
     * Shared with the adapter, so every change here must be followed by a matching notify call on
     * the adapter.
     */
    private ArrayList<HomeBaseModule> moduleList = new ArrayList<>();
    /**
     * Set by the add button click and read later by updateModuleState and onModuleStateChanged,
     * after the dialog choice arrives.
     */
    private HomeModuleItem selectedItem;
    private int selectedPosition;
    private FileLoader fileLoader;

    /**
     * Both values are passed unchanged to getHomeModules on every load.
     */
    String pageId = "0";
    String pageSize = "0";
    /**
     * Set together with paddingCleared by adjustBottomPadding.
     */
    boolean barShown;
    /**
     * One set is reused for every bar animation; setupViews configures it once with a 400 ms
     * decelerating interpolator.
     */
    AnimatorSet animatorSet = new AnimatorSet();
    boolean paddingCleared = true;

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        handler = new HomeHandler(this);
        setupViews();
        initFileLoader();
        // Queues message code 200 on the handler, to be delivered 2000 ms after the view is
        // created.
        handler.sendEmptyMessageDelayed(200, 2000);
        // The retry button on the state view and pull-to-refresh both run the same loadHome path.
        stateView.setOnRetryListener(this::reload);
        return view;
    }

    void reload() {
        loadHome();
    }

    private void initFileLoader() {
        fileLoader = new FileLoader(getActivity(), new FileLoadCallback(this));
        fileLoader.start();
    }

    private void setupViews() {
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(400);
        recyclerView.addOnScrollListener(new HomeScrollListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HomePageAdapter(moduleList);
        recyclerView.setAdapter(adapter);

        refreshLayout.setColorSchemeResources(R.color.main_color, R.color.blue,
                R.color.bright_orange, R.color.light_blue);
        refreshLayout.setOnRefreshListener(this::loadHome);
    }

    /**
     * The chain runs ensureBanner, then buildModuleList, and keys items by getModuleType. After
     * that, onHomeLoaded runs, and dispatchLoad handles each group while onLoadError handles
     * failures. The subscription is registered through addSubscription.
     */
    void loadHome() {
        addSubscription(
                AccountService.getHomeModules(pageId, pageSize).b(this::ensureBanner)
                        .c(this::buildModuleList)
                        // group the flattened items into banners, nav buttons and modules
                        .d(module -> ((HomeBaseModule) module).getModuleType())
                        .a(RxSchedulers.applySchedulers())
                        .a(this::onHomeLoaded)
                        .a(this::dispatchLoad, this::onLoadError)
        );
    }

    /**
     * Lazily creates the banner holder with type 10, so buildModuleList always has a non-null
     * object to place at index 0.
     */
    void ensureBanner() {
        if (bannerTurnObj == null) {
            bannerTurnObj = new BannerTurnObj();
            bannerTurnObj.type = 10;
        }
    }

    /**
     * A successful response resets moduleList to just the banner holder. Module items are added
     * back later, one at a time, by addModule.
     */
    private Observable buildModuleList(HomePageModuleResponse response) {
        if (response.success()) {
            moduleList.clear();
            moduleList.add(bannerTurnObj);
            // An achievement is announced only when it is present and its level number is above
            // zero.
            if (response.getAchievement() != null && response.getAchievement().getLevelNo() > 0) {
                EventBus.getDefault().post(new AchievementEvent(response.getAchievement()));
            }
        }
        // The three lists are concatenated in a fixed order: banners, then nav buttons, then data
        // items. None of them may be null, because addAll throws on null.
        List list = new ArrayList();
        List<HomeBannerItem> bannerItemList = response.getBannerList();
        List<HomeNavItem> navItemList = response.getButtonList();
        List<HomeModuleItem> moduleItemList = response.getDataList();

        list.addAll(bannerItemList);
        list.addAll(navItemList);
        list.addAll(moduleItemList);
        Observable result = Observable.a(list);

        return result;
    }

    /**
     * Runs the end-of-load UI steps: the state view finishes, the spinner stops, the list is
     * redrawn, the bottom padding is recomputed from the current size and RefreshDoneEvent is
     * posted.
     */
    void onHomeLoaded() {
        stateView.finish();
        refreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
        adjustBottomPadding(moduleList.size());
        EventBus.getDefault().post(new RefreshDoneEvent());
    }

    /**
     * The group key is the Integer returned by getModuleType. Key 1 goes to banners, 2 to nav
     * buttons and 3 to modules, and any other key is dropped.
     */
    private void dispatchLoad(GroupedObservable groupedObservable) {
        int key = (Integer) groupedObservable.getKey();
        switch (key) {
            case 1:
                handleBanners(groupedObservable);
                break;
            case 2:
                handleNavs(groupedObservable);
                break;
            case 3:
                handleModules(groupedObservable);
                break;
            default:
                break;
        }
    }

    /**
     * A failure shows the exception on the state view and stops the spinner; moduleList is left as
     * it was.
     */
    private void onLoadError(Throwable throwable) {
        stateView.showException(throwable);
        refreshLayout.setRefreshing(false);
    }

    /**
     * Each element of the group is cast to HomeNavItem, and the items arrive together as one List
     * in applyNavItems.
     */
    private void handleNavs(GroupedObservable<Integer, HomeBaseModule> groupedObservable) {
        addSubscription(groupedObservable
                        .a(Schedulers.io())
                        .e(HomeFragment::toNavItem)
                        .i()
                        .a(RxSchedulers.applySchedulers())
                        .c(this::applyNavItems)
        );
    }

    private static HomeNavItem toNavItem(HomeBaseModule obj) {
        return (HomeNavItem) obj;
    }

    /**
     * Nav items are stored on the banner holder, not in moduleList, so the full data set is
     * redrawn.
     */
    private void applyNavItems(List list) {
        bannerTurnObj.setHomeNavItems(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Each element of the group is cast to HomeBannerItem, and the items arrive together as one
     * List in applyBannerItems.
     */
    private void handleBanners(final GroupedObservable<Integer, HomeBaseModule> groupedObservable) {
        addSubscription(groupedObservable
                .a(Schedulers.io())
                .e(HomeFragment::toBannerItem)
                .i()
                .a(RxSchedulers.applySchedulers())
                .c(this::applyBannerItems)
        );
    }

    private static HomeBannerItem toBannerItem(HomeBaseModule baseModule) {
        return (HomeBannerItem) baseModule;
    }

    private void applyBannerItems(List bannerItems) {
        bannerTurnObj.setBannerItems(bannerItems);
        // Stamps the holder with the current time in milliseconds along with the new banner items.
        bannerTurnObj.setRefreshTime(System.currentTimeMillis());
        adapter.notifyDataSetChanged();
    }

    /**
     * Module items reach addModule one at a time, after the hasData check, parseModuleData and the
     * hasModuleId check.
     */
    private void handleModules(GroupedObservable<Integer, HomeBaseModule> groupedObservable) {
        addSubscription(groupedObservable
                        .a(Schedulers.io())
                        .e(HomeFragment::toModuleItem)
                        .b(HomeFragment::hasData)
                        .e(HomeFragment::parseModuleData)
                        .b(HomeFragment::hasModuleId)
                        .a(RxSchedulers.applySchedulers())
                        .c(this::addModule)
        );
    }

    private static HomeModuleItem toModuleItem(HomeBaseModule homeModuleItem) {
        return (HomeModuleItem) homeModuleItem;
    }

    static Boolean hasData(HomeModuleItem homeModuleItem) {
        return !TextUtils.isEmpty(homeModuleItem.data);
    }

    /**
     * Type 5 data is parsed as a WeatherObj and every other type as a ModuleDataObj, and the
     * result is stored on the item itself.
     */
    private static HomeModuleItem parseModuleData(HomeModuleItem homeModuleItem) {
        String data = homeModuleItem.data;
        try {
            if (5 == homeModuleItem.type) {
                WeatherObj weatherObj = LoganSquare.parse(data, WeatherObj.class);
                homeModuleItem.setModuleDataObj(weatherObj);
            } else {
                ModuleDataObj moduleDataObj = LoganSquare.parse(data, ModuleDataObj.class);
                homeModuleItem.setModuleDataObj(moduleDataObj);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return homeModuleItem;
    }

    private static Boolean hasModuleId(HomeModuleItem homeModuleItem) {
        return !TextUtils.isEmpty(homeModuleItem.moduleId);
    }

    /**
     * Appends the item and notifies an insert at the last index; with a banner holder and three
     * modules, a new item lands at position 4.
     */
    private void addModule(HomeModuleItem moduleItem) {
        moduleList.add(moduleItem);
        adapter.notifyItemInserted(moduleList.size() - 1);
    }

    /**
     * Routes clicks by view id. Ids that are not listed, and events without a view, do nothing.
     */
    @Subscribe
    public void onEvent(ItemClickEvent itemClickEvent) {
        View view = itemClickEvent.view;
        if (view == null)
            return;
        switch (view.getId()) {
            case R.id.label_desc:
                handleItemClick(itemClickEvent);
                break;
            case R.id.add_btn:
                // The view must carry an item tag and an Integer position tag, because casting a
                // missing position tag to int throws.
                selectedItem = (HomeModuleItem) view.getTag(R.id.view_holder);
                selectedPosition = (int) view.getTag(R.id.click_position);
                // A recommend value of 1 selects the dialog variant created with true; any other
                // value creates it with false.
                int type = selectedItem.recommend;
                showCreateDialog(itemClickEvent.itemType, type);
                break;
            case R.id.build_book:
                SpecialAdmireActivity.open(getActivity());
                break;
            case R.id.contacts:
                ArrayList<String> list = new ArrayList<>();
                AttentionFansActivity.start(getContext(), 3, 1, UserPrefs.getUserId(), false, list);
                break;
            case R.id.create_category:
                AddCategoryActivity.open(getActivity());
                break;
            case R.id.open_time_book:
                PublishEditActivity.startFromTime(getActivity(), 0, "","");
                break;
            // The three radio options open the same screen and differ only in the last argument:
            // 0, 1 or 4.
            case R.id.rb_article:
                MineTimeBookActivity.open(getActivity(), UserPrefs.getUserId(), UserPrefs.getUserName(), "", 0);
                break;
            case R.id.rb_video:
                MineTimeBookActivity.open(getActivity(), UserPrefs.getUserId(), UserPrefs.getUserName(), "", 1);
                break;
            case R.id.rb_album:
                MineTimeBookActivity.open(getActivity(), UserPrefs.getUserId(), UserPrefs.getUserName(), "", 4);
                break;
            case R.id.create_book:
                SelectBookTypeActivity.start(getActivity());
                break;
        }

    }

    /**
     * A refresh event only shows the spinner and reloads when isRefresh is true.
     */
    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.isRefresh()) {
            refreshLayout.setRefreshing(true);
            loadHome();
        }
    }

    @Subscribe
    public void onEvent(DataChangedEvent dataChangedEvent) {
        if (dataChangedEvent != null) {
            refreshLayout.setRefreshing(true);
            loadHome();
        }
    }

    /**
     * Reloads only for a non-null event whose item list is not empty.
     */
    @Subscribe
    public void onEvent(ListChangedEvent listChangedEvent) {
        if (listChangedEvent != null && listChangedEvent.getItems().size() > 0) {
            refreshLayout.setRefreshing(true);
            loadHome();
        }
    }

    /**
     * Needs the item tag and its parsed data object, and returns quietly when either is null. Item
     * type 0 opens a detail screen by dataId, 1 opens the book by its uid, and 6 or 7 open the
     * data URL.
     */
    private void handleItemClick(ItemClickEvent itemClickEvent) {
        int type = itemClickEvent.itemType;
        View view = itemClickEvent.view;
        HomeModuleItem homeModuleItem = (HomeModuleItem) view.getTag(R.id.view_holder);
        if (homeModuleItem == null) {
            return;
        }
        ModuleDataObj moduleDataObj = homeModuleItem.getModuleDataObj();
        if (moduleDataObj == null) {
            return;
        }

        LogUtil.debug(TAG, "enterDetail: " + homeModuleItem.moduleDesc);
        switch (type) {
            case 0:
                String dataId = moduleDataObj.dataId;
                if (TextUtils.isEmpty(dataId)) {
                    return;
                }
                TimeDetailActivity.open(getActivity(), dataId);
                break;
            case 1:
                HomeBookObj bookObj = moduleDataObj.bookInfo;
                if (moduleDataObj.bookInfo != null) {
                    PodActivity.startPod(getActivity(), bookObj.getBookUid(), 2, 0);
                }
                break;
            case 6:
            case 7:
                String detailUrl = moduleDataObj.dataUrl;
                if (TextUtils.isEmpty(detailUrl))
                    return;
                // Only URLs beginning with "http" open, and both http and https qualify; other
                // schemes are ignored silently.
                if (detailUrl.startsWith("http")) {
                    WebViewActivity.start(getActivity(), detailUrl, homeModuleItem.title);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called by the bottom dialog. The private book option sends state "1" and the friend book
     * option sends state "0"; other ids do nothing.
     */
    @Override
    public void onItemClick(int res) {
        switch (res) {
            case R.id.create_private_book:
                updateModuleState("1");

                break;
            case R.id.create_friend_book:
                updateModuleState("0");

                break;
        }
    }

    /**
     * Works only when the host activity is a MainActivity, because the bottom bar comes from that
     * cast. With the banner holder plus one module (size 2), the bar slides in and padding is
     * added; at size 3 or more, the padding is removed.
     */
    public void adjustBottomPadding(int itemSize) {
        // with only a few items, slide the bottom bar back in and keep the list clear of it
        if (itemSize <= 2) {
            // Animates the bar from its measured height back to zero offset, bringing it from
            // below into its resting place.
            ObjectAnimator navTranY = ObjectAnimator.ofFloat(((MainActivity) getActivity()).getBottomBar(), "translationY",
                    ((MainActivity) getActivity()).getBottomBar().getMeasuredHeight(), 0);

            animatorSet.playTogether(navTranY);
            animatorSet.start();
            // The bottom padding comes from the px110 dimension resource.
            refreshLayout.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.px110));
            barShown = true;
            paddingCleared = false;
        } else {
            refreshLayout.setPadding(0, 0, 0, 0);
            paddingCleared = true;
        }
    }

    /**
     * Sends the state for the item stored by the add button click. Errors go to ignoreError, so a
     * failed request leaves the list untouched.
     */
    private void updateModuleState(String state) {
        addSubscription(AccountService.setModuleState(selectedItem.moduleId, state)
                        .a(RxSchedulers.applySchedulers())
                        .a(response -> onModuleStateChanged(state, response), HomeFragment::ignoreError)
        );
    }

    /**
     * Changes the list only when the response reports success. State "1" moves the item and state
     * "0" removes it, and the padding is rechecked either way.
     */
    private void onModuleStateChanged(String how, CategoryResponse response) {
        if (response.success()) {
            if ("1".equals(how)) {
                moduleList.remove(selectedItem);
                // Index 1 is the slot just after the banner holder. An item at position 4 is
                // reported removed at 4 and inserted at 1, so selectedPosition must still match
                // its index in the list.
                moduleList.add(1, selectedItem);
                adapter.notifyItemRemoved(selectedPosition);
                adapter.notifyItemInserted(1);
                recyclerView.smoothScrollToPosition(0);
            }
            if ("0".equals(how)) {
                moduleList.remove(selectedItem);
                adapter.notifyItemRemoved(selectedPosition);
            }
            adjustBottomPadding(moduleList.size());
        }

    }

    /**
     * Swallows the error, so a failed state change produces no user-visible result.
     */
    private static void ignoreError(Throwable throwable) {

    }

    private void showCreateDialog(int itemType, int type) {

        FromBottomDialog dialog = FromBottomDialog.newInstance(type == 1);
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), TAG);
    }

    /**
     * Stops the file loader started in onCreateView and turns autoplay back on in the adapter. The
     * null checks cover a fragment whose view was never created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fileLoader != null) {
            fileLoader.stop();
        }
        setVideoAutoPlay(true);
    }

    /**
     * Releases adapter video each time the fragment resumes, while onPause turns autoplay off.
     */
    @Override
    public void onResume() {
        super.onResume();
        releaseVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        setVideoAutoPlay(false);
    }

    @Subscribe
    public void onEvent(LogoutEvent logoutEvent) {
        setVideoAutoPlay(false);
    }

    public void setVideoAutoPlay(boolean autoPlay) {
        if (adapter != null) {
            adapter.setVideoAutoPlay(autoPlay);
        }
    }

    public void releaseVideo() {
        if (adapter != null) {
            adapter.releaseVideo();
        }
    }
}
