/*
 * Binds BookListActivity's toolbar, list, refresh layout and state view. bind finds each required
 * view in the source by numeric id, casts it to the field's type and stores it on the target.
 * unbind clears all four fields to null. The quoted names label the view when a lookup fails.
 */
package cn.ixbetec.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.views.stateview.TFStateView;

public class BookListActivity$$ViewBinder<T extends BookListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624132, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, 2131624132, "field 'mToolBar'");
    view = finder.findRequiredView(source, 2131624164, "field 'mPullRefreshList'");
    target.mPullRefreshList = finder.castView(view, 2131624164, "field 'mPullRefreshList'");
    view = finder.findRequiredView(source, 2131624161, "field 'mPtrLayout'");
    target.mPtrLayout = finder.castView(view, 2131624161, "field 'mPtrLayout'");
    view = finder.findRequiredView(source, 2131624124, "field 'mStateView'");
    target.mStateView = finder.castView(view, 2131624124, "field 'mStateView'");
  }

  /**
   * Clears the same four fields that bind assigned, so the target keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mPullRefreshList = null;
    target.mPtrLayout = null;
    target.mStateView = null;
  }
}
