package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife;

/**
 * ButterKnife view binder for {@link TimeBookListFragment}.
 */
public class TimeBookListFragment$$ViewBinder<T extends TimeBookListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * All three views are required, so a layout missing any of these ids fails at bind time rather
   * than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624164, "field 'mPullRefreshList'");
    target.mPullRefreshList = finder.castView(view, 2131624164, "field 'mPullRefreshList'");
    view = finder.findRequiredView(source, 2131624161, "field 'mPtrLayout'");
    target.mPtrLayout = finder.castView(view, 2131624161, "field 'mPtrLayout'");
    view = finder.findRequiredView(source, 2131624124, "field 'mStateView'");
    target.mStateView = finder.castView(view, 2131624124, "field 'mStateView'");
  }

  /**
   * Clearing the fields releases the views, so the fragment must not use them after unbind.
   */
  @Override public void unbind(T target) {
    target.mPullRefreshList = null;
    target.mPtrLayout = null;
    target.mStateView = null;
  }
}
