/*
 * Copies the four views that MyNotificationActivity binds by id into its matching fields, and sets
 * those same fields back to null on unbind.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.ixbetec.R;

public class MyNotificationActivity$$ViewBinder<T extends MyNotificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the source has no view with
    // that id, so a missing id fails here instead of leaving a null field; castView then casts the
    // view to the field's type.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lvContent, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.mPtrLayout, "field 'mPtrLayout'");
    target.mPtrLayout = finder.castView(view, R.id.mPtrLayout, "field 'mPtrLayout'");
    view = finder.findRequiredView(source, R.id.mStateView, "field 'mStateView'");
    target.mStateView = finder.castView(view, R.id.mStateView, "field 'mStateView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.lvContent = null;
    target.mPtrLayout = null;
    target.mStateView = null;
    target.toolbar = null;
  }
}
