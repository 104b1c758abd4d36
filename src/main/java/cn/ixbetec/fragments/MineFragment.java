package cn.ixbetec.fragments;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.activities.AttentionFansActivity;
import cn.ixbetec.activities.EditMineDataActivity;
import cn.ixbetec.activities.MyRewardActivity;
import cn.ixbetec.activities.SettingActivity;
import cn.ixbetec.adapters.MineCenterGridAdapter;
import cn.ixbetec.api.models.MineNavItem;
import cn.ixbetec.api.models.PrintCartCountResponse;
import cn.ixbetec.api.models.SignInResponse;
import cn.ixbetec.api.models.UnReadMsgResponse;
import cn.ixbetec.api.models.UserDetailInfoResponse;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.dialogs.IntegralDialog;
import cn.ixbetec.events.AvatarChangedEvent;
import cn.ixbetec.events.DataChangedEvent;
import cn.ixbetec.events.ProfileRefreshEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.utils.BookTypeUtil;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.recyclerview.divider.DividerGridItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 个人页面
 */
public class MineFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, ActionCallback {

    @Bind(R.id.iv_header)
    ImageView ivHeader;
    @Bind(R.id.tv_admire)
    TextView tvAdmire;
    @Bind(R.id.tv_audience)
    TextView tvAudience;
    @Bind(R.id.tv_points)
    TextView tvPoints;
    @Bind(R.id.btn_check)
    Button btnCheck;
    @Bind(R.id.coordinatorLayout)
    CoordinatorLayout mainContent;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.backdrop)
    ImageView backdrop;
    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.tv_level)
    TextView tvLevel;

    private MineCenterGridAdapter gridAdapter;
    List<MineNavItem> navItems = new ArrayList<>();
    private MineNavItem printCartNavItem;
    private MineNavItem msgNavItem;

    public MineFragment() {
    }


    public static MineFragment newInstance() {
        return new MineFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        loadUnreadMessages();
        return view;
    }

    private final int mode = 1;

    /**
     * 延迟重置
     */
    private void resetAppbarAfterDelay() {
        if (UserPrefs.getMineGuideState() == mode) {
            appbar.setExpanded(false);
            delayHandler = new ExpandResetHandler(this);
            delayHandler.sendEmptyMessageDelayed(1, 1000);
            UserPrefs.setMineGuideState(0);
        }
    }


    ExpandResetHandler delayHandler;


    private void loadUserDetail() {
        addSubscription(AccountService.getUserDetail(UserPrefs.getUserId())
                .a(RxSchedulers.applySchedulers())
                .a(this::applyUserDetail, this::onUserDetailError));
    }

    private void applyUserDetail(UserDetailInfoResponse response) {
        if (response.success()) {
            int signin = response.getSignin();
            int nextPoint = response.getNextPoint();
            int days = response.getDays();
            UserPrefs.setAvatar(response.getAvatar());
            UserPrefs.putString("followers", response.getFollowers());
            UserPrefs.putString("following", response.getFollowing());
            UserPrefs.putString("point", response.getPoint());
            loadCachedUserInfo();
            if (signin == 0) {//未签到
                updateSignInButton();
            } else {//已签到
                int dateInt = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
                String signText = String.format("已连签%s天，明天可领%s积分", days, nextPoint);
                UserPrefs.putInt("sign_" + UserPrefs.getUserId(), dateInt);
                UserPrefs.putString("sign_info" + UserPrefs.getUserId() + dateInt,
                        signText);
                btnCheck.setEnabled(false);
                btnCheck.setTextColor(Color.WHITE);
                btnCheck.setBackgroundResource(0);
                btnCheck.setText(signText);
            }
            tvLevel.setTag(2131231570, response.getAchievement());
            tvLevel.setText(response.getAchievement().getLevel());
        }
    }

    final void onUserDetailError(Throwable e) {
        updateSignInButton();
    }

    @OnClick(2131624787)
    public void clickSetting() {
        SettingActivity.start(getActivity());
    }


    @OnClick(R.id.btn_check)
    public void clickSignIn() {
        addSubscription(AccountService.signIn()
                .a(RxSchedulers.applySchedulers())
                .a(this::applySignInResult, MineFragment::onSignInError));
    }


    private void applySignInResult(SignInResponse signInResponse) {
        if (signInResponse.success()) {
            if (signInResponse.getPoint() != 0) {
                IntegralDialog.newInstance(signInResponse).show(getChildFragmentManager(), TAG);
            } else {
                Toast.makeText(getContext(), signInResponse.info, Toast.LENGTH_SHORT).show();
            }
            int dateInt = Integer.parseInt(new SimpleDateFormat("yyyyMMdd")
                    .format(new Date()));
            String signText = String.format("已连签%s天，明天可领%s积分", signInResponse.getDays(), signInResponse
                    .getNextPoint());
            UserPrefs.putString("point", String.valueOf(signInResponse.getTotalPoint()));
            UserPrefs.putInt("sign_" + UserPrefs.getUserId(), dateInt);
            UserPrefs.putString("sign_info" + UserPrefs.getUserId() + dateInt,
                    signText);
            btnCheck.setText(signText);
            btnCheck.setBackgroundResource(0);
            btnCheck.setEnabled(false);
            btnCheck.setTextColor(Color.WHITE);
            tvPoints.setText(String.valueOf(signInResponse.getTotalPoint()));
        }
    }

    static void onSignInError(Throwable e) {
    }

    @OnClick(R.id.layout_attention)
    public void clickLayoutAttention() {
        AttentionFansActivity.start(getActivity(), 2, 1, UserPrefs.getUserId(), true);
    }

    @OnClick(R.id.layout_following)
    public void clickLayoutFollowing() {
        AttentionFansActivity.start(getContext(), 1, 1, UserPrefs.getUserId(), true);
    }

    @OnClick(R.id.layout_reward)
    public void clickLayoutReward() {
        MyRewardActivity.start(getContext());
    }

    @OnClick(R.id.iv_header)
    public void clickMyHeader() {
        EditMineDataActivity.startEditActivity(getActivity(), UserPrefs.getUserId(), false);
    }


    private void setupViews() {
        loadCachedUserInfo();

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#e0e0e0"));
        itemDecoration.setPaint(paint);
        recyclerView.addItemDecoration(itemDecoration);

        navItems.add(new MineNavItem(1, R.drawable.ic_mynav_pic_light, "我的时光"));
        navItems.add(new MineNavItem(2, R.drawable.ic_mynav_text_light, "我的书"));
        navItems.add(new MineNavItem(9, R.drawable.ic_mynav_calendar_light, "我的时光台历"));
        printCartNavItem = new MineNavItem(3, R.drawable.ic_mynav_cart_light, "我的印刷车");
        navItems.add(printCartNavItem);
        navItems.add(new MineNavItem(4, R.drawable.ic_mynav_order_light, "我的订单"));
        navItems.add(new MineNavItem(5, R.drawable.ic_mynav_folio_light, "我的印书劵"));
        navItems.add(new MineNavItem(6, R.drawable.ic_mynav_fav_light, "我的收藏"));
        msgNavItem = new MineNavItem(7, R.drawable.ic_mynav_msg_light, "我的消息");
        navItems.add(msgNavItem);
        navItems.add(new MineNavItem(8, R.drawable.ic_mynav_scan_light, "扫一扫"));

        gridAdapter = new MineCenterGridAdapter(navItems);
        recyclerView.setAdapter(gridAdapter);


    }

    private void loadCachedUserInfo() {
        String nickName = UserPrefs.getNickName();
        tvUsername.setText(nickName);
        tvPoints.setText(UserPrefs.getString("point", ""));
        tvAdmire.setText(UserPrefs.getString("following", ""));
        tvAudience.setText(UserPrefs.getString("followers", ""));
        // load avatar
        BookTypeUtil.loadImage(UserPrefs.getAvatar())
                .a(new AvatarLoadAction(this, nickName), MineFragment::onAvatarError);
        // 每日签到按钮
        //签到信息
        updateSignInButton();
    }

    static void onAvatarError(Throwable e) {
    }

    private void updateSignInButton() {
        Date dt = new Date();
        int dateInt = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(dt));
        int lastDateInt = UserPrefs.getInt("sign_" + UserPrefs.getUserId(), 0);
        String signText = UserPrefs.getString("sign_info" + UserPrefs.getUserId() + dateInt, "签到赚积分");
        btnCheck.setText(signText);
        if (dateInt > lastDateInt) {
            btnCheck.setEnabled(true);
            btnCheck.setBackgroundResource(R.drawable.btn_bg_gray);
        } else {
            btnCheck.setEnabled(false);
            btnCheck.setTextColor(Color.WHITE);
            btnCheck.setBackgroundResource(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        appbar.addOnOffsetChangedListener(this);
        loadUserDetail();
        loadPrintCartCount();
    }

    public void loadPrintCartCount() {
        AccountService.getPrintCartCount()
                .a(RxSchedulers.applySchedulers())
                .b(MineFragment::isValidPrintCart)
                .e(MineFragment::formatPrintCartCount)
                .a(this::updateMsgCount, MineFragment::onPrintCartError);
    }

    static Boolean isValidPrintCart(PrintCartCountResponse response) {
        return response != null;
    }

    static String formatPrintCartCount(PrintCartCountResponse response) {
        return String.valueOf(response.getCount());
    }

    private void updateMsgCount(String msgCount) {
        printCartNavItem.setMsgCount(msgCount);
        gridAdapter.notifyItemChanged(navItems.indexOf(printCartNavItem));
    }

    static void onPrintCartError(Throwable e) {
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        btnCheck.setVisibility(offset == -appBarLayout.getTotalScrollRange() ? View.INVISIBLE : View.VISIBLE);
        if (offset == 0 || offset == -appBarLayout.getTotalScrollRange()) {
            tvUsername.setVisibility(View.VISIBLE);
        } else {
            tvUsername.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    final void showGuide() {
        if (!isVisible()) {
            return;
        }
        new zhy.com.highlight.a_2(getActivity())
                .a(recyclerView.getChildAt(3), R.layout.guide_mine_print_cart1, MineFragment::adjustGuideTop)
                .a(recyclerView.getChildAt(5), R.layout.guide_mine_print_cart2, MineFragment::adjustGuideBottom)
                .b();
    }

    static void adjustGuideTop(float x, float y, RectF frame, zhy.com.highlight.c offset) {
        offset.d = y + frame.height() - 50;
    }

    static void adjustGuideBottom(float x, float y, RectF frame, zhy.com.highlight.c offset) {
        offset.d = y + frame.height() - 50;
    }


    @Subscribe
    public void onEvent(DataChangedEvent dataChangedEvent) {
        loadUserDetail();
    }

    @Subscribe
    public void onEvent(AvatarChangedEvent avatarChangedEvent) {
        if (avatarChangedEvent.type == 3)
            loadUserDetail();
    }

    @Subscribe
    public void onEvent(ProfileRefreshEvent event) {
        if (event.type == 0) {
            loadUnreadMessages();
        }

    }

    private void loadUnreadMessages() {
        addSubscription(AccountService.getUnreadMsg()
                .a(RxSchedulers.applySchedulers())
                .a(this::applyUnreadMessages, MineFragment::onUnreadError));
    }

    private void applyUnreadMessages(UnReadMsgResponse response) {
        resetAppbarAfterDelay();
        if (response.getDataList() != null && response.getDataList().size() > 0) {
            msgNavItem.setMsgCount(response.getTotalCountString());
            gridAdapter.notifyItemChanged(navItems.indexOf(msgNavItem));
        }
    }

    static void onUnreadError(Throwable e) {
    }


}
