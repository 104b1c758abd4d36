/*
 * Binds the activity's four view fields. bind looks up each view in the source by its numeric id
 * with findRequiredView, casts it with castView to the field's declared type and assigns it to the
 * target. unbind sets the same fields back to null. The quoted field names only label the view
 * when a required lookup fails.
 */
package cn.ixbetec.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.views.stateview.TFStateView;

public class AttentionFansActivity$$ViewBinder<T extends AttentionFansActivity> implements ViewBinder<T> {
  /**
   * Runs inside ButterKnife.bind, so all four fields are filled before onCreate goes on to use the
   * toolbar and list.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624124, "field 'mStateView'");
    target.mStateView = finder.castView(view, 2131624124, "field 'mStateView'");
    view = finder.findRequiredView(source, 2131624162, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, 2131624162, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, 2131624161, "field 'mPtrLayout'");
    target.mPtrLayout = finder.castView(view, 2131624161, "field 'mPtrLayout'");
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.mStateView = null;
    target.mPullRefreshListView = null;
    target.mPtrLayout = null;
    target.toolbar = null;
  }
}
