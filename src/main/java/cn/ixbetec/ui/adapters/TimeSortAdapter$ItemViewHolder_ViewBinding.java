/*
 * Connects the four views of a sortable entry row to its holder's fields and clears them again.
 * The constructor looks up each view by id in the row layout. `unbind` clears the fields once and
 * fails on any further call.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class TimeSortAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TimeSortAdapter.ItemViewHolder target;

  /**
   * Throws if any id is missing from the layout or points to a view of another class.
   */
  public TimeSortAdapter$ItemViewHolder_ViewBinding(TimeSortAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivTimeSort = Utils.findRequiredViewAsType(source, R.id.iv_time_sort, "field 'ivTimeSort'", ImageView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvTimeDate = Utils.findRequiredViewAsType(source, R.id.tv_time_date, "field 'tvTimeDate'", TextView.class);
    target.tvTimeSummary = Utils.findRequiredViewAsType(source, R.id.tv_time_summary, "field 'tvTimeSummary'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeSortAdapter.ItemViewHolder target = this.target;
    // `target` was set to null by the first call, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTimeSort = null;
    target.tvTimeTitle = null;
    target.tvTimeDate = null;
    target.tvTimeSummary = null;
  }
}
