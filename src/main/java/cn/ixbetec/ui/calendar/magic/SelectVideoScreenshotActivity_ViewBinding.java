/*
 * Connects SelectVideoScreenshotActivity's annotated view fields and its close-tips click handler
 * to the views under a given root, and undoes both in unbind. The constructor looks up each
 * required view by id and casts it, failing if one is absent. unbind clears the fields and the
 * listener and may run only once.
 */
package cn.ixbetec.ui.calendar.magic;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class SelectVideoScreenshotActivity_ViewBinding implements Unbinder {
  private SelectVideoScreenshotActivity target;

  /**
   * Kept so unbind can remove the listener installed on it.
   */
  private View closeTipsView;

  public SelectVideoScreenshotActivity_ViewBinding(final SelectVideoScreenshotActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvVideoTips = Utils.findRequiredViewAsType(source, R.id.tv_video_tips, "field 'tvVideoTips'", TextView.class);
    target.flTips = Utils.findRequiredViewAsType(source, R.id.fl_tips, "field 'flTips'", FrameLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.rvScreenshot = Utils.findRequiredViewAsType(source, R.id.rv_screenshot, "field 'rvScreenshot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_tips, "method 'clickCloseTips'");
    closeTipsView = view;
    // The debouncing listener drops taps that arrive in quick succession before forwarding to
    // clickCloseTips.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCloseTips(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectVideoScreenshotActivity target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvVideoTips = null;
    target.flTips = null;
    target.ivCover = null;
    target.rvScreenshot = null;

    closeTipsView.setOnClickListener(null);
    closeTipsView = null;
  }
}
