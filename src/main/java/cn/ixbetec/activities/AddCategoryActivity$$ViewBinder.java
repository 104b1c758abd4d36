/*
 * Fills the two view fields of an AddCategoryActivity. bind looks up each required view in the
 * source by its resource id and casts it into the target's recyclerView and toolbar fields, and
 * unbind sets both fields back to null.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AddCategoryActivity$$ViewBinder<T extends cn.ixbetec.activities.AddCategoryActivity> implements ViewBinder<T>
{


  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624131, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131624131, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.toolbar = null;
  }
}
