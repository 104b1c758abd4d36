/*
 * Binds BaseRecyclerViewActivity's toolbar, refresh list, refresh layout, state view and app bar
 * fields to views found by resource id, and clears them again on unbind.
 */
package cn.ixbetec.bases;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;
import cn.ixbetec.views.stateview.TFStateView;

public class BaseRecyclerViewActivity$$ViewBinder<T extends BaseRecyclerViewActivity> implements ViewBinder<T> {
  /**
   * Each view is looked up as required and cast to the field's type; the quoted field name goes
   * into the error message if the view is missing or of the wrong type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullRefreshList'");
    target.mPullRefreshList = finder.castView(view, R.id.pull_refresh_list, "field 'mPullRefreshList'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'mPtrLayout'");
    target.mPtrLayout = finder.castView(view, R.id.ptr_layout, "field 'mPtrLayout'");
    view = finder.findRequiredView(source, R.id.stateView, "field 'mStateView'");
    target.mStateView = finder.castView(view, R.id.stateView, "field 'mStateView'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
  }

  /**
   * Setting the fields to null drops the activity's references to the views so they can be
   * collected with the layout.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mPullRefreshList = null;
    target.mPtrLayout = null;
    target.mStateView = null;
    target.mAppbar = null;
  }
}
