/*
 * Assigns the four view fields of `SpecialAdmireActivity` from views looked up by id in `source`,
 * and sets them back to null on unbind.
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

public class SpecialAdmireActivity_ViewBinding implements Unbinder {
  private SpecialAdmireActivity target;

  public SpecialAdmireActivity_ViewBinding(SpecialAdmireActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` finds the view by id and casts it to the given class; the quoted
    // field name is used in the error raised when the view is missing.
    target.pullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'pullRefreshList'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SpecialAdmireActivity target = this.target;
    // A second `unbind` throws. Clearing `target` first means this binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object lives on.
    target.pullRefreshList = null;
    target.ptrLayout = null;
    target.stateView = null;
    target.tbToolbar = null;
  }
}
