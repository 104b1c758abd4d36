/*
 * Finds the nine views of the RecordVideoActivity layout by id in the source view and assigns them
 * to the activity's fields, including the SurfaceView, buttons, seek bar container and toolbar.
 * unbind releases them again. The binding is single-use: after unbind, the stored target is null
 * and another unbind throws IllegalStateException.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class RecordVideoActivity_ViewBinding implements Unbinder {
  private RecordVideoActivity target;

  public RecordVideoActivity_ViewBinding(RecordVideoActivity target, View source) {
    this.target = target;

    // The lookup casts to SurfaceView. A view of another type under this id makes construction
    // fail rather than store a mistyped view.
    target.sView = Utils.findRequiredViewAsType(source, R.id.sView, "field 'sView'", SurfaceView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", Button.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", ImageView.class);
    // The FrameLayout under record_seekbar goes into recordSeekBar, and the real SeekBar is bound
    // separately as recordSeekbarShow.
    target.recordSeekBar = Utils.findRequiredViewAsType(source, R.id.record_seekbar, "field 'recordSeekBar'", FrameLayout.class);
    target.recordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'recordTime'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recordSeekbarShow = Utils.findRequiredViewAsType(source, R.id.record_seekbar_show, "field 'recordSeekbarShow'", SeekBar.class);
  }

  @Override
  public void unbind() {
    RecordVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first is what lets the check above detect a second unbind.
    this.target = null;

    target.sView = null;
    target.delete = null;
    target.record = null;
    target.play = null;
    target.change = null;
    target.recordSeekBar = null;
    target.recordTime = null;
    target.toolbar = null;
    target.recordSeekbarShow = null;
  }
}
