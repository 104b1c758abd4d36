/*
 * Finds the swipe-refresh layout, the RecyclerView and the state view by id and assigns them to
 * fields on TimeDynamicFragment, failing if any required id is missing from the layout. unbind
 * nulls the three fields and may run only once. A second call throws IllegalStateException because
 * target has already been cleared.
 */
package cn.ixbetec.ui.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class TimeDynamicFragment_ViewBinding implements Unbinder {
  private TimeDynamicFragment target;

  public TimeDynamicFragment_ViewBinding(TimeDynamicFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
  }

  @Override
  public void unbind() {
    TimeDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mStateView = null;
  }
}
