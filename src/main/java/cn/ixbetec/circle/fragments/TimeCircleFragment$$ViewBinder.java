/*
 * Binds the three views TimeCircleFragment uses. bind looks up each id in source and casts it into
 * the matching field, and ButterKnife's findRequiredView throws when an id is absent. unbind sets
 * the same fields back to null, and TimeCircleFragment.onDestroyView reaches it through
 * ButterKnife.unbind.
 */
package cn.ixbetec.circle.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class TimeCircleFragment$$ViewBinder<T extends TimeCircleFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_pull_refresh_list, "field 'mPullRefreshList'");
    target.mPullRefreshList = finder.castView(view, R.id.rv_pull_refresh_list, "field 'mPullRefreshList'");
    view = finder.findRequiredView(source, R.id.ptrLayout, "field 'mPtrLayout'");
    target.mPtrLayout = finder.castView(view, R.id.ptrLayout, "field 'mPtrLayout'");
    view = finder.findRequiredView(source, R.id.state_view, "field 'stateView'");
    target.stateView = finder.castView(view, R.id.state_view, "field 'stateView'");
  }

  @Override public void unbind(T target) {
    target.mPullRefreshList = null;
    target.mPtrLayout = null;
    target.stateView = null;
  }
}
