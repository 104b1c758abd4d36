/*
 * Assigns DynamicFragment's RecyclerView, SwipeRefreshLayout and TFStateView fields from views in
 * the inflated layout. Each lookup checks both the id and the view type, and a missing or
 * mismatched view throws during binding. unbind nulls target before clearing the three fields, so
 * a repeated unbind fails with IllegalStateException instead of running twice.
 */
package cn.ixbetec.ui.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    this.target = target;

    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
  }

  @Override
  public void unbind() {
    DynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above reject any later call.
    this.target = null;

    target.mPullRefreshList = null;
    target.mPtrLayout = null;
    target.mStateView = null;
  }
}
