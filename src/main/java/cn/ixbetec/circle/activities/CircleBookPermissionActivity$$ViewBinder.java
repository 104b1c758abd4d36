/*
 * Copies three views out of source into the fields of a CircleBookPermissionActivity: bind looks
 * each one up by its numeric id, casts it and stores it on target, passing a text that names the
 * field, and unbind sets all three fields back to null.
 */
package cn.ixbetec.circle.activities;

import android.view.View;

import butterknife.ButterKnife;

public class CircleBookPermissionActivity$$ViewBinder<T extends CircleBookPermissionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624426, "field 'cbContentNo'");
    target.cbContentNo = finder.castView(view, 2131624426, "field 'cbContentNo'");
    view = finder.findRequiredView(source, 2131624425, "field 'cbContentYes'");
    target.cbContentYes = finder.castView(view, 2131624425, "field 'cbContentYes'");
    view = finder.findRequiredView(source, 2131624424, "field 'rgContentChoice'");
    target.rgContentChoice = finder.castView(view, 2131624424, "field 'rgContentChoice'");
  }

  @Override public void unbind(T target) {
    target.cbContentNo = null;
    target.cbContentYes = null;
    target.rgContentChoice = null;
  }
}
