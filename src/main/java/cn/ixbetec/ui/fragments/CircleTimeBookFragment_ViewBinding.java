/*
 * Connects CircleTimeBookFragment to its layout. The constructor looks up the RecyclerView, the
 * SwipeRefreshLayout and the TFStateView by id in the inflated view and assigns them to the
 * fragment's fields. unbind sets all three fields to null and forgets the fragment.
 */
package cn.ixbetec.ui.fragments;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class CircleTimeBookFragment_ViewBinding implements Unbinder {
  private CircleTimeBookFragment target;

  @UiThread
  public CircleTimeBookFragment_ViewBinding(CircleTimeBookFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the layout or the view has a different type,
    // so the layout must contain all three views.
    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
  }

  @Override
  public void unbind() {
    CircleTimeBookFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshList = null;
    target.mPtrLayout = null;
    target.mStateView = null;
  }
}
