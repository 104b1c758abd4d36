package cn.ixbetec.ui.mine.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.calendar.presenter.PrintCartApi;
import cn.ixbetec.calendar.presenter.UnreadMessageApi;
import cn.ixbetec.calendar.presenter.UserApi;
import cn.ixbetec.calendar.presenter.impl.MessagePresenter;
import cn.ixbetec.calendar.presenter.impl.ShopCartPresenter;
import cn.ixbetec.calendar.presenter.impl.UserPresenter;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.support.api.models.SignInResponse;
import cn.ixbetec.support.api.models.UserDetailInfoResponse;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.activities.AttentionFansActivity;
import cn.ixbetec.ui.activities.MyNoticeActivity;
import cn.ixbetec.ui.activities.MyRewardActivity;
import cn.ixbetec.ui.activities.SettingActivity;
import cn.ixbetec.ui.calendar.BookModelCache2;
import cn.ixbetec.ui.dialogs.IntegralDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.mine.EditMineDataActivity;
import cn.ixbetec.ui.mine.adapter.MinePagerAdapter;
import cn.ixbetec.ui.mine.model.CollectSectionHeader;
import cn.ixbetec.ui.mine.model.CollectTypeFlag;
import cn.ixbetec.ui.mine.model.UserProfileEvent;
import cn.ixbetec.ui.order.MineCouponsActivity;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.net.error.ApiResponseException;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Profile screen with user header, check-in state and tab counts. It reloads on resume and updates
 * counts from event-bus events.
 */
