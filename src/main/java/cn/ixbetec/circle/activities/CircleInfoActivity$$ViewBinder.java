/*
 * Wires the view fields of a CircleInfoActivity to views found in a source object. bind fetches
 * each of the eight required views by its numeric id and casts it to the field's declared type,
 * and unbind sets those same eight fields back to null. The two methods must list the same fields,
 * so a field added to one has to be added to the other.
 */
package cn.ixbetec.circle.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CircleInfoActivity$$ViewBinder<T extends CircleInfoActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when the id is not found, and the quoted field text is what that error
   * names. castView then converts the found view to the target field's type.
   */
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624250, "field 'ivBackground'");
    target.ivBackground = finder.castView(view, 2131624250, "field 'ivBackground'");
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624240, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, 2131624240, "field 'ivAvatar'");
    view = finder.findRequiredView(source, 2131624251, "field 'tvName'");
    target.tvName = finder.castView(view, 2131624251, "field 'tvName'");
    view = finder.findRequiredView(source, 2131624252, "field 'tvCircleId'");
    target.tvCircleId = finder.castView(view, 2131624252, "field 'tvCircleId'");
    view = finder.findRequiredView(source, 2131624253, "field 'tvCircleNumber'");
    target.tvCircleNumber = finder.castView(view, 2131624253, "field 'tvCircleNumber'");
    view = finder.findRequiredView(source, 2131624254, "field 'tvCircleIntroduction'");
    target.tvCircleIntroduction = finder.castView(view, 2131624254, "field 'tvCircleIntroduction'");
    view = finder.findRequiredView(source, 2131624255, "field 'btnApplyJoin'");
    target.btnApplyJoin = finder.castView(view, 2131624255, "field 'btnApplyJoin'");
  }

  @Override public void unbind(T target) {
    target.ivBackground = null;
    target.toolbar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvCircleId = null;
    target.tvCircleNumber = null;
    target.tvCircleIntroduction = null;
    target.btnApplyJoin = null;
  }
}
