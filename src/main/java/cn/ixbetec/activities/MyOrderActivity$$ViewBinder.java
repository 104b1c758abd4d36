/*
 * Copies the four views that MyOrderActivity binds by id into its matching fields, and nulls those
 * same fields on unbind.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.ixbetec.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description if the source lacks a view with
    // that id, so a missing id fails at bind time; castView then casts the view to the field's
    // type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ptrLayout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptrLayout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.pullRefreshList, "field 'pullRefreshList'");
    target.pullRefreshList = finder.castView(view, R.id.pullRefreshList, "field 'pullRefreshList'");
    view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.stateView = finder.castView(view, R.id.stateView, "field 'stateView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ptrLayout = null;
    target.pullRefreshList = null;
    target.stateView = null;
  }
}
