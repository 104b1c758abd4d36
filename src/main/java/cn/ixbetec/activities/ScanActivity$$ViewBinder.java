/*
 * Finds the required view with id f1 and assigns it to mFlContainer, where ScanActivity adds its
 * ScanView; findRequiredView throws if the layout lacks it, and unbind clears the field.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class ScanActivity$$ViewBinder<T extends cn.ixbetec.activities.ScanActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.f1, "field 'mFlContainer'");
    target.mFlContainer = finder.castView(view, R.id.f1, "field 'mFlContainer'");
  }

  @Override public void unbind(T target) {
    target.mFlContainer = null;
  }
}
