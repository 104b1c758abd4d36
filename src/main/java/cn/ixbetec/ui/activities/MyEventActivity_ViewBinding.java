/*
 * Binds the four views of MyEventActivity's layout into its fields and clears them again on
 * unbind. Each lookup is required, so a missing id or a view of the wrong class throws during
 * construction.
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

public class MyEventActivity_ViewBinding implements Unbinder {
  private MyEventActivity activity;

  public MyEventActivity_ViewBinding(MyEventActivity activity, View source) {
    this.activity = activity;

    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
    activity.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
    activity.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
  }

  @Override
  public void unbind() {
    // The stored activity is nulled before its fields, so a second unbind finds null and throws
    // rather than clearing twice. Nulling the fields drops the activity's references to its view
    // hierarchy.
    MyEventActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.toolbar = null;
    activity.mPullRefreshList = null;
    activity.mPtrLayout = null;
    activity.mStateView = null;
  }
}
