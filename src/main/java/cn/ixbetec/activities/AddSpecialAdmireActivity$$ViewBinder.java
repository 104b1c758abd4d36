/*
 * Fills the tbToolbar and recyclerView fields of an AddSpecialAdmireActivity. bind finds each
 * required view in the source by its resource id and casts it into the matching field, and unbind
 * sets both fields back to null.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AddSpecialAdmireActivity$$ViewBinder<T extends cn.ixbetec.activities.AddSpecialAdmireActivity> implements ViewBinder<T>
{


  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624132, "field 'tbToolbar'");
    target.tbToolbar = finder.castView(view, 2131624132, "field 'tbToolbar'");
    view = finder.findRequiredView(source, 2131624131, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131624131, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.tbToolbar = null;
    target.recyclerView = null;
  }
}
