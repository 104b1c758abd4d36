/*
 * Looks up the subject RecyclerView by id and assigns it to rvSubjectList on
 * TimeBookSubjectFragment. unbind nulls that field and may run only once; a second call throws
 * IllegalStateException.
 */
package cn.ixbetec.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class TimeBookSubjectFragment_ViewBinding implements Unbinder {
  private TimeBookSubjectFragment target;

  public TimeBookSubjectFragment_ViewBinding(TimeBookSubjectFragment target, View source) {
    this.target = target;

    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rv_subject_list, "field 'rvSubjectList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimeBookSubjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubjectList = null;
  }
}
