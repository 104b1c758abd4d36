/*
 * Connects EditVideoActivity to its layout. The constructor fills each bound view field from the
 * source view by id, failing with the quoted field or method description if an id is missing or
 * has the wrong type. The play button and the close-tips button get debounced click listeners that
 * call clickPlay and clickCloseTips. unbind clears the fields and listeners and throws if it has
 * already run.
 */
package cn.ixbetec.ui.calendar.magic;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.calendar.magic.view.VideoFrameRecyclerView;
import cn.ixbetec.ui.views.videorangeslider.RangeSlider;

public class EditVideoActivity_ViewBinding implements Unbinder {
  private EditVideoActivity target;

  private View playView;
  private View closeTipsView;

  public EditVideoActivity_ViewBinding(final EditVideoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.rangeSlider = Utils.findRequiredViewAsType(source, R.id.range_slider, "field 'rangeSlider'", RangeSlider.class);
    // iv_play is both a field and a click target, so it is looked up once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'clickPlay'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPlay();
      }
    });
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.rvThumb = Utils.findRequiredViewAsType(source, R.id.rv_thumb, "field 'rvThumb'", VideoFrameRecyclerView.class);
    target.tvVideoTips = Utils.findRequiredViewAsType(source, R.id.tv_video_tips, "field 'tvVideoTips'", TextView.class);
    target.flTips = Utils.findRequiredViewAsType(source, R.id.fl_tips, "field 'flTips'", FrameLayout.class);
    // The close button has no field, so only its View is kept to let unbind remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_close_tips, "method 'clickCloseTips'");
    closeTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCloseTips(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditVideoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.videoView = null;
    target.rangeSlider = null;
    target.ivPlay = null;
    target.tvDuration = null;
    target.rvThumb = null;
    target.tvVideoTips = null;
    target.flTips = null;

    // Listeners are cleared before the references are dropped, so these views no longer call back
    // into the activity.
    playView.setOnClickListener(null);
    playView = null;
    closeTipsView.setOnClickListener(null);
    closeTipsView = null;
  }
}
