/*
 * Connects each view field of a Mine3FragmentView to the view with the matching resource id inside
 * a given root, and later releases those references. The constructor must run first. It stores the
 * target, looks each id up under the source view and checks the view's class before assigning it.
 * unbind then sets the same fields back to null and forgets the target, so it can succeed only
 * once per binding; a second call throws IllegalStateException.
 */
package cn.ixbetec.ui.mine.fragments;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.mine.views.MineItemView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the bindings for one target and source pair; a new instance is needed for each inflated
 * hierarchy.
 */
public class Mine3FragmentView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that the bindings were already
   * cleared.
   */
  private Mine3FragmentView target;

  /**
   * A missing id, or a view of a different class, makes Utils.findRequiredViewAsType throw, so the
   * layout behind source must contain all thirty-three ids listed below with the classes given.
   */
  public Mine3FragmentView_ViewBinding(Mine3FragmentView target, View source) {
    this.target = target;

    // The quoted field name is used only to build the error message when the lookup fails.
    target.ivBgCover = Utils.findRequiredViewAsType(source, R.id.iv_bg_cover, "field 'ivBgCover'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tvAttentionCount'", TextView.class);
    // The avatar view must be a CircleImageView from the circleimageview library, not a plain
    // ImageView, or the class check fails.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", FrameLayout.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.btnCheckIn = Utils.findRequiredViewAsType(source, R.id.btn_check_in, "field 'btnCheckIn'", Button.class);
    target.tvResume = Utils.findRequiredViewAsType(source, R.id.tv_resume, "field 'tvResume'", TextView.class);
    target.tvMybook = Utils.findRequiredViewAsType(source, R.id.tv_mybook, "field 'tvMybook'", TextView.class);
    target.tvMytime = Utils.findRequiredViewAsType(source, R.id.tv_mytime, "field 'tvMytime'", TextView.class);
    target.llSingleTabs = Utils.findRequiredViewAsType(source, R.id.ll_single_tabs, "field 'llSingleTabs'", LinearLayout.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvUnreadMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_message_count, "field 'tvUnreadMessageCount'", TextView.class);
    target.flToolbarHome = Utils.findRequiredViewAsType(source, R.id.fl_toolbar_home, "field 'flToolbarHome'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Each MineItemView row is checked against the project's own view class, so the layout must
    // declare these ids with that type.
    target.itemMyorder = Utils.findRequiredViewAsType(source, R.id.item_myorder, "field 'itemMyorder'", MineItemView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.itemMycart = Utils.findRequiredViewAsType(source, R.id.item_mycart, "field 'itemMycart'", MineItemView.class);
    target.itemMyscore = Utils.findRequiredViewAsType(source, R.id.item_myscore, "field 'itemMyscore'", MineItemView.class);
    target.tvMyscore = Utils.findRequiredViewAsType(source, R.id.tv_myscore, "field 'tvMyscore'", TextView.class);
    target.itemMycoupon = Utils.findRequiredViewAsType(source, R.id.item_mycoupon, "field 'itemMycoupon'", MineItemView.class);
    target.itemSpokesPerson = Utils.findRequiredViewAsType(source, R.id.item_spokes_person, "field 'itemSpokesPerson'", MineItemView.class);
    target.itemMycollection = Utils.findRequiredViewAsType(source, R.id.item_mycollection, "field 'itemMycollection'", MineItemView.class);
    target.itemShare = Utils.findRequiredViewAsType(source, R.id.item_share, "field 'itemShare'", MineItemView.class);
    target.itemHelp = Utils.findRequiredViewAsType(source, R.id.item_help, "field 'itemHelp'", MineItemView.class);
    target.itemOpinion = Utils.findRequiredViewAsType(source, R.id.item_opinion, "field 'itemOpinion'", MineItemView.class);
    target.itemSetting = Utils.findRequiredViewAsType(source, R.id.item_setting, "field 'itemSetting'", MineItemView.class);
  }

  @Override
  public void unbind() {
    Mine3FragmentView target = this.target;
    // Guards against a double unbind; the check uses the stored reference, which the first call
    // has already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled; the local copy keeps the target available for the
    // assignments below.
    this.target = null;

    // Same fields in the same order as the constructor; a field added there must also be nulled
    // here.
    target.ivBgCover = null;
    target.tvAttention = null;
    target.tvAttentionCount = null;
    target.ivAvatar = null;
    target.tvLevel = null;
    target.llCenter = null;
    target.tvFans = null;
    target.tvFansCount = null;
    target.btnCheckIn = null;
    target.tvResume = null;
    target.tvMybook = null;
    target.tvMytime = null;
    target.llSingleTabs = null;
    target.ivMsg = null;
    target.tvUnreadMessageCount = null;
    target.flToolbarHome = null;
    target.tvToolbarTitle = null;
    target.edit = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.itemMyorder = null;
    target.mainContent = null;
    target.itemMycart = null;
    target.itemMyscore = null;
    target.tvMyscore = null;
    target.itemMycoupon = null;
    target.itemSpokesPerson = null;
    target.itemMycollection = null;
    target.itemShare = null;
    target.itemHelp = null;
    target.itemOpinion = null;
    target.itemSetting = null;
  }
}