public class Mine2Fragment extends BasePresenterFragment
        implements Toolbar.OnMenuItemClickListener, ScrollListener {

    private TFProgressDialog progressDialog;
    private Mine2FragmentView view;
    private MinePagerAdapter pagerAdapter;
    /**
     * signInPresenter loads the user detail and performs sign-in; userInfoPresenter queries unread
     * messages.
     */
    private UserApi signInPresenter = new UserPresenter(this);
    private PrintCartApi unreadCountPresenter = new ShopCartPresenter(this);
    private UnreadMessageApi userInfoPresenter = new MessagePresenter(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        view = new Mine2FragmentView();
        /** 创建进度框 **/
        progressDialog = TFProgressDialog.newInstance(getString(R.string.loading));
    }

    private UserDetailInfoResponse userInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = view.createView(inflater, container);
        // The header is first drawn from stored prefs so it is not blank while the detail loads.
        // onResume reloads as well, without the progress dialog, so the first display issues both
        // requests.
        bindUserInfo();
        /** 设置用户信息 **/
        loadUserInfo(true);
        /** 加载未读消息数量 **/
        loadUnreadCount();
        loadMessageCount();
        // Assigned after loadUserInfo has started, which is why the load callback checks
        // pagerAdapter for null.
        pagerAdapter = new MinePagerAdapter(getChildFragmentManager());
        view.setPagerAdapter(pagerAdapter);
        view.setTabClickListeners(v -> MyRewardActivity.start(getContext()), v -> MineCouponsActivity.start(getContext()), v -> WebOrderActivity.openMyOrders(getContext()), v -> WebOrderActivity.openCart(getContext()));
        view.setToolbar(UserPrefs.getUsername(), v -> MyNoticeActivity.start(getContext()), this);
        view.setSettingsClickListener(v -> SettingActivity.start(getActivity()));
        com.jakewharton.rxbinding.view.RxView.clicks(view.ivAvatar).subscribe(v -> EditMineDataActivity.start(getActivity(), UserPrefs.getUserUid(), false), e -> LogUtils2.logErrorWithTrace(tag, "error", e));

        com.jakewharton.rxbinding.view.RxView.clicks(view.tvAttention).subscribe(v -> openFollowing(), e -> LogUtils2.logErrorWithTrace(tag, "error", e));
        com.jakewharton.rxbinding.view.RxView.clicks(view.tvAttentionCount).subscribe(v -> openFollowing(), e -> LogUtils2.logErrorWithTrace(tag, "error", e));

        com.jakewharton.rxbinding.view.RxView.clicks(view.tvFans).subscribe(v -> openFans(), e -> LogUtils2.logErrorWithTrace(tag, "error", e));
        com.jakewharton.rxbinding.view.RxView.clicks(view.tvFansCount).subscribe(v -> openFans(), e -> LogUtils2.logErrorWithTrace(tag, "error", e));

        return mView;
    }

    /**
     * Same call as openFans except that the second argument is 2 instead of 1.
     */
    private void openFollowing() {
        AttentionFansActivity.start(getActivity(), 2, 1, UserPrefs.getUserUid(), false);
    }

    private void openFans() {
        AttentionFansActivity.start(getActivity(), 1, 1, UserPrefs.getUserUid(), false);
    }

    private void loadMessageCount() {
        userInfoPresenter.queryUnreadMessages(unReadMsgResponse -> {
            // The badge is only updated when messages exist; an empty list leaves it as it was.
            if (unReadMsgResponse.getDataList() != null && unReadMsgResponse.getDataList().size() > 0) {
                view.setUnreadMessageVisibility(unReadMsgResponse.getTotalCountString());
            }
        }, e -> LogUtils2.logErrorWithTrace(tag, e.getMessage(), e));
    }


    private void refreshTabTitles() {
        for (int i = 0; i < view.tabs.getChildCount(); i++) {
            TabLayout.Tab tab = view.tabs.getTabAt(i);
            if (tab != null) {
                tab.setText(pagerAdapter.getPageTitle(i));
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChange(IntHolder holder) {
        // Only value 2 triggers a reload.
        if (holder.value == 2) {
            loadUnreadCount();
            loadMessageCount();
            loadUserInfo(true);
        }
    }

    private void bindUserInfo() {
        view.loadCoverImage(this, UserPrefs.getAvatar());

        view.setCheckInAction(v -> {
            // Check-in works only after the detail has loaded and reports signin 0; a tap before
            // that does nothing.
            if (userInfo != null && userInfo.getSignin() == 0) {
                requestSignIn();
            }
        });
        // Clears the resume text, so any caller must set the resume after this method runs.
        view.setResume("");
        view.setFansCount(PreferenceUtils.getString("followers", "0"));
        view.loadAvatar(UserPrefs.getAvatar());
        view.tvToolbarTitle.setText(UserPrefs.getUsername());
        if (userInfo != null) {
            view.tvLevel.setTag(R.string.tag_obj, userInfo.getAchievement());
            view.tvLevel.setText(userInfo.getAchievement().getLevel());
        }
    }


    public void loadUnreadCount() {
        unreadCountPresenter.queryPrintCartCount(printCartCountResponse ->
                        view.updatePrintCarVisibility(printCartCountResponse.getCount()),
                e -> LogUtils2.logErrorWithTrace(tag, e.getMessage(), e));
    }

    private void loadUserInfo(boolean showProgress) {
        if (showProgress) {
            /** 获取用户详细信息 **/
            progressDialog.show(getChildFragmentManager(), "progress");
        }
        signInPresenter.getMemberDetail(UserPrefs.getUserUid(), userInfo -> {
            /** 更新面板数据 **/
            if (pagerAdapter != null) {
                pagerAdapter.setUserInfo(userInfo);
                pagerAdapter.notifyDataSetChanged();
            }
            // Stored before bindUserInfo is called below, which reads this field for the level.
            this.userInfo = userInfo;
            view.setAttentionCount(userInfo.getFollowing());
            int isCheck = userInfo.getSignin();
            int netPoint = userInfo.getNextPoint();
            int days = userInfo.getDays();

            /** 保存用户名称与用户头像 **/
            UserPrefs.setUsername(userInfo.getNickName());
            UserPrefs.setAvatar(userInfo.getAvatar());
            /** 保存粉丝数 **/
            PreferenceUtils.putString("followers", userInfo.getFollowers());
            /** 保存关注数 **/
            PreferenceUtils.putString("following", userInfo.getFollowing());
            /** 保存用户积分 **/
            PreferenceUtils.putString("point", userInfo.getPoint() + "");
            if (isCheck == 0) {
                view.setCheckInState(false, "");
            } else {
                // Despite its name, this holds today's date as a yyyyMMdd integer; eight digits
                // always fit in an int.
                int userUid = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
                String desc = String.format("已连签%s天，明天可领%s积分", days, netPoint);
                // "sign_" plus the uid stores the last check-in date; "sign_info" plus the uid
                // plus that date, with no separator, stores the text.
                PreferenceUtils.putInt("sign_" + UserPrefs.getUserUid(), userUid);
                PreferenceUtils.putString("sign_info" + UserPrefs.getUserUid() + userUid, desc);
                view.setCheckInState(true, desc);
            }
            bindUserInfo();
            // Must follow bindUserInfo, which resets the resume to empty.
            view.setResume(userInfo.getResume());
            progressDialog.dismiss();
        }, e -> {
            if (e instanceof ApiResponseException) {
                ToastUtil.showToast(e.getMessage());
            }
            LogUtils2.logErrorWithTrace(tag, "error", e);
            progressDialog.dismiss();
        });
    }


    private void requestSignIn() {

        signInPresenter.signIn(this::showSignInDialog, e -> {
            if (e instanceof ApiResponseException) {
                ToastUtil.showToast(e.getMessage());
            }
            LogUtils2.logErrorWithTrace(tag, "error", e);
        });
    }

    private void showSignInDialog(SignInResponse signInResponse) {

        // A reward of 0 points shows the server's info text as a toast instead of the dialog.
        if (signInResponse.getPoint() != 0) {
            IntegralDialog.newInstance(signInResponse).show(getChildFragmentManager(), tag);
        } else {
            ToastUtil.showToast(signInResponse.info);
        }
        // Writes the same keys as loadUserInfo and marks the user checked in locally, without
        // reloading.
        int userUid = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        String desc = String.format("已连签%s天，明天可领%s积分", signInResponse.getDays(), signInResponse.getNextPoint());
        PreferenceUtils.putString("point", String.valueOf(signInResponse.getTotalPoint()));
        PreferenceUtils.putInt("sign_" + UserPrefs.getUserUid(), userUid);
        PreferenceUtils.putString("sign_info" + UserPrefs.getUserUid() + userUid, desc);
        view.setCheckInState(true, desc);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserProfileChange(UserProfileEvent userProfileEvent) {
        if (userProfileEvent != null) {
            view.setResume(userProfileEvent.getResume());
            view.tvToolbarTitle.setText(userProfileEvent.getNickName());
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_setting:
                SettingActivity.start(getActivity());
                return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookCountLess(CollectSectionHeader sectionHeader) {
        // Adjusts the locally held count by one and refreshes the tab titles without a network
        // reload.
        userInfo.setBookCount(userInfo.getBookCount() - 1);
        pagerAdapter.setUserInfo(userInfo);
        refreshTabTitles();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavDelete(CollectTypeFlag flag) {
        // An active flag adds one to the favorite count; otherwise one is subtracted.
        userInfo.setFavoriteCount(flag.isActive() ? userInfo.getFavoriteCount() + 1 : userInfo.getFavoriteCount() - 1);
        pagerAdapter.setUserInfo(userInfo);
        refreshTabTitles();
    }

    @Override
    public void onDestroy() {
        view.releaseView();
        view = null;
        // The shared book model cache is emptied together with the view.
        BookModelCache2.getInstance().clear();
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo(false);
        loadUnreadCount();
        loadMessageCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeCountLess(UploadHolder holder) {
        // Code 0 decrements the time count and 4 increments it; any other code only refreshes the
        // titles.
        if (holder.code == 0) {
            userInfo.setTimeCount(userInfo.getTimeCount() - 1);
        }
        if (holder.code == 4) {
            userInfo.setTimeCount(userInfo.getTimeCount() + 1);
        }
        pagerAdapter.setUserInfo(userInfo);
        refreshTabTitles();
    }

}
