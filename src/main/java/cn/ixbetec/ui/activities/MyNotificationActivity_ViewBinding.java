/*
 * Binds four views of a MyNotificationActivity to its fields by id, checking each view's type, and
 * unbind sets the same fields back to null.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.enhancedlistview.EnhancedListView;
import cn.ixbetec.ui.views.stateview.TFStateView;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class MyNotificationActivity_ViewBinding implements Unbinder {
  private MyNotificationActivity target;

  public MyNotificationActivity_ViewBinding(MyNotificationActivity target, View source) {
    this.target = target;

    // Each view is required, so a layout that lacks one of these ids or holds another view type
    // makes binding fail, naming the quoted field.
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'lvContent'", EnhancedListView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", PullToRefreshLayout.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MyNotificationActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvContent = null;
    target.mPtrLayout = null;
    target.mStateView = null;
    target.toolbar = null;
  }
}
