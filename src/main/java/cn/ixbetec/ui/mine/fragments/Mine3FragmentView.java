/*
 * Holds the profile screen's views: it inflates the layout once, binds the fields with
 * ButterKnife, and offers setters and loaders that the fragment calls. The bound fields are null
 * until createView has run, so createView must be called before any other method. Avatar and
 * background images resolve their URL through BookTypeUtil before Glide loads them, except
 * background URLs on the marked host.
 */
package cn.ixbetec.ui.mine.fragments;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.mine.views.MineItemView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class Mine3FragmentView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_bg_cover)
    ImageView ivBgCover;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_resume)
    TextView tvResume;
    @BindView(R.id.edit)
    ImageView edit;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.btn_check_in)
    Button btnCheckIn;
    @BindView(R.id.tv_mybook)
    TextView tvMybook;
    @BindView(R.id.tv_mytime)
    TextView tvMytime;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_attention_count)
    TextView tvAttentionCount;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.ll_single_tabs)
    LinearLayout llSingleTabs;
    @BindView(R.id.item_myorder)
    MineItemView itemMyorder;
    @BindView(R.id.item_mycart)
    MineItemView itemMycart;
    @BindView(R.id.item_myscore)
    MineItemView itemMyscore;
    @BindView(R.id.item_mycoupon)
    MineItemView itemMycoupon;
    @BindView(R.id.item_mycollection)
    MineItemView itemMycollection;
    @BindView(R.id.tv_myscore)
    TextView tvMyscore;
    @BindView(R.id.tv_unread_message_count)
    TextView tvUnreadMessageCount;
    @BindView(R.id.item_share)
    MineItemView itemShare;
    @BindView(R.id.item_spokes_person)
    MineItemView itemSpokesPerson;
    @BindView(R.id.item_help)
    MineItemView itemHelp;
    @BindView(R.id.item_opinion)
    MineItemView itemOpinion;
    @BindView(R.id.item_setting)
    MineItemView itemSetting;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.fl_toolbar_home)
    RelativeLayout flToolbarHome;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.ll_center)
    FrameLayout llCenter;

    private View rootView;

    public View createView(LayoutInflater inflater, ViewGroup container) {

        // The inflated root is cached, so repeated calls return the same view without inflating or
        // binding again. After clearView, the next call inflates and binds anew.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine_3, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }


    public void setResume(String resume) {
        tvResume.setText(resume);
    }

    public void setAttentionCount(String count) {
        tvAttentionCount.setText(count);
    }

    public void setFansCount(String count) {
        tvFansCount.setText(count);
    }

    public void clearView() {
        rootView = null;
    }


    public void setupToolbar(String title, View.OnClickListener msgClick, Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        // Any existing menu items are removed; taps on the home area go to msgClick, and menu item
        // taps go to the given listener.
        toolbar.getMenu().clear();
        tvToolbarTitle.setText(title);
        flToolbarHome.setOnClickListener(msgClick);
        toolbar.setOnMenuItemClickListener(onMenuItemClickListener);
    }

    public void setSettingClickListener(View.OnClickListener settingClickListener) {
        itemSetting.setOnClickListener(settingClickListener);
    }

    public void setCheckInClickListener(Action1<Object> checkInClickListener) {
        // throttleFirst lets the first tap through and drops any further taps within the next 2
        // seconds, which prevents a quick double tap from sending two sign-in requests.
        RxView.clicks(btnCheckIn).throttleFirst(2, TimeUnit.SECONDS).subscribe(checkInClickListener);
    }

    public void loadAvatar(String uri) {
        // The URI is first resolved asynchronously. A failed load shows the default avatar, and
        // the image is centre-cropped, then cut to a circle. Resolve errors are swallowed, leaving
        // the current avatar in place.
        BookTypeUtil.resolveUrl(uri).subscribe(
                (Object url) -> {
                    DrawableRequestBuilder request = Glide.with(ivAvatar.getContext()).load(url);
                    request.error(R.drawable.ic_circle_user_avatar_default);
                    request.centerCrop();
                    request.bitmapTransform(new Transformation[]{new CropCircleTransformation(ivAvatar.getContext())});
                    request.into(ivAvatar);
                },
                err -> {

                });
    }

    public void loadBackground(Fragment fragment, String uri) {
        // An empty or null URI leaves the current background untouched.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        // URIs containing this host marker get a fixed suffix appended and are loaded directly,
        // skipping URL resolution; all others go through resolveUrl like the avatar.
        if (uri.contains("examplecdn")) {
            String backgroundUrl = uri + "@ex8-4bl";
            DrawableRequestBuilder request = Glide.with(fragment).load(backgroundUrl);
            request.centerCrop();
            request.crossFade();
            request.into(ivBgCover);
            return;
        }
        BookTypeUtil.resolveUrl(uri).subscribe(
                (Object url) -> {
                    DrawableRequestBuilder request = Glide.with(fragment).load(url);
                    request.centerCrop();
                    request.crossFade();
                    request.into(ivBgCover);
                },
                err -> {

                });
    }

    public void setCheckInState(boolean checked, String info) {
        // The button text is the only thing set here: a fixed signed-in label, or the check-in
        // resource string when not checked.
        if (checked) {
            btnCheckIn.setText("已签到");
        } else {
            btnCheckIn.setText(R.string.check_in_earn_corn);
        }
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        // Only the badge's visibility changes: it is visible for any positive count and gone for
        // zero or negative; the count itself is not written into the badge.
        if (unreadMessageCount > 0) {
            tvUnreadMessageCount.setVisibility(View.VISIBLE);
        } else {
            tvUnreadMessageCount.setVisibility(View.GONE);
        }
    }
}
