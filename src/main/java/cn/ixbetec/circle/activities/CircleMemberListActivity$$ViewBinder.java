/*
 * Binds the four view fields of a CircleMemberListActivity, looking each view up by numeric id in
 * the source and casting it to the field's type; unbind nulls the same four fields.
 */
package cn.ixbetec.circle.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CircleMemberListActivity$$ViewBinder<T extends CircleMemberListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624257, "field 'lvMember'");
    target.lvMember = finder.castView(view, 2131624257, "field 'lvMember'");
    view = finder.findRequiredView(source, 2131624258, "field 'rvSearch'");
    target.rvSearch = finder.castView(view, 2131624258, "field 'rvSearch'");
    view = finder.findRequiredView(source, 2131624124, "field 'stateView'");
    target.stateView = finder.castView(view, 2131624124, "field 'stateView'");
  }

  /**
   * Clears exactly the fields that bind set, so the target stops holding references to those
   * views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvMember = null;
    target.rvSearch = null;
    target.stateView = null;
  }
}
