package cn.ixbetec.ui.calendar.magic;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class SelectVideoActivity_ViewBinding implements Unbinder {
  private SelectVideoActivity target;

  /**
   * Kept so unbind can remove the listener it installed.
   */
  private View closeTipsView;

  public SelectVideoActivity_ViewBinding(final SelectVideoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvVideoTips = Utils.findRequiredViewAsType(source, R.id.tv_video_tips, "field 'tvVideoTips'", TextView.class);
    target.flTips = Utils.findRequiredViewAsType(source, R.id.fl_tips, "field 'flTips'", FrameLayout.class);
    target.gvVideo = Utils.findRequiredViewAsType(source, R.id.gv_video, "field 'gvVideo'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_tips, "method 'clickCloseTips'");
    closeTipsView = view;
    // The debouncing listener drops a click that follows another too quickly, so the tips cannot
    // be closed twice in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickCloseTips(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectVideoActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields so the activity is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvVideoTips = null;
    target.flTips = null;
    target.gvVideo = null;

    // Clearing the listener drops its reference to the activity held by the anonymous class.
    closeTipsView.setOnClickListener(null);
    closeTipsView = null;
  }
}
