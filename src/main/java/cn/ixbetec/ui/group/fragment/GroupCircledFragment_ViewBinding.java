/*
 * ButterKnife binding for GroupCircledFragment: the constructor assigns the grid and the empty
 * label from the inflated layout, and unbind clears them.
 */
package cn.ixbetec.ui.group.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupCircledFragment_ViewBinding implements Unbinder {
  private GroupCircledFragment target;

  public GroupCircledFragment_ViewBinding(GroupCircledFragment target, View source) {
    this.target = target;

    // Throws at bind time if either id is missing or points to a view of a different type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_fragment_circled, "field 'recyclerview'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupCircledFragment target = this.target;
    // A second unbind throws, because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvEmpty = null;
  }
}
