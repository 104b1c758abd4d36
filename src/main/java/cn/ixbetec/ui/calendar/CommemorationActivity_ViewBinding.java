/*
 * Butter Knife binding that fills CommemorationActivity's view fields from a layout root when
 * constructed and nulls them again on unbind; it holds the activity only until unbind runs.
 */
package cn.ixbetec.ui.calendar;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class CommemorationActivity_ViewBinding implements Unbinder {
  private CommemorationActivity target;

  public CommemorationActivity_ViewBinding(CommemorationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all five views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recycler_view, "field 'contentRecyclerView'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.btnCreateNow = Utils.findRequiredViewAsType(source, R.id.btn_create_now, "field 'btnCreateNow'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    CommemorationActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so the activity must not touch them once
    // unbound.
    target.toolbar = null;
    target.contentRecyclerView = null;
    target.stateView = null;
    target.swipeRefreshLayout = null;
    target.btnCreateNow = null;
  }
}
