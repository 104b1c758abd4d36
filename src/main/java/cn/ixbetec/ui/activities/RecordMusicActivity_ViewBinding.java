/*
 * Looks up each view of the RecordMusicActivity layout by id in the given source view and stores
 * it in the matching activity field, and unbind later sets those fields back to null. The
 * constructor must run before the activity uses any of the fields. unbind works only once: a
 * second call throws IllegalStateException because target has already been cleared.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class RecordMusicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. Null afterwards marks the binding as cleared.
   */
  private RecordMusicActivity target;

  public RecordMusicActivity_ViewBinding(RecordMusicActivity target, View source) {
    this.target = target;

    // A required lookup fails if the id is missing from source or the view is not the requested
    // class. The quoted field name identifies the field in that error.
    target.recordStart = Utils.findRequiredViewAsType(source, R.id.record_start, "field 'recordStart'", Button.class);
    target.recordPlay = Utils.findRequiredViewAsType(source, R.id.record_play, "field 'recordPlay'", ImageView.class);
    // record_seekbar is bound as a FrameLayout container, while record_seekbar_show below is the
    // actual SeekBar.
    target.seekBarLayout = Utils.findRequiredViewAsType(source, R.id.record_seekbar, "field 'seekBarLayout'", FrameLayout.class);
    target.recordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'recordTime'", TextView.class);
    target.recordDelete = Utils.findRequiredViewAsType(source, R.id.record_delete, "field 'recordDelete'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recordSeekbarShow = Utils.findRequiredViewAsType(source, R.id.record_seekbar_show, "field 'recordSeekbarShow'", SeekBar.class);
    target.imageAnim = Utils.findRequiredViewAsType(source, R.id.image_anim, "field 'imageAnim'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecordMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the view fields, so a repeated unbind stops at the check above.
    this.target = null;

    target.recordStart = null;
    target.recordPlay = null;
    target.seekBarLayout = null;
    target.recordTime = null;
    target.recordDelete = null;
    target.toolbar = null;
    target.recordSeekbarShow = null;
    target.imageAnim = null;
  }
}
