/*
 * ButterKnife view binding for OrderDetailCartActivity: the constructor fills the state view, list
 * and toolbar fields from the source view. Utils.findRequiredViewAsType fails, naming the quoted
 * field, when an id is missing or has the wrong view type.
 */
package cn.ixbetec.ui.order;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class OrderDetailCartActivity_ViewBinding implements Unbinder {
  private OrderDetailCartActivity target;

  public OrderDetailCartActivity_ViewBinding(OrderDetailCartActivity target, View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OrderDetailCartActivity target = this.target;
    // unbind can run only once; a second call throws because the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mPullRefreshList = null;
    target.toolbar = null;
  }
}
