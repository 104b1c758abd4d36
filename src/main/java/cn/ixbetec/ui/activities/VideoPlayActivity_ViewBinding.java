/*
 * Binds the four ButterKnife-annotated views of VideoPlayActivity. The constructor finds the
 * surface, seek bar, time label and pause layout by id in the root view and assigns them to the
 * activity's fields, and unbind clears them.
 */
package cn.ixbetec.ui.activities;

import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another class, naming the field in
    // the error.
    target.playSurface = Utils.findRequiredViewAsType(source, R.id.play_surface, "field 'playSurface'", SurfaceView.class);
    target.recordVideoSeekbar = Utils.findRequiredViewAsType(source, R.id.record_video_seekbar, "field 'recordVideoSeekbar'", SeekBar.class);
    target.recordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'recordTime'", TextView.class);
    target.pauseLayout = Utils.findRequiredViewAsType(source, R.id.pause_layout, "field 'pauseLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playSurface = null;
    target.recordVideoSeekbar = null;
    target.recordTime = null;
    target.pauseLayout = null;
  }
}
