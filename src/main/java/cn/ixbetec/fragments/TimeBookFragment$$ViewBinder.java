/*
 * Binds the tab layout, view pager and state view by resource id into mTabs, mViewpager and
 * mStateView, and unbind sets all three back to null. The state view shares its resource id with
 * the one bound in the book list binder.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife;

/**
 * ButterKnife view binder for {@link TimeBookFragment}.
 */
public class TimeBookFragment$$ViewBinder<T extends TimeBookFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624527, "field 'mTabs'");
    target.mTabs = finder.castView(view, 2131624527, "field 'mTabs'");
    view = finder.findRequiredView(source, 2131624298, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, 2131624298, "field 'mViewpager'");
    view = finder.findRequiredView(source, 2131624124, "field 'mStateView'");
    target.mStateView = finder.castView(view, 2131624124, "field 'mStateView'");
  }

  @Override public void unbind(T target) {
    target.mTabs = null;
    target.mViewpager = null;
    target.mStateView = null;
  }
}
