/*
 * Connects MyOrderConfirmActivity's toolbar, state view and list fields to views found by resource
 * ID in the given root, and unbind clears them again.
 */
package cn.ixbetec.ui.order;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class MyOrderConfirmActivity_ViewBinding implements Unbinder {
  private MyOrderConfirmActivity target;

  /**
   * A missing ID or a view of another type makes the lookup throw, naming the field in the
   * message.
   */
  public MyOrderConfirmActivity_ViewBinding(MyOrderConfirmActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyOrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mStateView = null;
    target.mPullRefreshList = null;
  }
}
