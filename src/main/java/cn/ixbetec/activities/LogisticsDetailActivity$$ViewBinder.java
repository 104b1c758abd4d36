/*
 * Looks up the four views this activity uses from source by numeric id, casts each one to its
 * field's type and assigns it; unbind clears the same fields.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class LogisticsDetailActivity$$ViewBinder<T extends LogisticsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624164, "field 'mPullRefreshList'");
    target.mPullRefreshList = finder.castView(view, 2131624164, "field 'mPullRefreshList'");
    // The same lookup-then-cast pair repeats for each field; a view that is absent makes
    // findRequiredView throw, naming the field given in quotes.
    view = finder.findRequiredView(source, 2131624161, "field 'mPtrLayout'");
    target.mPtrLayout = finder.castView(view, 2131624161, "field 'mPtrLayout'");
    view = finder.findRequiredView(source, 2131624124, "field 'mStateView'");
    target.mStateView = finder.castView(view, 2131624124, "field 'mStateView'");
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
  }

  /**
   * Clearing these fields stops the target from holding onto its views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mPullRefreshList = null;
    target.mPtrLayout = null;
    target.mStateView = null;
    target.toolbar = null;
  }
}
