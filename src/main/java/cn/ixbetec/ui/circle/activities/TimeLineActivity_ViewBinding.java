/*
 * A ButterKnife-style binder. Its constructor looks up each required view by id in source and
 * assigns it to the matching TimeLineActivity field, and unbind sets those fields back to null.
 */
package cn.ixbetec.ui.circle.activities;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class TimeLineActivity_ViewBinding implements Unbinder {
  private TimeLineActivity target;

  public TimeLineActivity_ViewBinding(TimeLineActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has the wrong type, and
    // the message names the field.
    target.actionAddUser = Utils.findRequiredViewAsType(source, R.id.action_add_user, "field 'actionAddUser'", ImageView.class);
    target.actionSetting = Utils.findRequiredViewAsType(source, R.id.action_setting, "field 'actionSetting'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mPullRefreshList'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
    target.tfStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'tfStateView'", TFStateView.class);
    target.faButton = Utils.findRequiredViewAsType(source, R.id.fa_button, "field 'faButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    TimeLineActivity target = this.target;
    // Unbinding a second time throws, because target was cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionAddUser = null;
    target.actionSetting = null;
    target.toolbar = null;
    target.mPullRefreshList = null;
    target.ptrLayout = null;
    target.tfStateView = null;
    target.faButton = null;
  }
}
