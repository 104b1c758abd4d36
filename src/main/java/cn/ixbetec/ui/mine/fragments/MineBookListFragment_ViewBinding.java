/*
 * Binds a MineBookListFragment's list, empty-state view, root layout and swipe-refresh layout by
 * resource id, checking each view's class. unbind nulls them again and can run only once; a second
 * call throws IllegalStateException.
 */
package cn.ixbetec.ui.mine.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.group.views.GroupDataEmptyView;

public class MineBookListFragment_ViewBinding implements Unbinder {
  private MineBookListFragment target;

  public MineBookListFragment_ViewBinding(MineBookListFragment target, View source) {
    this.target = target;

    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
    // The empty view must be the group module's GroupDataEmptyView type found under view_empty.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'emptyView'", GroupDataEmptyView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineBookListFragment target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshList = null;
    target.emptyView = null;
    target.rlRoot = null;
    target.mPtrLayout = null;
  }
}
