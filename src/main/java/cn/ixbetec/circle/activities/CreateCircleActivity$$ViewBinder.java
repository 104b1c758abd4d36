/*
 * Binds the toolbar of a CreateCircleActivity: bind finds the required view by its resource id in
 * source, casts it and stores it in target.toolbar, and unbind sets that field back to null.
 */
package cn.ixbetec.circle.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CreateCircleActivity$$ViewBinder<T extends CreateCircleActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
  }
}
