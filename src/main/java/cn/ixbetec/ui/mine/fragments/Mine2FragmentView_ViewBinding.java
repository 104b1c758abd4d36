/*
 * Connects each annotated field of a Mine2FragmentView to its view in an inflated layout, and
 * later clears those fields. ButterKnife.bind locates this class by the target class name and runs
 * the constructor, which looks up every id in source and assigns the matching field. unbind nulls
 * the same fields and can run only once per instance.
 */
package cn.ixbetec.ui.mine.fragments;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * mine
 */
public class Mine2FragmentView_ViewBinding implements Unbinder {

    /**
     * Kept so unbind can reach the fields; null after unbind marks this binding as used up.
     */
    private Mine2FragmentView target;

    /**
     * Each required lookup fails with an exception when the id is missing from source or the view
     * has the wrong type; the quoted text names the field in that error message.
     */
    public Mine2FragmentView_ViewBinding(Mine2FragmentView target, View source) {
        this.target = target;

        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
        target.ivBgCover = Utils.findRequiredViewAsType(source, R.id.iv_bg_cover, "field 'ivBgCover'", ImageView.class);
        target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tvAttentionCount'", TextView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", FrameLayout.class);
        target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.btnCheckIn = Utils.findRequiredViewAsType(source, R.id.btn_check_in, "field 'btnCheckIn'", Button.class);
        target.tvResume = Utils.findRequiredViewAsType(source, R.id.tv_resume, "field 'tvResume'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.llSingleTabs = Utils.findRequiredViewAsType(source, R.id.ll_single_tabs, "field 'llSingleTabs'", LinearLayout.class);
        target.tvPrintCarNumber = Utils.findRequiredViewAsType(source, R.id.print_car_number, "field 'tvPrintCarNumber'", TextView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        // flToolbarHome is declared as a plain View, so it is found without a type check or cast.
        target.flToolbarHome = Utils.findRequiredView(source, R.id.fl_toolbar_home, "field 'flToolbarHome'");
        target.tvUnreadMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_message_count, "field 'tvUnreadMessageCount'", TextView.class);
        target.settings = Utils.findRequiredViewAsType(source, R.id.setting, "field 'settings'", ImageView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local, and the field is cleared before the views are nulled,
        // so a second call throws instead of clearing again.
        Mine2FragmentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the view references, so the old layout can be
        // garbage-collected while the Mine2FragmentView object stays alive.
        target.collapsingToolbar = null;
        target.toolbar = null;
        target.appbar = null;
        target.mainContent = null;
        target.ivBgCover = null;
        target.tvAttentionCount = null;
        target.llLeft = null;
        target.ivAvatar = null;
        target.llCenter = null;
        target.tvFansCount = null;
        target.llRight = null;
        target.btnCheckIn = null;
        target.tvResume = null;
        target.tabs = null;
        target.viewPager = null;
        target.llSingleTabs = null;
        target.tvPrintCarNumber = null;
        target.tvToolbarTitle = null;
        target.flToolbarHome = null;
        target.tvUnreadMessageCount = null;
        target.settings = null;
        target.tvFans = null;
        target.tvAttention = null;
        target.tvLevel = null;
    }
}
