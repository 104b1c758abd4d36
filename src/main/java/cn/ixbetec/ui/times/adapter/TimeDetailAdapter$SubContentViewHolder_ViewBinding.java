/*
 * Finds the content text view and the expand label by id and stores them in a
 * SubContentViewHolder's fields. unbind clears those fields again, and clearing the target first
 * means a second unbind throws instead of running twice.
 */
package cn.ixbetec.ui.times.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.EllipsizingTextView;

public class TimeDetailAdapter$SubContentViewHolder_ViewBinding implements Unbinder {
  private TimeDetailAdapter.SubContentViewHolder target;

  public TimeDetailAdapter$SubContentViewHolder_ViewBinding(
      TimeDetailAdapter.SubContentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error.
    target.timeDetailContent = Utils.findRequiredViewAsType(source, R.id.time_detail_content, "field 'timeDetailContent'", EllipsizingTextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeDetailAdapter.SubContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeDetailContent = null;
    target.tvExpand = null;
  }
}
