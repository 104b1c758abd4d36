/*
 * Wires a CalendarPodAdapter.ViewHolder's cover image and progress bar to views found in the item
 * layout, failing fast through findRequiredViewAsType when an id is absent or of the wrong type,
 * and clears those fields again on unbind.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CalendarPodAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the binding as already cleared, so a second unbind throws.
   */
  private CalendarPodAdapter.ViewHolder target;

  public CalendarPodAdapter$ViewHolder_ViewBinding(CalendarPodAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_calendar_edit, "field 'ivCover'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_pod_calendar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CalendarPodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.progressBar = null;
  }
}
