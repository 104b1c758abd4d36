/*
 * Connects a TimeFragment to its layout. The constructor looks up the list, refresh layout and
 * state view by id in the given root and assigns them to the fragment's fields, failing if any
 * view is missing or of another type; unbind clears those fields again.
 */
package cn.ixbetec.ui.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class TimeFragment_ViewBinding implements Unbinder {
  private TimeFragment target;

  public TimeFragment_ViewBinding(TimeFragment target, View source) {
    this.target = target;

    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
  }

  @Override
  public void unbind() {
    TimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target here makes any later unbind call hit the check above and throw.
    this.target = null;

    target.mPullRefreshList = null;
    target.mPtrLayout = null;
    target.mStateView = null;
  }
}
