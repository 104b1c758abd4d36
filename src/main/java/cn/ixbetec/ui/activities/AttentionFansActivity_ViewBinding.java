/*
 * Fills AttentionFansActivity's four view fields from a root view by id and clears them again on
 * unbind. Each lookup throws if the id is missing or the view has the wrong type; the quoted field
 * name is used in that error message.
 */
package cn.ixbetec.ui.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class AttentionFansActivity_ViewBinding implements Unbinder {
  private AttentionFansActivity target;

  public AttentionFansActivity_ViewBinding(AttentionFansActivity target, View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.lvContent, "field 'mPullRefreshListView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AttentionFansActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first makes any later unbind call hit the check above.
    this.target = null;

    target.mStateView = null;
    target.mPullRefreshListView = null;
    target.mPtrLayout = null;
    target.toolbar = null;
  }
}
