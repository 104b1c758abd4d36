/*
 * ButterKnife binder that fills five view fields of a PodCircleThemeActivity from the view tree
 * and clears them again in unbind. The activity reaches it through ButterKnife.bind(this), so its
 * layout must already be set by then.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PodCircleThemeActivity$$ViewBinder<T extends cn.ixbetec.activities.PodCircleThemeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if no view has this id, and castView then
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624419, "field 'autoViewpager'");
    target.autoViewpager = finder.castView(view, 2131624419, "field 'autoViewpager'");
    view = finder.findRequiredView(source, 2131624131, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131624131, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131624421, "field 'ivHideArrow'");
    target.ivHideArrow = finder.castView(view, 2131624421, "field 'ivHideArrow'");
    view = finder.findRequiredView(source, 2131624420, "field 'llThemesList'");
    target.llThemesList = finder.castView(view, 2131624420, "field 'llThemesList'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views.
    target.toolbar = null;
    target.autoViewpager = null;
    target.recyclerView = null;
    target.ivHideArrow = null;
    target.llThemesList = null;
  }
}
