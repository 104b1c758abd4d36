/*
 * Connects the views of a MineTimeBookActivity layout to the activity's fields and later releases
 * them. The constructor finds each id under the given root view and writes the typed view straight
 * into the matching activity field, so the activity's fields are only usable after construction.
 * unbind clears the stored target first and then nulls every field, and a second call throws
 * instead of repeating the work.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.NoScrollViewPager;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class MineTimeBookActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binder fills; it becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private MineTimeBookActivity target;

  /**
   * source is the root searched for every id. All 27 lookups are required: a missing id or a view
   * of another class stops construction with an exception, and the quoted field name is what that
   * error message reports.
   */
  public MineTimeBookActivity_ViewBinding(MineTimeBookActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolBar'", Toolbar.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'mTvTitle'", TextView.class);
    target.mRlContentRoot = Utils.findRequiredViewAsType(source, R.id.rl_content_root, "field 'mRlContentRoot'", RelativeLayout.class);
    target.mLlHideAction = Utils.findRequiredViewAsType(source, R.id.ll_hide_action, "field 'mLlHideAction'", LinearLayout.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    // The ivStatus id is bound as an ImageView into btnBookStatus, so the view with that id must
    // be an ImageView or a subclass of it, whatever the field name suggests.
    target.btnBookStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'btnBookStatus'", ImageView.class);
    target.mApplyGrounding = Utils.findRequiredViewAsType(source, R.id.tv_apply_ground, "field 'mApplyGrounding'", TextView.class);
    target.mChangeRight = Utils.findRequiredViewAsType(source, R.id.tv_change_right, "field 'mChangeRight'", TextView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    target.rvBookIndicator = Utils.findRequiredViewAsType(source, R.id.rv_book_indicator, "field 'rvBookIndicator'", RecyclerView.class);
    target.llFootMenu = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFootMenu'", LinearLayout.class);
    target.tvAddContent = Utils.findRequiredViewAsType(source, R.id.tv_add_content, "field 'tvAddContent'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record_message, "field 'tvRecord'", TextView.class);
    target.tvApplyPrint = Utils.findRequiredViewAsType(source, R.id.tv_apply_print, "field 'tvApplyPrint'", TextView.class);
    target.tvFootMore = Utils.findRequiredViewAsType(source, R.id.tv_foot_more, "field 'tvFootMore'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.llFootMenu2 = Utils.findRequiredViewAsType(source, R.id.ll_foot_2, "field 'llFootMenu2'", LinearLayout.class);
    // guideLayout, tip, arrow and tvAddContentGuide are required like the rest, so these views
    // must be present in the layout for binding to succeed.
    target.guideLayout = Utils.findRequiredViewAsType(source, R.id.guide_layout, "field 'guideLayout'", RelativeLayout.class);
    target.tvChangeCover = Utils.findRequiredViewAsType(source, R.id.tv_change_cover, "field 'tvChangeCover'", TextView.class);
    target.tvChangeSummary = Utils.findRequiredViewAsType(source, R.id.tv_change_summary, "field 'tvChangeSummary'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", ImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.tvAddContentGuide = Utils.findRequiredViewAsType(source, R.id.tv_add_content_guide, "field 'tvAddContentGuide'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field cleared before any view is nulled, so a
    // second call sees null and throws rather than running again.
    MineTimeBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view hierarchy be collected even while the activity
    // object is still alive. This list mirrors the constructor's assignments one for one, so a
    // field bound there must also be cleared here.
    target.mToolBar = null;
    target.mViewpager = null;
    target.mTvTitle = null;
    target.mRlContentRoot = null;
    target.mLlHideAction = null;
    target.mRlRoot = null;
    target.btnBookStatus = null;
    target.mApplyGrounding = null;
    target.mChangeRight = null;
    target.mStateView = null;
    target.rvBookIndicator = null;
    target.llFootMenu = null;
    target.tvAddContent = null;
    target.tvRecord = null;
    target.tvApplyPrint = null;
    target.tvFootMore = null;
    target.tvMore = null;
    target.tvLeft = null;
    target.llFootMenu2 = null;
    target.guideLayout = null;
    target.tvChangeCover = null;
    target.tvChangeSummary = null;
    target.tvDelete = null;
    target.llTitle = null;
    target.tip = null;
    target.arrow = null;
    target.tvAddContentGuide = null;
  }
}
