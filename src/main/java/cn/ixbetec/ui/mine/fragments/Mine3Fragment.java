/*
 * Builds the user's profile ("mine") screen, fills it from cached preferences and server data, and
 * opens other screens when items are tapped. onCreate creates a Mine3FragmentView holder and a
 * progress dialog, and onCreateView inflates the views, fills them and starts loadUserInfo. Each
 * successful loadUserInfo stores the response in userInfo, writes name, avatar, follow and sign-in
 * data to preferences, and reruns setupViews. With userInfo present, setupViews calls
 * loadMineCounts, whose result drives the cart, order, score and coupon items. EventBus handlers
 * adjust userInfo counts in place or trigger a reload, and show/hide changes write exposure and
 * stay-time statistics rows.
 */
package cn.ixbetec.ui.mine.fragments;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.calendar.presenter.UserApi;
import cn.ixbetec.calendar.presenter.impl.UserPresenter;
import cn.ixbetec.calendar.presenter.impl.MessagePresenter;
import cn.ixbetec.calendar.presenter.impl.ShopCartPresenter;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.support.api.models.UserDetailInfoResponse;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.activities.AttentionFansActivity;
import cn.ixbetec.ui.activities.FeedbackActivity;
import cn.ixbetec.ui.activities.FindFriendsActivity;
import cn.ixbetec.ui.activities.MyNoticeActivity;
import cn.ixbetec.ui.activities.MyRewardActivity;
import cn.ixbetec.ui.activities.SettingActivity;
import cn.ixbetec.ui.activities.WebViewActivity;
import cn.ixbetec.ui.calendar.BookModelCache2;
import cn.ixbetec.ui.dialogs.IntegralDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.mine.EditMineDataActivity;
import cn.ixbetec.ui.mine.activities.MineBookActivity;
import cn.ixbetec.ui.mine.activities.MineCollectionActivity;
import cn.ixbetec.ui.mine.activities.MineGiftCardActivity;
import cn.ixbetec.ui.mine.activities.MineTimeActivity;
import cn.ixbetec.ui.mine.model.CollectSectionHeader;
import cn.ixbetec.ui.mine.model.CollectTypeFlag;
import cn.ixbetec.ui.mine.model.UserProfileEvent;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.common.WebUrls;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class Mine3Fragment extends BasePresenterFragment implements Toolbar.OnMenuItemClickListener, ScrollListener {

    private TFProgressDialog progressDialog;
    private Mine3FragmentView fragmentView;
    private UserDetailInfoResponse userInfo;
    /**
     * Created at field initialisation with this fragment as its view, so it exists before any
     * lifecycle callback runs.
     */
    private UserApi presenter = new UserPresenter(this);

    /**
     * These counters are written only by the loadMineCounts success callback; until then the ints
     * keep their default of 0.
     */
    private int unreadMessageCount;
    private int cartCount = 0, notPayOrderCount;

    private int couponCount, presentCount;
    private int totalIntegral = 0;

    /**
     * Each presenter receives this fragment; because the results are discarded, anything they do
     * must happen inside their constructors.
     */
    public Mine3Fragment() {
        // instances are not kept
        new ShopCartPresenter(this);
        new MessagePresenter(this);
    }

    /**
     * 更新购物车
     */
    private void updateCartItem() {
        // Only zero versus non-zero matters here: any positive count shows the same "new" subtitle
        // with a red dot, and the number itself is never displayed.
        if (cartCount == 0) {
            fragmentView.itemMycart.setSubTitle(getString(R.string.empty));
            fragmentView.itemMycart.setRedPointShow(false);
        } else {
            fragmentView.itemMycart.setSubTitle(getString(R.string.cart_new));
            fragmentView.itemMycart.setRedPointShow(true);
        }
    }

    /**
     * Runs first from onCreateView, when userInfo is still null and only preference values are
     * available, and again after every successful loadUserInfo, when the header and counts can be
     * filled.
     */
    private void setupViews() {
        fragmentView.loadBackground(this, UserPrefs.getAvatar());
        fragmentView.setCheckInClickListener(click -> {
            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_075", 6));
            // Taps made before member detail arrives, or after the server reports a non-zero
            // sign-in state, still record the click statistic but do not call signIn.
            if (userInfo != null && userInfo.getSignin() == 0) {
                signIn();
            }
        });
        fragmentView.setResume("个性签名");
        fragmentView.setFansCount(PreferenceUtils.getString("followers", "0"));
        fragmentView.loadAvatar(UserPrefs.getAvatar());
        fragmentView.tvToolbarTitle.setText(UserPrefs.getUsername());
        if (userInfo != null) {
            // The achievement object is attached to the level view under the R.string.tag_obj key
            // so it can be read back from the view later.
            fragmentView.tvLevel.setTag(R.string.tag_obj, userInfo.getAchievement());
            fragmentView.tvLevel.setText(userInfo.getAchievement().getLevel());
            fragmentView.tvMybook.setText("我的作品 " + userInfo.getBookCount());
            fragmentView.tvMytime.setText("我的时光 " + userInfo.getTimeCount());
            // Count loading is chained here, so the cart, order, score and coupon items refresh
            // once after each member-detail load.
            loadMineCounts();
        }
    }

    /**
     * 更新优惠券礼品卡
     */
    private void updateCouponItem() {
        // The counts saved by the previous call are compared with the server counts to decide
        // whether to announce new items; an empty stored value counts as 0, and a non-numeric one
        // makes Integer.valueOf throw NumberFormatException.
        int couponCount_local = 0, presentCount_local = 0;
        String couponLocal = UserPrefs.getUserCoupon();
        String presentLocal = UserPrefs.getUserGiftcard();

        if (!TextUtils.isEmpty(couponLocal)) {
            couponCount_local = Integer.valueOf(couponLocal);
        }
        if (!TextUtils.isEmpty(presentLocal)) {
            presentCount_local = Integer.valueOf(presentLocal);
        }

        if (couponCount == 0 && presentCount == 0) {
            fragmentView.itemMycoupon.setSubTitle(getString(R.string.none_couponcard));
            fragmentView.itemMycoupon.setRedPointShow(false);
        } else if (presentCount > presentCount_local) {
            fragmentView.itemMycoupon.setSubTitle(getString(R.string.plus_giftcard, (presentCount - presentCount_local)));
            fragmentView.itemMycoupon.setRedPointShow(true);
        } else if (couponCount > couponCount_local) {
            fragmentView.itemMycoupon.setSubTitle(getString(R.string.plus_coupon, (couponCount - couponCount_local)));
            fragmentView.itemMycoupon.setRedPointShow(true);
        } else {
            fragmentView.itemMycoupon.setSubTitle(getString(R.string.count_couponcard, presentCount + couponCount));
            fragmentView.itemMycoupon.setRedPointShow(false);
        }
        // Saving the current counts after the comparison means a repeated call with unchanged
        // counts falls to the final branch and shows the total with no red dot.
        UserPrefs.setUserCoupon(couponCount + "");
        UserPrefs.setUserGiftcard(presentCount + "");

    }

    /**
     * 更新积分
     */
    private void updateScoreItem() {
        // The stored point value is parsed with Integer.valueOf, so an empty or non-numeric
        // preference throws. When it is -1 a non-zero total is shown through the count_point
        // format; otherwise it is shown as the bare number. A zero total shows none_point either
        // way.
        if (Integer.valueOf(UserPrefs.getUserPoint()) == -1) {
            if (totalIntegral == 0) {
                fragmentView.tvMyscore.setText(getString(R.string.none_point));
            } else {
                fragmentView.tvMyscore.setText(getString(R.string.count_point, (totalIntegral)));
            }
        } else {
            if (totalIntegral == 0) {
                fragmentView.tvMyscore.setText(getString(R.string.none_point));
            } else {
                fragmentView.tvMyscore.setText(String.valueOf(totalIntegral));
            }
        }
        // Writing the new total means the -1 branch applies only until the first successful count
        // load, unless the server total is itself -1.
        UserPrefs.setUserPoint(totalIntegral + "");
    }

    /**
     * 更新我的订单
     */
    private void updateOrderItem() {
        // Only a positive unpaid-order count shows the count with a red dot; zero or a negative
        // value shows the "none" text.
        if (notPayOrderCount > 0) {
            fragmentView.itemMyorder.setSubTitle(getString(R.string.count_order, notPayOrderCount));
            fragmentView.itemMyorder.setRedPointShow(true);
        } else {
            fragmentView.itemMyorder.setSubTitle(getString(R.string.none_order));
            fragmentView.itemMyorder.setRedPointShow(false);
        }
    }

    /**
     * 加载数量
     */
    private void loadMineCounts() {
        // On success, all six counters are replaced before the item updates run, because
        // updateCouponItem and updateScoreItem read the fields. On error the failure is only
        // logged, and the previous counters and item texts stay as they were.
        presenter.loadContentCount(response -> {
            cartCount = response.getCartCount();
            notPayOrderCount = response.getNotPayOrderCount();
            couponCount = response.getCouponCount();
            presentCount = response.getPresentCount();
            totalIntegral = response.getTotalIntegral();
            unreadMessageCount = response.getUnReadMessageCount();
            fragmentView.setUnreadMessageCount(unreadMessageCount);
            updateScoreItem();
            updateOrderItem();
            updateCartItem();
            updateCouponItem();
        }, error -> LogUtils2.logErrorWithTrace(tag, error.getMessage(), error));
    }

    public static BasePresenterFragment newInstance() {
        return new Mine3Fragment();
    }

    /**
     * 跳转关注列表
     */
    private void openAttentionList() {
        // The two list openers differ only in the second argument, 2 here and 1 for fans; the
        // other arguments pass the current user's uid.
        AttentionFansActivity.start(getActivity(), 2, 1, UserPrefs.getUserUid(), false);
    }

    /**
     * 跳转粉丝列表
     */
    private void openFansList() {
        AttentionFansActivity.start(getActivity(), 1, 1, UserPrefs.getUserUid(), false);
    }

    /**
     * 签到
     */
    private void signIn() {
        // A non-zero earned point shows the integral dialog; zero points shows the server's info
        // text as a toast instead.
        presenter.signIn(signInResponse -> {
            int point = signInResponse.getPoint();
            signInResponse.getTotalPoint();
            if (point != 0) {
                IntegralDialog.newInstance(signInResponse)
                        .show(getChildFragmentManager(), tag);
            } else {
                ToastUtil.showToast(signInResponse.info);
            }
            // Today's local date in yyyyMMdd form is parsed into an int, so later days compare as
            // larger numbers.
            int day = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));

            // The text reports the consecutive-day count and the points available tomorrow, both
            // taken from the response.
            String signInfo = String.format("已连签%s天，明天可领%s积分", signInResponse.getDays(), signInResponse.getNextPoint());

            PreferenceUtils.putString("point", String.valueOf(signInResponse.getTotalPoint()));

            // Per-user keys: "sign_"+uid holds the last sign-in day, and the info key also
            // includes the day, so each day's text is kept under its own key.
            PreferenceUtils.putInt("sign_" + UserPrefs.getUserUid(), day);
            PreferenceUtils.putString("sign_info" + UserPrefs.getUserUid() + day, signInfo);

            fragmentView.setCheckInState(true, signInfo);

            // Reloads member detail without the progress dialog, so userInfo, the sign-in state
            // and the counts reflect the completed sign-in.
            loadUserInfo(false);
        }, error -> {
            // Only API-level errors are shown to the user; every error, including network ones, is
            // logged.
            if (error instanceof ApiResponseException) {
                ToastUtil.showToast(error.getMessage());
            }
            LogUtils2.logErrorWithTrace(tag, "error", error);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChange(IntHolder holder) {
        // Only the value 2 triggers a reload, with the progress dialog shown; any other value is
        // ignored.
        if (holder.value == 2) {
            loadUserInfo(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookCountLess(CollectSectionHeader header) {
        // Events that arrive before member detail has loaded are dropped, since there is no count
        // to adjust.
        if (userInfo == null) {
            return;
        }
        // Only the in-memory count changes; the "my works" text updates on the next setupViews,
        // and the next loadUserInfo replaces userInfo completely.
        userInfo.setBookCount(userInfo.getBookCount() - 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The options-menu flag is set before super.onCreate.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        // The view holder must exist before onCreateView, which inflates and binds through it.
        fragmentView = new Mine3FragmentView();
        progressDialog = TFProgressDialog.newInstance(getString(R.string.loading));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation and binding come first because setupViews and the click bindings below use the
        // bound views.
        View rootView = fragmentView.createView(inflater, container);
        setupViews();
        // The first load shows the progress dialog; onResume also loads, but without the dialog.
        loadUserInfo(true);
        FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_011", 0));
        // Starts the stay timer that onHiddenChanged reads when the fragment is hidden.
        StatisticsTimeUtils.setStartTime();
        fragmentView.setupToolbar(UserPrefs.getUsername(), clickView -> {
            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_076", 6));
            MyNoticeActivity.start(getContext());
        }, this);
        fragmentView.setSettingClickListener(clickView -> SettingActivity.start(getActivity()));
        // 编辑个人信息
        com.jakewharton.rxbinding.view.RxView.clicks(fragmentView.edit).subscribe(click -> {
            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_077", 6));
            EditMineDataActivity.start(getActivity(), UserPrefs.getUserUid(), false);
        }, error -> {
            LogUtils2.logErrorWithTrace(tag, "error", error);
        });
        com.jakewharton.rxbinding.view.RxView.clicks(fragmentView.ivAvatar).subscribe(click -> {
            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_077", 6));
            EditMineDataActivity.start(getActivity(), UserPrefs.getUserUid(), false);
        }, error -> {
            LogUtils2.logErrorWithTrace(tag, "error", error);

        });
        // 跳关注列表
        com.jakewharton.rxbinding.view.RxView.clicks(fragmentView.tvAttention).subscribe(click -> {
            openAttentionList();
        }, error -> {
            LogUtils2.logErrorWithTrace(tag, "error", error);

        });
        com.jakewharton.rxbinding.view.RxView.clicks(fragmentView.tvAttentionCount).subscribe(click -> {
            openAttentionList();
        }, error -> {
            LogUtils2.logErrorWithTrace(tag, "error", error);

        });
        // 帮助与反馈
        com.jakewharton.rxbinding.view.RxView.clicks(fragmentView.itemHelp).subscribe(click -> {
            FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_026", 6));
            WebViewActivity.startWebView(getActivity(), WebUrls.helpUrl, getResources().getString(R.string.help), false);
        }, error -> {
            LogUtils2.logErrorWithTrace(tag, "error", error);

        });
        // 意见反馈
        com.jakewharton.rxbinding.view.RxView.clicks(fragmentView.itemOpinion).subscribe(click -> {
            FeedbackActivity.start(getActivity());
        }, error -> {
            LogUtils2.logErrorWithTrace(tag, "error", error);

        });
        // 跳转粉丝列表
        com.jakewharton.rxbinding.view.RxView.clicks(fragmentView.tvFans).subscribe(click -> {
            openFansList();
        }, error -> {
            LogUtils2.logErrorWithTrace(tag, "error", error);

        });
        com.jakewharton.rxbinding.view.RxView.clicks(fragmentView.tvFansCount).subscribe(click -> {
            openFansList();
        }, error -> {
            LogUtils2.logErrorWithTrace(tag, "error", error);

        });
        // 跳我的作品
        com.jakewharton.rxbinding.view.RxView.clicks(fragmentView.tvMybook).subscribe(click -> {
            MineBookActivity.start(getContext());
        }, error -> {
            LogUtils2.logErrorWithTrace(tag, "error", error);

        });
        // 跳我的时光
        com.jakewharton.rxbinding.view.RxView.clicks(fragmentView.tvMytime).subscribe(click -> {
            MineTimeActivity.start(getContext());
        }, error -> {
            LogUtils2.logErrorWithTrace(tag, "error", error);

        });

        // 我的订单
        com.jakewharton.rxbinding.view.RxView.clicks(fragmentView.itemMyorder).subscribe(click -> {
            WebOrderActivity.openMyOrders(getContext());
        }, error -> {
            LogUtils2.logErrorWithTrace(tag, "error", error);

        });

        // 购物车
        com.jakewharton.rxbinding.view.RxView.clicks(fragmentView.itemMycart).subscribe(click -> {
            WebOrderActivity.openCart(getContext());
        }, error -> {
            LogUtils2.logErrorWithTrace(tag, "error", error);

        });

        //我的积分
        com.jakewharton.rxbinding.view.RxView.clicks(fragmentView.tvMyscore).subscribe(click -> {
            // This subscription has no error handler, unlike the others; the score item below
            // opens the same screen.
            MyRewardActivity.start(getContext());
        });
        com.jakewharton.rxbinding.view.RxView.clicks(fragmentView.itemMyscore).subscribe(click -> {
            MyRewardActivity.start(getContext());
        }, error -> {
            LogUtils2.logErrorWithTrace(tag, "error", error);

        });

        // 我的优惠券和礼品卡
        com.jakewharton.rxbinding.view.RxView.clicks(fragmentView.itemMycoupon).subscribe(click -> {
            MineGiftCardActivity.start(getContext());
        }, error -> {
            LogUtils2.logErrorWithTrace(tag, "error", error);

        });

        com.jakewharton.rxbinding.view.RxView.clicks(fragmentView.itemMycollection).subscribe(click -> {
            MineCollectionActivity.start(getContext());
        }, error -> {
            LogUtils2.logErrorWithTrace(tag, "error", error);

        });

        // 分享给朋友
        com.jakewharton.rxbinding.view.RxView.clicks(fragmentView.itemShare).subscribe(click -> {
            FindFriendsActivity.start(getContext());
        }, error -> {
            LogUtils2.logErrorWithTrace(tag, "error", error);

        });

        return rootView;
    }


    @Override
    public void onDestroy() {
        // Dropping the holder's cached root view means a new holder inflates fresh views, and the
        // shared book model cache is emptied as well.
        fragmentView.clearView();
        fragmentView = null;
        BookModelCache2.getInstance().clear();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavDelete(CollectTypeFlag deleteFlag) {
        if (userInfo == null) {
            return;
        }
        // An active flag counts as an added favourite (+1) and an inactive one as a removal (-1);
        // like the book count, this changes only the in-memory userInfo.
        userInfo.setFavoriteCount(deleteFlag.isActive() ? userInfo.getFavoriteCount() + 1 : userInfo.getFavoriteCount() - 1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d("TimeUtils", "onHiddenChanged Mine " + hidden);
        // Becoming visible restarts the stay timer and records another exposure; becoming hidden
        // records the time elapsed since the last start as a stay row.
        if (!hidden) {
            StatisticsTimeUtils.setStartTime();
            FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_011", 0));//曝光量打点

        } else {
            FlowManager.getModelAdapter(StatisticsStayInfo.class)
                    .insert(new StatisticsStayInfo(
                            "TF_BP_APP_R_008", 0, StatisticsTimeUtils.getStayTime())); // 插入停留信息


        }

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the settings action is handled; returning false for any other item leaves it to
        // other handlers.
        switch (item.getItemId()) {
            case R.id.action_setting:
                SettingActivity.start(getActivity());
                return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes member detail silently and restarts the stay timer, so the time
        // counted resets on every resume.
        loadUserInfo(false);
        StatisticsTimeUtils.setStartTime();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeCountLess(UploadHolder holder) {
        if (userInfo == null) {
            return;
        }
        // Code 0 decrements and code 4 increments the in-memory time count; other codes leave it
        // unchanged.
        if (holder.code == 0) {
            userInfo.setTimeCount(userInfo.getTimeCount() - 1);
        }
        if (holder.code == 4) {
            userInfo.setTimeCount(userInfo.getTimeCount() + 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserProfileChange(UserProfileEvent event) {
        // A null event is ignored; only the signature text and the toolbar title change, and
        // userInfo is not touched.
        if (event != null) {
            fragmentView.setResume(event.getResume());
            fragmentView.tvToolbarTitle.setText(event.getNickName());
        }
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo(final boolean switchIdentity) {
        // The dialog is shown only when switchIdentity is true, but dismiss is called on both
        // paths regardless.
        if (switchIdentity) {
            progressDialog.show(getChildFragmentManager(), "progress");
        }
        presenter.getMemberDetail(UserPrefs.getUserUid(), userDetailInfoResponse -> {
            this.userInfo = userDetailInfoResponse;
            fragmentView.setAttentionCount(userDetailInfoResponse.getFollowing());

            int signInState = userDetailInfoResponse.getSignin();
            int nextPoint = userDetailInfoResponse.getNextPoint();
            int days = userDetailInfoResponse.getDays();
            UserPrefs.setUsername(userDetailInfoResponse.getNickName());
            UserPrefs.setAvatar(userDetailInfoResponse.getAvatar());

            // Follow counts and points are cached as strings, so setupViews can show them before
            // the next response arrives.
            PreferenceUtils.putString("followers", userDetailInfoResponse.getFollowers());
            PreferenceUtils.putString("following", userDetailInfoResponse.getFollowing());
            PreferenceUtils.putString("point", userDetailInfoResponse.getPoint() + "");
            // A sign-in state of 0 means not yet signed in and resets the button. Any other value
            // rebuilds and stores the same day key and info text that signIn writes.
            if (signInState == 0) {
                fragmentView.setCheckInState(false, "");
            } else {
                int day = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
                String signInfo = String.format("已连签%s天，明天可领%s积分", days, nextPoint);

                PreferenceUtils.putInt("sign_" + UserPrefs.getUserUid(), day);
                PreferenceUtils.putString("sign_info" + UserPrefs.getUserUid() + day, signInfo);

                fragmentView.setCheckInState(true, signInfo);

            }
            // setupViews writes placeholder signature text, so the real signature must be set
            // after it; reversing these two lines would leave the placeholder showing.
            setupViews();
            fragmentView.setResume(userDetailInfoResponse.getResume());
            progressDialog.dismiss();
        }, error -> {
            if (error instanceof ApiResponseException) {
                ToastUtil.showToast(error.getMessage());
            }
            LogUtils2.logErrorWithTrace(tag, "error", error);
            progressDialog.dismiss();
        });
    }
}
