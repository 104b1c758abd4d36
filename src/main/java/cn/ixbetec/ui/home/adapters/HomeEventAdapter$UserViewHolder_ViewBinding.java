/*
 * Binds the one list view of the recommended-user row holder to its field from the row's layout,
 * and clears that field again on unbind, after which the holder no longer points at the view.
 */
package cn.ixbetec.ui.home.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class HomeEventAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private HomeEventAdapter.UserViewHolder target;

  public HomeEventAdapter$UserViewHolder_ViewBinding(HomeEventAdapter.UserViewHolder target,
      View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeEventAdapter.UserViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
