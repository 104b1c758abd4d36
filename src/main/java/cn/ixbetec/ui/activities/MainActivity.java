/*
 * Hosts four bottom-navigation tabs as fragments in one container, each added once under its index
 * as tag and later hidden or shown instead of being replaced, with currentFragment and navIndex
 * tracking the visible one. onCreate binds the views, opens the tab given by the "selectMine"
 * extra, then starts background loads: push settings, the district list when stale, book types
 * after the SDK model is built, and the update check. onResume, when a user id is stored, checks
 * the forbidden flag and reloads member detail and then content counts, which add to the shared
 * unreadTotal that drives the message badge. EventBus events and view click handlers switch tabs,
 * toggle the new-user guide overlays, show toasts and dialogs, or finish the activity.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.util.KeyboardUtil;
import cn.ixbetec.common.ForbiddenHandler;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.calendar.presenter.UserApi;
import cn.ixbetec.calendar.presenter.impl.UserPresenter;
import cn.ixbetec.event.BaseResponseHolder;
import cn.ixbetec.event.BoolFlagHolder;
import cn.ixbetec.event.bus.TabSwitchEvent;
import cn.ixbetec.event.bus.MainGuideEvent;
import cn.ixbetec.event.IntBoolHolder;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.event.AchievementHolder;
import cn.ixbetec.event.RecommendUserHolder;
import cn.ixbetec.event.ViewArgHolder;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookType;
import cn.ixbetec.open.model.TFOpenDataProvider;
import cn.ixbetec.support.api.models.AchievementItem;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.DistrictListResponse;
import cn.ixbetec.support.api.models.EventItem;
import cn.ixbetec.support.api.models.PushParamResponse;
import cn.ixbetec.support.api.models.UnReadMsgResponse;
import cn.ixbetec.support.api.models.UpdateResponse;
import cn.ixbetec.support.api.models.db.DistrictModel;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.managers.receivers.ReUploadReceiver;
import cn.ixbetec.support.mvp.model.IxbeTecOpenSDKModel;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.AppLog;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.support.utils.MonthDayCode;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.FileUtils;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.albumbook.PreviewAlbumBookActivity;
import cn.ixbetec.ui.book.CreateTimeBookActivity;
import cn.ixbetec.ui.book.fragments.timebook.TimeBookFragment;
import cn.ixbetec.ui.circle.activities.CreateCircleActivity;
import cn.ixbetec.ui.circle.activities.JoinCircleActivity;
import cn.ixbetec.ui.dialogs.AchievementUpdateDialog;
import cn.ixbetec.ui.fragments.DiscoveryEventFragment;
import cn.ixbetec.ui.giftcard.response.ConversionGiftCardResponse;
import cn.ixbetec.ui.home.HomeFragmentV3;
import cn.ixbetec.ui.home.beans.HomeRecommendUserObj;
import cn.ixbetec.ui.login.NewLoginActivity;
import cn.ixbetec.ui.mine.fragments.Mine3Fragment;
import cn.ixbetec.ui.mine.model.CollectSectionFooter;
import cn.ixbetec.ui.myworks.MyFragment;
import cn.ixbetec.ui.order.MineCouponsActivity;
import cn.ixbetec.ui.order.event.ViewHolder;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.qqbook.event.ShowOtherBooksEvent;
import cn.ixbetec.ui.crowdfunding.phase.CrowdfundingJoinEvent;
import cn.ixbetec.ui.timebook.TFOTimeBookActivity;
import cn.ixbetec.ui.views.drop.DropCover;
import cn.ixbetec.ui.views.drop.WaterDrop;
import cn.ixbetec.ui.views.drop.WaterDropManager;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BasePresenterAppCompatActivity implements ScrollListener {

    /**
     * Index last passed to showTab; it is set before showTab's early return, so it changes even
     * when the tab is already shown, and it decides the search type and whether the action bar is
     * hidden.
     */
    private int navIndex;
    /**
     * True only while clickTimeBook runs its synchronous clickNav call, so showTab and
     * createFragment see it set only on that path.
     */
    private boolean fromTimeBook = false; // 是否由时光书入口切换到发现页

    /**
     * The list order fixes the indexes updateGuideLayout uses: 0 register, 1 choice, 2 five-volume
     * and 3 twentieth-volume overlay.
     */
    @BindViews({R.id.register_layout, R.id.choice_layout, R.id.volume_five_layout, R.id.volume_twentieth_layout})
    List<ViewStub> layouts; // 新用户引导蒙层
    @BindView(R.id.guide_time_circle)
    ViewStub guideTimeCircle;
    /**
     * Badge shown only when loadCounts finds unreadTotal above zero; initDropView hides it first.
     */
    @BindView(R.id.tv_msg_count)
    WaterDrop msgCount; // 消息数量
    @BindView(R.id.foot_menu_ll)
    LinearLayout llFootMenu;
    /**
     * Array order matches tab indexes 0 to 3 used by showTab, createFragment, clickNav's tag value
     * and every performClick call.
     */
    @BindViews({R.id.menu_home_tv, R.id.menu_discovery_tv, R.id.menu_timecircle_tv, R.id.menu_mime_tv})
    TextView[] menuNavs;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private ReUploadReceiver reUploadReceiver;
    private int printCouponCount; // 打印券数量
    private int totalIntegral; // 积分总数
    private int cartCount; // 购物车数量
    private int notPayOrderCount; // 待付款数量
    private int unReadMessageCount;// 未读消息数量
    /**
     * Read once in onCreate from whether a user id is stored; it is not updated when the user logs
     * in or out later.
     */
    private boolean loggedOut;// 是否已退出
    private UserApi presenter = new UserPresenter(this);
    /**
     * Zero means no earlier back press, so confirmExit treats the next press as the first one.
     */
    private long lastBackPressTime = 0;
    /**
     * Fragment last shown by showTab; onPause, onResume and clickTopBar branch on its class to
     * pick statistics keys or events.
     */
    private Fragment currentFragment = null;
    /**
     * Created only when a MainGuideEvent is handled with the guide flag set.
     */
    MainHandler handler;
    /**
     * Counts categories with something pending, not items: cart 3 and unread messages 5 with
     * nothing else gives 2, not 8. refreshUserData resets it to zero before loadCounts adds to it.
     */
    private int unreadTotal = 0;

    public LinearLayout getBottomBar() {
        return llFootMenu;
    }

    public MainActivity() {
        String[] navStatisticsKeys = {"bottom_home_button", "bottom_find_button", "bottom_book_button", "bottom_mine_button"};
    }

    /**
     * The weak reference lets the activity be collected while a delayed message is still queued;
     * handleMessage then finds null and drops the message.
     */
    static class MainHandler extends Handler {

        private WeakReference<MainActivity> activityRef;

        public MainHandler(MainActivity activity) {
            this.activityRef = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity activity = activityRef.get();
            if (null != activity) {
                // What 1 hides the register overlay and shows the choice overlay; what 2 builds
                // the highlight guide, with exceptions printed so a failure there does not reach
                // the looper.
                switch (msg.what) {
                    case 1:
                        activity.updateGuideLayout(0, 1);
                        break;
                    case 2:
                        try {
                            activity.showGuide();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Uses the unread-sign request only for its forbidden flag and hands that case to
     * ForbiddenHandler; request errors are ignored.
     */
    private void checkForbidden() {
        addSubscription(apiService.getUnreadSign()
                .compose(RxUtils.<UnReadMsgResponse>applyIOSchedulers())
                .subscribe(new Action1<UnReadMsgResponse>() {
                    @Override
                    public void call(UnReadMsgResponse response) {
                        if (response.forbidden()) {
                            ForbiddenHandler.handleForbidden(response, MainActivity.this);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                })
        );
    }

    /**
     * Removes every fragment in one transaction; commitAllowingStateLoss is used because this runs
     * from onDestroy and from an event, when state may already be saved. A null fragment list
     * returns without committing.
     */
    private void removeAllFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        List<Fragment> fragments = fm.getFragments();
        if (fragments == null) return;
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Each preference is stored true only when the matching server field equals 1, so 0 or any
     * other value stores false; on failure or a non-success reply the stored values stay as they
     * were.
     */
    private void loadPushSettings() {
        addSubscription(apiService.getPushParam()
                .compose(RxUtils.<PushParamResponse>applyIOSchedulers())
                .subscribe(new Action1<PushParamResponse>() {
                    @Override
                    public void call(PushParamResponse response) {
                        if (response.success()) {
                            PreferenceUtils.putBoolean("push_setting_all_tag", response.getOn() == 1);
                            PreferenceUtils.putBoolean("push_setting_private_msg_tag", response.getMessage() == 1);
                            PreferenceUtils.putBoolean("push_setting_notification_tag", response.getNotice() == 1);
                            PreferenceUtils.putBoolean("push_setting_vibrate_tag", response.getShake() == 1);
                            PreferenceUtils.putBoolean("push_setting_voice_tag", response.getVoice() == 1);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils2.logErrorWithTrace(tag, "error", throwable);
                    }
                })
        );
    }

    /**
     * Runs only from initSdk's onPostExecute, after the SDK model has been constructed; for each
     * book type returned it stores width and height keyed by type. Errors are ignored and the
     * stored flags are left unchanged.
     */
    private void loadBookTypes() {
        TFOpenDataProvider.get().bookTypeList(0, 7, 0, 0)
                .compose(RxUtils.<TFOBaseResponse<List<TFOBookType>>>applyIOSchedulers())
                .subscribe(new Action1<TFOBaseResponse<List<TFOBookType>>>() {
                    @Override
                    public void call(TFOBaseResponse<List<TFOBookType>> response) {
                        if (response.success()) {
                            for (TFOBookType bookType : response.getData()) {
                                UserPrefs.setOpenBookTypeFlag(bookType.getBookType(), bookType.getBookWidth(), bookType.getBookHeight());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * Each count method adds at most one to unreadTotal, whatever the size of its count.
     */
    private void countCart() {
        if (cartCount > 0) {
            unreadTotal++;
        }
    }

    /**
     * An empty stored coupon string counts as 0; with stored "2" and a server count of 3 the total
     * rises by one, while 2 or fewer adds nothing.
     */
    private void countPrintCoupons() {
        String count = UserPrefs.getUserCoupon();
        int userCount = TextUtils.isEmpty(count) ? 0 : Integer.valueOf(count);
        if (printCouponCount > userCount) {
            unreadTotal++;
        }
    }

    /**
     * Same rule as coupons: the total rises only when the server point total exceeds the stored
     * point value.
     */
    private void countIntegral() {
        int userCount = Integer.valueOf(UserPrefs.getUserPoint());
        if (totalIntegral > userCount) {
            unreadTotal++;
        }
    }

    /**
     * Sets both the drag limit and the restore distance to 150 on the shared drop manager; the
     * drag-complete callback does nothing.
     */
    private void initDropView() {
        WaterDropManager.getInstance().init(this);
        WaterDropManager.getInstance().setMaxDragDistance(150);
        WaterDropManager.getInstance().setRestoreDistance(150);
        msgCount.setVisibility(View.GONE);
        msgCount.setOnDragCompeteListener(new DropCover.OnDragCompeteListener() {

            @Override
            public void onDragComplete() {
            }
        });
    }

    private void countNotPayOrders() {
        if (notPayOrderCount > 0) {
            unreadTotal++;
        }
    }

    /**
     * Copies the five server counts into fields before any count method runs, since each reads its
     * field; the order of the five calls does not matter because each adds independently. Example:
     * cart 0, unpaid orders 1, messages 4, coupons and points not above stored values gives
     * unreadTotal 2 and a visible badge.
     */
    private void loadCounts() {
        presenter.loadContentCount(response -> {
            cartCount = response.getCartCount();
            notPayOrderCount = response.getNotPayOrderCount();
            printCouponCount = response.getPrintCouponCount();
            totalIntegral = response.getTotalIntegral();
            unReadMessageCount = response.getUnReadMessageCount();

            countUnreadMessages();
            countIntegral();
            countNotPayOrders();
            countCart();
            countPrintCoupons();

            msgCount.setVisibility(unreadTotal > 0 ? View.VISIBLE : View.GONE);
        }, throwable -> LogUtils2.logErrorWithTrace(tag, throwable.getMessage(), throwable));
    }

    /**
     * Constructs the SDK model on a background thread; onPostExecute runs on the main thread, so
     * book types are requested only after construction has finished.
     */
    private void initSdk() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                new IxbeTecOpenSDKModel();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                loadBookTypes();
            }
        }.execute();
    }

    private void countUnreadMessages() {
        if (unReadMessageCount > 0) {
            unreadTotal++;
        }
    }

    /**
     * Returns true only for a second press within 2000 ms of the recorded one. Press at t shows
     * the toast and returns false; a press at t+1500 returns true without touching the time; a
     * press at t+2500 records a new time and toasts again.
     */
    private boolean confirmExit() {
        if (0L == lastBackPressTime || System.currentTimeMillis() - lastBackPressTime > 2 * 1000L) {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this, R.string.tip_exit, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * unreadTotal is cleared before the request so loadCounts starts from zero; counts load only
     * after member detail succeeds. API errors also show their message as a toast, and all errors
     * are logged.
     */
    private void refreshUserData() {
        unreadTotal = 0;
        presenter.getMemberDetail(UserPrefs.getUserUid(), response -> loadCounts(), throwable -> {
            if (throwable instanceof ApiResponseException) {
                ToastUtil.showToast(throwable.getMessage());
            }
            LogUtils2.logErrorWithTrace(tag, "error", throwable);
        });
    }

    /**
     * isEnforce is reset to -1 before asking, so it only takes a server value when handleUpdate
     * finds a newer version. A non-success reply shows its info text, except when that text equals
     * the fixed string compared here.
     */
    private void checkAppUpdate() {
        UserPrefs.setIsEnforce(-1);
        addSubscription(apiService.getLatestVersion(20241202, 2)
                .compose(RxUtils.<UpdateResponse>applyIOSchedulers())
                .subscribe(new Action1<UpdateResponse>() {
                    @Override
                    public void call(UpdateResponse response) {
                        AppLog.logHepDebug("App更新检测：" +new Gson().toJson(response));
                        if (response.success()) {
                            handleUpdate(response);
                        } else {
                            if (!response.info.equals("已是最新版本")) {
                                Toast.makeText(MainActivity.this, response.info, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                }));
    }

    /**
     * Listens for the upload action broadcast while the activity exists; onDestroy unregisters it.
     */
    private void registerUploadReceiver() {
        reUploadReceiver = new ReUploadReceiver();
        IntentFilter filter = new IntentFilter("cn.ixbetec.intent.action.upload");
        registerReceiver(reUploadReceiver, filter);
    }

    /**
     * Adds four highlights in order: discovery and mine nav items, then the quick-book area and
     * the add-catalogue view. The bottom two place their layout above the target by its height
     * plus 10; the others offset by screen-height fractions, e.g. on a 2000 px screen 0.12 gives
     * 240 and 0.042 gives 84.
     */
    private void showGuide() {
        zhy.com.highlight.HighLight guideHighlighter = new zhy.com.highlight.HighLight(this);
        guideHighlighter.addHighLight(menuNavs[1], R.layout.layout_guide_null, ((view, offset, rectF, marginInfo) -> {
            marginInfo.bottomMargin = offset + rectF.height() + 10;
        }));
        guideHighlighter.addHighLight(menuNavs[3], R.layout.layout_guide_main_bottom, ((view, offset, rectF, marginInfo) -> {
            marginInfo.bottomMargin = offset + rectF.height() + 10;
        }));
        guideHighlighter.addHighLight(R.id.ll_book_quick, R.layout.layout_guide_main_top, ((view, offset, rectF, marginInfo) -> {
            marginInfo.bottomMargin = offset + rectF.height() - (int) (DisplayUtils.getScreenHeight(this) * 0.12);
        }));
        guideHighlighter.addHighLight(R.id.tv_add_catalogue, R.layout.layout_guide_main_center, ((view, offset, rectF, marginInfo) -> {
            marginInfo.topMargin = rectF.bottom - (int) (DisplayUtils.getScreenHeight(this) * 0.042);
        }));
        guideHighlighter.show();
    }

    /**
     * Set by handleUpdate and read by showUpdateDialog, so the dialog can only be shown after a
     * response has been handled.
     */
    UpdateResponse updateResponse;

    /**
     * Requests districts when no update date is stored or more than 6 days have passed; e.g.
     * stored 7 days ago triggers a reload, 6 days does not. The zero-to-now substitution only
     * keeps daysBetween from measuring from zero, since the zero case is already tested on its
     * own.
     */
    private void reqDataIfStale() {
        long updateDate = UserPrefs.getUpdateDate(0);
        updateDate = updateDate == 0 ? System.currentTimeMillis() : updateDate;
        if (UserPrefs.getUpdateDate(0) == 0 || KeyboardUtil.daysBetween(updateDate, System.currentTimeMillis()) > 6)
            reqData();
    }

    /**
     * Sends the guide choice (1 after the twentieth-volume offer, 0 otherwise) and shows the
     * server's info text; errors are ignored.
     */
    private void sendAndToast(int option) {
        addSubscription(apiService.freshSchedule(option)
                .compose(RxUtils.<BaseResponse>applyIOSchedulers())
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        if (response != null) {
                            Toast.makeText(MainActivity.this, response.info, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                })
        );
    }

    /**
     * Clears stored districts only when the reply is successful, then saves each returned model
     * one by one. last() keeps only the final emitted 1, so the update date is written once after
     * every model is saved; an empty list makes last() fail, which is logged and leaves the date
     * unchanged.
     */
    private void reqData() {
        addSubscription(apiService.getDistrictList()
                        .doOnNext(new Action1<DistrictListResponse>() {
                            @Override
                            public void call(DistrictListResponse districtListResponse) {
                                if (districtListResponse != null && districtListResponse.success()) {
                                    DistrictModel.deleteAll();
                                }
                            }
                        })
                        .flatMap(new Func1<DistrictListResponse, Observable<DistrictModel>>() {
                            @Override
                            public Observable<DistrictModel> call(DistrictListResponse districtListResponse) {
                                return Observable.from(districtListResponse.getDataList());
                            }
                        })
                        .map(new Func1<DistrictModel, Byte>() {
                            @Override
                            public Byte call(DistrictModel districtModel) {
                                districtModel.save();
                                return 1;
                            }
                        })
                        .last()
                        .compose(RxUtils.<Byte>applyIOSchedulers())
                        .subscribe(new Action1<Byte>() {
                            @Override
                            public void call(Byte aByte) {
                                if (aByte == 1) {
                                    UserPrefs.setUpdateDate(System.currentTimeMillis());
                                }
                            }
                        }, throwable -> LogUtils2.logErrorWithTrace(tag, "error", throwable)));
    }

    /**
     * Reads the stored updateResponse: forced upgrade only when enforce equals 1, and the version
     * number goes into the APK file name, version code and name. The second setDialogButtonColor
     * call replaces the -1 set earlier with the primary color. download() starts the update flow
     * with this configuration.
     */
    public void showUpdateDialog() {
        com.azhon.appupdate.config.UpdateConfiguration appUpdateConfig = new com.azhon.appupdate.config.UpdateConfiguration();
        appUpdateConfig.setEnableLog(false);
        appUpdateConfig.setJumpInstallPage(true);
        appUpdateConfig.setDialogButtonColor(-1);
        appUpdateConfig.setShowNotification(true);
        appUpdateConfig.setShowBgdToast(true);
        appUpdateConfig.setForcedUpgrade(updateResponse.getEnforce() == 1);
        appUpdateConfig.setDialogButtonColor(getResources().getColor(R.color.colorPrimary));
        appUpdateConfig.setDialogButtonTextColor(Color.parseColor("#76BBAD"));
        com.azhon.appupdate.manager.DownloadManager updateManager = com.azhon.appupdate.manager.DownloadManager.getInstance(this);
        updateManager.setApkName("ixbetec" + updateResponse.getVersion() + ".apk");
        updateManager.setApkUrl(updateResponse.getDownUrl());
        updateManager.setSmallIcon(R.mipmap.ic_launcher);
        updateManager.setShowNewerToast(false);
        updateManager.setConfiguration(appUpdateConfig);
        updateManager.setApkVersionCode(updateResponse.getVersion());
        updateManager.setApkVersionName("" + updateResponse.getVersion());
        updateManager.setApkDescription(updateResponse.info);
        updateManager.download();
    }

    public int getNavIndex() {
        return navIndex;
    }

    /**
     * True marks the user as not new, shows the twentieth-volume overlay and sends option 1; false
     * shows the five-volume overlay and sends option 0. The -1 means no overlay is hidden.
     */
    @Subscribe
    public void onEvent(BoolFlagHolder boolFlagHolder) {
        if (boolFlagHolder.isFlag()) {
            UserPrefs.setNewUser(0);
            updateGuideLayout(-1, 3);
            sendAndToast(1);
        } else {
            updateGuideLayout(-1, 2);
            sendAndToast(0);
        }
    }

    /**
     * A negative index skips that step, so one call can hide, show, or swap two overlays.
     */
    private void updateGuideLayout(int showIndex, int clickIndex) {
        if (showIndex >= 0) layouts.get(showIndex).setVisibility(View.GONE);
        if (clickIndex >= 0) layouts.get(clickIndex).setVisibility(View.VISIBLE);
    }

    public View getFootMenu() {
        return llFootMenu;
    }

    public void clickAchievement(View view) {
        AchievementItem item = (AchievementItem) view.getTag(R.string.tag_obj);
        AchievementActivity.start(this);
    }

    /**
     * Passes the tapped recommended user on through EventBus for whichever subscriber handles
     * following.
     */
    public void clickAttention(View view) {
        HomeRecommendUserObj item = (HomeRecommendUserObj) view.getTag(R.string.tag_obj);
        EventBus.getDefault().post(new RecommendUserHolder(item));
    }

    public void clickAvatar(View view) {
        HomeRecommendUserObj item = (HomeRecommendUserObj) view.getTag(R.string.tag_obj);
        MineActivity.start(this, item.getUserInfo());
    }

    /**
     * Only the two cancel views hide their overlay (index 2 or 3); other ids do nothing.
     */
    public void clickCancel(View view) {
        switch (view.getId()) {
            case R.id.five_cancel_view:
                updateGuideLayout(2, -1);
                break;
            case R.id.twentieth_cancel_view:
                updateGuideLayout(3, -1);
                break;
            default:
                break;
        }
    }

    /**
     * Type 0 opens event detail and type 1 a web page; any other type does nothing.
     */
    public void clickEvent(View view) {
        EventItem item = (EventItem) view.getTag(R.string.tag_obj);
        if (item.getType() == 0) {
            EventDetailActivity.start(this, item);
        } else if (item.getType() == 1) {
            WebViewActivity.startWebView(this, item.getUrl(), item.getTitle());
        }
    }

    public void clickEventDetail(View view) {
        EventItem item = (EventItem) view.getTag(R.string.tag_obj);
        if (item != null && !TextUtils.isEmpty(item.getUrl())) {
            String url = item.getUrl();
            if (url.contains("www")) {
                url = url.replace("www", "m");
                item.setUrl(url);
            }
            if (item.getType() == 0) {
                EventDetailActivity.start(this, item);
            } else {
                WebViewActivity.startWebView(this, item.getUrl(), "");
            }
        }
    }

    /**
     * With no stored user id the login screen opens instead.
     */
    public void clickFindFriends(View view) {
        if (TextUtils.isEmpty(UserPrefs.getUserUid())) {
            NewLoginActivity.start(this);
        } else {
            FindFriendsActivity.start(this);
        }
    }

    /**
     * Hides the choice overlay and opens time book creation.
     */
    public void clickGuideDo(View view) {
        updateGuideLayout(1, -1);
        CreateTimeBookActivity.start(this);
    }

    /**
     * Skipping swaps the choice overlay for the five-volume one, sends option 0 and clears the
     * new-user flag.
     */
    public void clickGuideJump(View view) {
        updateGuideLayout(1, 2);
        sendAndToast(0);
        UserPrefs.setNewUser(0);
    }

    /**
     * Forwards the tapped view and its id through EventBus.
     */
    public void clickItem(View view) {
        EventBus.getDefault().post(new ViewArgHolder(view.getId(), view));
    }

    /**
     * The view tag must be a numeric string; tabs 2 and 3 need a stored user id, otherwise login
     * opens with that index and the selection is left unchanged. Every nav item is deselected
     * before the tapped one is selected.
     */
    public void clickNav(View view) {
        int index = Integer.valueOf((String) view.getTag());
        if ((index == 3 || index == 2) && TextUtils.isEmpty(UserPrefs.getUserUid())) {
            NewLoginActivity.startFrom(this, index);
            return;
        }

        for (TextView textView : menuNavs) {
            textView.setSelected(false);
        }
        view.setSelected(true);
        showTab(index);
    }

    /**
     * Both confirm views hide their overlay and open the coupons screen; other ids do nothing.
     */
    public void clickOk(View view) {
        switch (view.getId()) {
            case R.id.five_ok_view:
                updateGuideLayout(2, -1);
                MineCouponsActivity.start(this);
                break;
            case R.id.twentieth_ok_view:
                updateGuideLayout(3, -1);
                MineCouponsActivity.start(this);
                break;
            default:
                break;
        }
    }

    public void clickPublish(View view) {
        if (TextUtils.isEmpty(UserPrefs.getUserUid())) {
            NewLoginActivity.start(this);
        } else {
            PublishEditActivity.startPublishWithTitle(this, 0, "", "");
        }
    }

    /**
     * Records the click statistic first, then routes by book type: 1, 4 and 5 open the pod screen
     * with a converted type, 11 opens album preview with any throwable logged, 21 opens the time
     * book screen, and all others open the pod screen with type 2.
     */
    public void clickTbDetail(View view) {

        StatisticsClickInfo clickInfo = new StatisticsClickInfo("TF_BP_APP_C_023", 0);
        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(clickInfo);

        BookObj item = (BookObj) view.getTag(R.string.tag_obj);
        if (item.getBookType() == 1 || item.getBookType() == 4 || item.getBookType() == 5) {
            PodActivity.startPod(MainActivity.this, item.getBookId(), BookTypeUtil.convertBookType(item.getBookType()), 0);
        } else if (item.getBookType() == 11) {
            try {
                PreviewAlbumBookActivity.start(this, item.getThemeId(), item.getBook_id(), false, true,
                        item.getBookId(), item.getShelveId());
            } catch (Throwable e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        } else if (item.getBookType() == 21) {
            TFOTimeBookActivity.start(MainActivity.this, item, false);
        } else {
            PodActivity.startPod(this, item.getBookId(), 2, 0);
        }
    }

    /**
     * The flag is set only for the duration of the synchronous clickNav call and cleared right
     * after.
     */
    public void clickTimeBook(View view) {
        fromTimeBook = true;
        clickNav(menuNavs[1]);
        fromTimeBook = false;
    }

    /**
     * On discovery the current page is posted; on the time book fragment the fixed value 3 is
     * posted; other fragments post nothing.
     */
    public void clickTopBar(View view) {
        if (currentFragment instanceof DiscoveryEventFragment) {
            int currentPage = ((DiscoveryEventFragment) currentFragment).getCurrentPage();
            EventBus.getDefault().post(new IntBoolHolder(currentPage, true));
        } else if (currentFragment instanceof TimeBookFragment) {
            EventBus.getDefault().post(new IntBoolHolder(3, true));
        }
    }

    /**
     * Selects the fourth nav item by simulating a tap on it.
     */
    @Subscribe
    public void crowdfundingBookForkEvent(CrowdfundingJoinEvent event) {
        menuNavs[3].performClick();
    }

    public void doDialogItemClick(View view) {
        EventBus.getDefault().post(new ViewHolder(view));
    }

    /**
     * Indexes 0 to 3 map to the four tab fragments; any other index returns null.
     */
    public Fragment createFragment(int type) {
        switch (type) {
            case 0:
                return HomeFragmentV3.newInstance();
            case 1:
                if (fromTimeBook) {
                    return DiscoveryEventFragment.newInstance();
                } else {
                    return DiscoveryEventFragment.newInstance();
                }
            case 2:
                return MyFragment.newInstance();
            case 3:
                return Mine3Fragment.newInstance();
        }
        return null;
    }

    /**
     * Order matters: navIndex is set and TabSwitchEvent posted (for any tab but home) before the
     * same-fragment check, so reselecting the visible tab still posts the event. A fragment is
     * looked up by its index tag and created only when none is found.
     */
    public void showTab(int index) {
        navIndex = index;
        switch (index) {
            case 0:
                toolbar.setVisibility(View.GONE);
                break;
            case 1:
                toolbar.setVisibility(View.GONE);
                break;
            case 2:
                toolbar.setVisibility(View.GONE);
                break;
            case 3:
                toolbar.setVisibility(View.GONE);
                break;
        }
        if (navIndex != 0) {
            EventBus.getDefault().post(new TabSwitchEvent());
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag("" + index);
        if (fragment == null) {
            fragment = createFragment(index);
        }

        // Returning here leaves the begun transaction uncommitted, so tapping the visible tab
        // changes no fragments.
        if (currentFragment != null && currentFragment.equals(fragment)) {
            return;
        }
        // Refreshes the toolbar menu before the switch; it is refreshed again after
        // currentFragment changes.
        invalidateOptionsMenu(); //create or refresh toolbar

        if (currentFragment != null) {
            tx.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            // On the time-book path to an already added discovery fragment, the pager and tab
            // strip are reset to their first page.
            if (fromTimeBook && index == 1) {
                if (loggedOut) {
                    ((DiscoveryEventFragment) fragment).getViewPager().setCurrentItem(0);
                    ((DiscoveryEventFragment) fragment).getTabs().getTabAt(0).select();
                } else {
                    ((DiscoveryEventFragment) fragment).getViewPager().setCurrentItem(0);
                    ((DiscoveryEventFragment) fragment).getTabs().getTabAt(0).select();
                }
            }
            tx.show(fragment);
        } else {
            // The index string is used as tag so later findFragmentByTag calls and onResume's
            // lookup of "2" find this fragment.
            tx.add(R.id.fl_container, fragment, "" + index);
        }
        tx.commitAllowingStateLoss();
        currentFragment = fragment;
        invalidateOptionsMenu();
        ActionBar actionBar = getSupportActionBar();
        // The action bar is hidden on every tab except index 2.
        if (actionBar != null && navIndex != 2) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.hide();
        }
    }

    /**
     * Leaves only when confirmExit sees a second press within the time window.
     */
    @Override
    public void onBackPressed() {
        if (confirmExit()) {
            super.onBackPressed();
        }
    }

    /**
     * Ignores null events and values outside the nav array, then simulates a tap on that nav item
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeNavEvent(ShowOtherBooksEvent event) {
        if (event == null || event.getValue() >= menuNavs.length || event.getValue() < 0) return;
        menuNavs[event.getValue()].performClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before super.onCreate and setContentView.
        this.supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Views must be bound before setSupportActionBar and the nav click below use them.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        loggedOut = TextUtils.isEmpty(UserPrefs.getUserUid());
        reqDataIfStale();
        // Opens the tab passed in the "selectMine" extra, default 0, through a simulated tap on
        // that nav item.
        menuNavs[getIntent().getIntExtra("selectMine", 0)].performClick();
        loadPushSettings();
        registerUploadReceiver();
        initDropView();
        initSdk();

        // The log file is deleted at most once per day code: the stored code is compared with
        // today's and overwritten first, so a failed delete is not retried until the code changes.
        if ((int) PreferenceUtils.getValue(this, PreferenceUtils.time48Key, 0) != MonthDayCode.getMonthDayCode()) {
            PreferenceUtils.putValue(this, PreferenceUtils.time48Key, MonthDayCode.getMonthDayCode());
            String logPath = IxbeTecApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    .getPath() + "/Download/error_log";
            try {
                FileUtils.deleteFile(logPath);
                AppLog.logHepDebug("清理日志");
            } catch (Exception e) {
                AppLog.logHepDebug("清理日志异常");
            }
        } else {
            AppLog.logHepDebug("今天已经清理日志");
        }
        checkAppUpdate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (!TextUtils.isEmpty(UserPrefs.getUserUid())) {
            getMenuInflater().inflate(R.menu.menu_acitivity_home_dynamic, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before fragments are removed and the activity is destroyed.
        if (reUploadReceiver != null) {
            unregisterReceiver(reUploadReceiver);
        }
        removeAllFragments();
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(IntHolder intHolder) {
        if (intHolder == null) {
            return;
        }
        // Values 4 and 3 remove every fragment and finish; other values are ignored.
        if (intHolder.value == 4 || intHolder.value == 3) {
            removeAllFragments();
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_create_time_circle:
                CreateCircleActivity.launch(this);
                return true;
            case R.id.action_join_time_circle:
                JoinCircleActivity.start(this);
                return true;
            case R.id.action_home_search:
                // Search opens with type 2 when the tab at index 2 is shown and type 0 otherwise.
                SearchActivity.startWithType(this, ((navIndex == 2) ? 2 : 0));
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stay time is recorded only for the home and mine fragments, measured from the start time
        // set in onResume.
        if (currentFragment == null) {
            return;
        }
        if (currentFragment instanceof HomeFragmentV3) {
            StatisticsStayInfo stayInfo = new StatisticsStayInfo("TF_BP_APP_R_003", 0,
                    StatisticsTimeUtils.getStayTime());
            FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(stayInfo);

        } else if (currentFragment instanceof Mine3Fragment) {
            StatisticsStayInfo stayInfo = new StatisticsStayInfo("TF_BP_APP_R_008", 0,
                    StatisticsTimeUtils.getStayTime());
            FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(stayInfo);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no stored user id this returns before setStartTime and the exposure records, so
        // none of the later steps run.
        if (TextUtils.isEmpty(UserPrefs.getUserUid())) {
            return;
        }
        checkForbidden();
        refreshUserData();

        // The tag "2" matches the tag showTab gives the tab at index 2; a newly created fragment
        // there is never equal to currentFragment, so the refresh runs only when that tab is
        // shown.
        Fragment myfrag = getSupportFragmentManager().findFragmentByTag("2");
        if (myfrag == null) {
            myfrag = createFragment(2);
        }
        if (currentFragment != null && currentFragment.equals(myfrag)) {
            // Works are refreshed 500 ms after resume rather than immediately.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            ((MyFragment) currentFragment).refreshWorks();
                        }
                    });
        }

        // Marks the start time that onPause uses to compute stay time.
        StatisticsTimeUtils.setStartTime();
        if (currentFragment == null) {
            return;
        }
        if (currentFragment instanceof HomeFragmentV3) {

            StatisticsExposureInfo exposureInfo = new StatisticsExposureInfo("TF_BP_APP_E_002", 0);
            FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(exposureInfo);

        } else if (currentFragment instanceof Mine3Fragment) {

            StatisticsExposureInfo exposureInfo = new StatisticsExposureInfo("TF_BP_APP_E_011", 0);
            FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(exposureInfo);

        }
    }

    /**
     * @return 是否要更新
     */
    private boolean handleUpdate(UpdateResponse updateResponse) {
        // Stores the response for showUpdateDialog and turns literal backslash-n pairs into
        // newlines. Versions at or below the constant sent in the request return false; only a
        // greater version stores the enforce flag and shows the dialog.
        this.updateResponse = updateResponse;
        updateResponse.info = updateResponse.info.replace("\\n", "\n");
        if(20241202 >= updateResponse.getVersion()) return false;

        UserPrefs.setIsEnforce(updateResponse.getEnforce());
        showUpdateDialog();
        return true;
    }


    public static void start(Context context) {
        // Starts the activity with no extras, so onCreate opens tab 0.
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * @param context 上下文
     * @param index   选中的底部导航下标
     */
    public static void startAt(Context context, int index) {
        // The index goes in the "selectMine" extra that onCreate reads to pick the first tab.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("selectMine", index);
        context.startActivity(intent);
    }

    //app内成就更新 .
    @Subscribe
    public void onEvent(AchievementHolder item) {
        // Each achievement event shows a new dialog under the tag "dialog".
        AchievementUpdateDialog dialog = AchievementUpdateDialog.newInstance(item.achievement);
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    public static void startWithFlags(Context context, boolean justResume) {
        // With justResume the task and everything above it are cleared before the new instance
        // starts; otherwise it is a plain start.
        if (justResume) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            start(context);
        }
    }

    @Subscribe
    public void onEvent(MainGuideEvent mainGuideEvent) {
        // Runs only when the stored guide flag is 1; the flag is cleared at once, so later events
        // do not show the guide again. The guide appears after a 1000 ms delay through message 2.
        if (mainGuideEvent == null) {
            return;
        }
        if (UserPrefs.getMainGuide() == 1) {
            handler = new MainHandler(this);
            handler.sendEmptyMessageDelayed(2, 1000);
            UserPrefs.setMainGuide(0);
        }
    }

    public static void startWithScheme(Context context, String s, String data) {
        // Adds the scheme and data strings as extras under "scheme" and "data".
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("scheme", s);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Subscribe
    public void onEvent(BaseResponseHolder responseHolder) {
        // The TimerTask is used only as a Runnable on the UI thread; gift card conversion
        // responses show no toast, and any other response shows its info text.
        runOnUiThread(new TimerTask() {
            @Override
            public void run() {
                if (!(responseHolder.getResponse() instanceof ConversionGiftCardResponse)) {
                    ToastUtil.showToast(((BaseResponse) responseHolder.getResponse()).info);
                }
            }
        });
    }

    @Subscribe
    public void onEvent(CollectSectionFooter footer) {
        // Reloads member detail and counts, which recomputes the badge.
        refreshUserData();
    }
}
