/*
 * Fills GroupMemberFragment's RecyclerView and SwipeRefreshLayout fields from its layout; unbind
 * clears them again.
 */
package cn.ixbetec.ui.group.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupMemberFragment_ViewBinding implements Unbinder {
  private GroupMemberFragment target;

  public GroupMemberFragment_ViewBinding(GroupMemberFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or holds a view of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_circle_member, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupMemberFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
