/*
 * Connects eleven view fields of DeskCalendarActivity to views found under a layout root and
 * releases them on unbind. The constructor does all lookups at once and unbind nulls the same
 * fields. Each field bound here therefore needs a matching line in both places.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.fancycoverflow.FancyCoverFlow;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class DeskCalendarActivity_ViewBinding implements Unbinder {
  private DeskCalendarActivity target;

  /**
   * Each findRequiredViewAsType looks up the id under source and casts the view to the given
   * class. It throws if the view is absent or of another type, and the quoted field name is used
   * in that error message.
   */
  public DeskCalendarActivity_ViewBinding(DeskCalendarActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolBar'", Toolbar.class);
    target.mBookStore = Utils.findRequiredViewAsType(source, R.id.bookStore, "field 'mBookStore'", FancyCoverFlow.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'mTvTitle'", TextView.class);
    target.mRlContentRoot = Utils.findRequiredViewAsType(source, R.id.rl_content_root, "field 'mRlContentRoot'", RelativeLayout.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.btnBookStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'btnBookStatus'", ImageView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.bookshelf_nodata, "field 'mNoData'", TextView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    target.mLlFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'mLlFoot'", LinearLayout.class);
    target.tvEditContent = Utils.findRequiredViewAsType(source, R.id.tv_edit_content, "field 'tvEditContent'", TextView.class);
    target.btnMakeNow = Utils.findRequiredViewAsType(source, R.id.btn_make_calendar_now, "field 'btnMakeNow'", Button.class);
  }

  @Override
  public void unbind() {
    DeskCalendarActivity target = this.target;
    // Target is nulled before the fields, so a second call throws instead of touching an activity
    // already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mBookStore = null;
    target.mTvTitle = null;
    target.mRlContentRoot = null;
    target.mRlRoot = null;
    target.btnBookStatus = null;
    target.mNoData = null;
    target.mStateView = null;
    target.mLlFoot = null;
    target.tvEditContent = null;
    target.btnMakeNow = null;
  }
}
