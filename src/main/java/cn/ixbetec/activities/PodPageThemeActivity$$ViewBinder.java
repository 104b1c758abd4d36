/*
 * ButterKnife binder for PodPageThemeActivity. bind assigns three view fields from the view tree
 * by resource id, and each lookup throws an exception naming the field if its view is absent.
 * unbind sets the same three fields back to null.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PodPageThemeActivity$$ViewBinder<T extends cn.ixbetec.activities.PodPageThemeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624419, "field 'autoViewpager'");
    target.autoViewpager = finder.castView(view, 2131624419, "field 'autoViewpager'");
    view = finder.findRequiredView(source, 2131624131, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131624131, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.autoViewpager = null;
    target.recyclerView = null;
  }
}
