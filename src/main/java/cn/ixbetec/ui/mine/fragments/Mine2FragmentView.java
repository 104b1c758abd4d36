/*
 * Holds the views of a profile screen layout and gives the owning fragment setters to fill them
 * and attach listeners. createView inflates the layout once and has ButterKnife bind the annotated
 * fields, so every other method must run only after createView has been called. Avatar and cover
 * images go through Glide, usually after BookTypeUtil.resolveUrl turns the given string into
 * something Glide can load. The check-in button feeds an RxBinding click stream, and the tabs
 * follow a ViewPager once an adapter is set.
 */
package cn.ixbetec.ui.mine.fragments;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

/**
 * mine
 */

public class Mine2FragmentView {

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.iv_bg_cover)
    ImageView ivBgCover;
    @BindView(R.id.tv_attention_count)
    TextView tvAttentionCount;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.ll_center)
    FrameLayout llCenter;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.btn_check_in)
    Button btnCheckIn;
    @BindView(R.id.tv_resume)
    TextView tvResume;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_single_tabs)
    LinearLayout llSingleTabs;
    @BindView(R.id.print_car_number)
    TextView tvPrintCarNumber;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.fl_toolbar_home)
    View flToolbarHome;
    @BindView(R.id.tv_unread_message_count)
    TextView tvUnreadMessageCount;
    @BindView(R.id.setting)
    ImageView settings;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_level)
    TextView tvLevel;

    private View rootView;

    /**
     * Inflates with attachToRoot false, so attaching is left to the caller; later calls return the
     * cached view even when a different container is passed.
     */
    public View createView(LayoutInflater inflater, ViewGroup container) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine_2, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    public void setResume(String resume) {
        tvResume.setText(resume);
    }

    public void setAttentionCount(String attentionCount) {
        tvAttentionCount.setText(attentionCount);
    }

    public void setFansCount(String fansCount) {
        tvFansCount.setText(fansCount);
    }

    /**
     * Only visibility is changed and the count text is never written here: null or "" hides the
     * badge, while "3" or even "0" shows it.
     */
    public void setUnreadMessageVisibility(String unreadMessageCount) {
        if (TextUtils.isEmpty(unreadMessageCount)) {
            tvUnreadMessageCount.setVisibility(View.GONE);
        } else {
            tvUnreadMessageCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the cached root is dropped, so the next createView inflates a fresh layout and rebinds;
     * the fields keep pointing at the old views until then.
     */
    public void releaseView() {
        rootView = null;
    }

    /**
     * Existing menu items are cleared first, so repeated calls leave no stale items, and the menu
     * listener can only fire for items added afterwards.
     */
    public void setToolbar(String toolbarTitle, View.OnClickListener onToolbarClickListener, Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        toolbar.getMenu().clear();
        tvToolbarTitle.setText(toolbarTitle);
        flToolbarHome.setOnClickListener(onToolbarClickListener);
        toolbar.setOnMenuItemClickListener(onMenuItemClickListener);
    }

    public void setSettingsClickListener(View.OnClickListener onSettingsClickListener) {
        settings.setOnClickListener(onSettingsClickListener);
    }

    /**
     * throttleFirst passes a click and drops further ones for two seconds, so taps at 0s, 0.5s and
     * 2.1s reach the action at 0s and 2.1s. Each call adds a new subscription, so calling it twice
     * delivers each click to both actions.
     */
    public void setCheckInAction(Action1 checkInAction) {
        RxView.clicks(btnCheckIn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(checkInAction);
    }

    /**
     * The resolved value is handed to Glide, which centre-crops it and then clips it to a circle;
     * if loading fails, the default avatar drawable is shown. Glide is keyed to the avatar view's
     * context here.
     */
    public void loadAvatar(String avatar) {
        BookTypeUtil.resolveUrl(avatar)
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        Glide.with(ivAvatar.getContext())
                                .load(o)
                                .error(R.drawable.ic_circle_user_avatar_default)
                                .centerCrop()
                                .bitmapTransform(new CropCircleTransformation(ivAvatar.getContext()))
                                .into(ivAvatar);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * Glide is keyed to the fragment here, tying the request to its lifecycle. faceCoverUrl must
     * not be null, because contains is called on it before any branch.
     */
    public void loadCoverImage(final Fragment fragment, String faceCoverUrl) {
        // URLs containing "ixbetec" get the fixed suffix and load straight away. All others are
        // resolved through BookTypeUtil.resolveUrl first.
        if (faceCoverUrl.contains("ixbetec")) {
            faceCoverUrl += "@ex8-4bl";
            Glide.with(fragment)
                    .load(faceCoverUrl)
                    .centerCrop()
                    .crossFade()
                    .into(ivBgCover);
        } else {
            BookTypeUtil.resolveUrl(faceCoverUrl)
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            Glide.with(fragment)
                                    .load(o)
                                    .centerCrop()
                                    .crossFade()
                                    .into(ivBgCover);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }
    }

    /**
     * The adapter is set before setupWithViewPager, which builds the tabs from that adapter's
     * pages; the reverse order would build the tabs from the old adapter.
     */
    public void setPagerAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);
    }

    /**
     * llSingleTabs needs at least four children, in the order resume, attention, fans, product.
     * getChildAt returns null for a missing index, so the matching setOnClickListener call would
     * throw.
     */
    public void setTabClickListeners(View.OnClickListener resume, View.OnClickListener attention, View.OnClickListener fans, View.OnClickListener product) {
        llSingleTabs.getChildAt(0).setOnClickListener(resume);
        llSingleTabs.getChildAt(1).setOnClickListener(attention);
        llSingleTabs.getChildAt(2).setOnClickListener(fans);
        llSingleTabs.getChildAt(3).setOnClickListener(product);
    }

    /**
     * When checked, the given string is shown as it is; otherwise a fixed string resource replaces
     * it.
     */
    public void setCheckInState(boolean checked, String checkInDays) {
        if (checked) {
            btnCheckIn.setText(checkInDays);
        } else {
            btnCheckIn.setText(R.string.check_in_earn_corn);
        }
    }

    /**
     * A count of 0 or below hides the label, and 1 or more shows it; the count itself is never
     * written into the text.
     */
    public void updatePrintCarVisibility(int cartNumber) {
        if (cartNumber < 1) {
            tvPrintCarNumber.setVisibility(View.GONE);
        } else {
            tvPrintCarNumber.setVisibility(View.VISIBLE);
        }
    }

}
