/*
 * Binds nine views of a RecordVideoActivity to its fields and clears them again. bind looks each
 * one up through the ButterKnife Finder by an integer id and stores the cast result in the field
 * named in the description string. unbind sets the same nine fields to null.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife;

public class RecordVideoActivity$$ViewBinder<T extends cn.ixbetec.activities.RecordVideoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView and castView pair uses the same id, and the quoted string names the
   * target field in any error the Finder raises. The target fields must be visible to this class,
   * so they cannot be private.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624504, "field 'sView'");
    target.sView = finder.castView(view, 2131624504, "field 'sView'");
    view = finder.findRequiredView(source, 2131624507, "field 'delete'");
    target.delete = finder.castView(view, 2131624507, "field 'delete'");
    view = finder.findRequiredView(source, 2131624508, "field 'record'");
    target.record = finder.castView(view, 2131624508, "field 'record'");
    view = finder.findRequiredView(source, 2131624509, "field 'play'");
    target.play = finder.castView(view, 2131624509, "field 'play'");
    view = finder.findRequiredView(source, 2131624505, "field 'change'");
    target.change = finder.castView(view, 2131624505, "field 'change'");
    view = finder.findRequiredView(source, 2131624498, "field 'recordSeekBar'");
    target.recordSeekBar = finder.castView(view, 2131624498, "field 'recordSeekBar'");
    view = finder.findRequiredView(source, 2131624403, "field 'recordTime'");
    target.recordTime = finder.castView(view, 2131624403, "field 'recordTime'");
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624500, "field 'recordSeekbarShow'");
    target.recordSeekbarShow = finder.castView(view, 2131624500, "field 'recordSeekbarShow'");
  }

  /**
   * Releases the activity's references to the bound views, one null per field set in bind. A field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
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
