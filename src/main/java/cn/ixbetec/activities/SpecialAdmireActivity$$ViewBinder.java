/*
 * Finds four views of the admire list screen by id: the recycler list, the swipe-refresh layout,
 * the state view and the toolbar. It casts each into the target's field and nulls all four on
 * unbind. bind fails if any view is missing or has a type other than its field's.
 */
package cn.ixbetec.activities;

import android.view.View;

public class SpecialAdmireActivity$$ViewBinder<T extends cn.ixbetec.activities.SpecialAdmireActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624164, "field 'pullRefreshList'");
    target.pullRefreshList = finder.castView(view, 2131624164, "field 'pullRefreshList'");
    view = finder.findRequiredView(source, 2131624161, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, 2131624161, "field 'ptrLayout'");
    view = finder.findRequiredView(source, 2131624124, "field 'stateView'");
    target.stateView = finder.castView(view, 2131624124, "field 'stateView'");
    view = finder.findRequiredView(source, 2131624132, "field 'tbToolbar'");
    target.tbToolbar = finder.castView(view, 2131624132, "field 'tbToolbar'");
  }

  /**
   * Clears the same four fields, so the activity drops its view references once unbound.
   */
  @Override public void unbind(T target) {
    target.pullRefreshList = null;
    target.ptrLayout = null;
    target.stateView = null;
    target.tbToolbar = null;
  }
}
