/*
 * Binds the four view fields of the time-sort item holder to views found by id under a given root,
 * and clears them again. The constructor keeps the holder and fills each field with a required,
 * type-checked lookup; `unbind` drops the holder first and throws if called a second time.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class TFOTimeSortAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once `unbind` has run.
   */
  private TFOTimeSortAdapter.ItemViewHolder target;

  public TFOTimeSortAdapter$ItemViewHolder_ViewBinding(TFOTimeSortAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The quoted name lets a missing or wrongly typed view be reported against this field.
    target.ivTimeSort = Utils.findRequiredViewAsType(source, R.id.iv_time_sort, "field 'ivTimeSort'", ImageView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvTimeDate = Utils.findRequiredViewAsType(source, R.id.tv_time_date, "field 'tvTimeDate'", TextView.class);
    target.tvTimeSummary = Utils.findRequiredViewAsType(source, R.id.tv_time_summary, "field 'tvTimeSummary'", TextView.class);
  }

  @Override
  public void unbind() {
    TFOTimeSortAdapter.ItemViewHolder target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTimeSort = null;
    target.tvTimeTitle = null;
    target.tvTimeDate = null;
    target.tvTimeSummary = null;
  }
}
