/*
 * Binds ItvBindActivity's list, state view and toolbar by id when ButterKnife.bind runs, and
 * clears them on unbind.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class ItvBindActivity_ViewBinding implements Unbinder {
  private ItvBindActivity target;

  public ItvBindActivity_ViewBinding(ItvBindActivity target, View source) {
    this.target = target;

    // Fails at bind time if an id is absent or the view has another type, so a layout that drops
    // one of these ids surfaces at once.
    target.mItvUsers = Utils.findRequiredViewAsType(source, R.id.itv_users, "field 'mItvUsers'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ItvBindActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItvUsers = null;
    target.mStateView = null;
    target.toolbar = null;
  }
}
