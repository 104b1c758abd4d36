/*
 * Fills the views of a CircleContactAddActivity from source: bind looks up each of five views by
 * numeric id and casts it into the matching field. For the two avatar views it also installs a
 * click listener that forwards the clicked view to target.clickView, so tapping either one starts
 * the avatar selection. unbind sets the five fields back to null, while the listeners stay
 * attached to the views.
 */
package cn.ixbetec.circle.activities;

import android.view.View;

import butterknife.ButterKnife;

public class CircleContactAddActivity$$ViewBinder<T extends CircleContactAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624240, "field 'ivAvatar' and method 'clickView'");
    target.ivAvatar = finder.castView(view, 2131624240, "field 'ivAvatar'");
    // Same handler as for ivAvatarSub below; clickView tells the two views apart by their id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clicked) {
          target.clickView(clicked);
        }
      });
    view = finder.findRequiredView(source, 2131624241, "field 'ivAvatarSub' and method 'clickView'");
    target.ivAvatarSub = finder.castView(view, 2131624241, "field 'ivAvatarSub'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clicked) {
          target.clickView(clicked);
        }
      });
    view = finder.findRequiredView(source, 2131624243, "field 'actionSave'");
    target.actionSave = finder.castView(view, 2131624243, "field 'actionSave'");
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624244, "field 'llFieldWrapper'");
    target.llFieldWrapper = finder.castView(view, 2131624244, "field 'llFieldWrapper'");
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.ivAvatarSub = null;
    target.actionSave = null;
    target.toolbar = null;
    target.llFieldWrapper = null;
  }
}
