/*
 * Looks up the root layout and toolbar of a WebViewFragment by id and stores them in its fields,
 * failing with the quoted description if either is absent. unbind sets both fields back to null.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class WebViewFragment$$ViewBinder<T extends WebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624404, "field 'llRoot'");
    target.llRoot = finder.castView(view, 2131624404, "field 'llRoot'");
    view = finder.findRequiredView(source, 2131624120, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131624120, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.llRoot = null;
    target.mToolbar = null;
  }
}
