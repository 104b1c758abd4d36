/*
 * Looks up six views of the settings screen by resource id through the ButterKnife finder, casts
 * each one into the matching field of the target activity, and clears those fields again on
 * unbind. bind needs a source whose view tree already holds the views.
 */
package cn.ixbetec.activities;

import android.view.View;

public class SettingActivity$$ViewBinder<T extends cn.ixbetec.activities.SettingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if source has no view with this id, and the quoted field description
    // is what appears in that error.
    view = finder.findRequiredView(source, 2131624549, "field 'tvAccountName'");
    // castView converts the found view to the type of the receiving field, so the layout's view
    // must match that field's declared type.
    target.tvAccountName = finder.castView(view, 2131624549, "field 'tvAccountName'");
    view = finder.findRequiredView(source, 2131624548, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, 2131624548, "field 'tvUserName'");
    view = finder.findRequiredView(source, 2131624545, "field 'ivHeadIcon'");
    target.ivHeadIcon = finder.castView(view, 2131624545, "field 'ivHeadIcon'");
    view = finder.findRequiredView(source, 2131624546, "field 'ivSuper'");
    target.ivSuper = finder.castView(view, 2131624546, "field 'ivSuper'");
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624554, "field 'tvCacheSize'");
    target.tvCacheSize = finder.castView(view, 2131624554, "field 'tvCacheSize'");
  }

  /**
   * Nulls exactly the six fields that bind assigned, so the activity keeps no references to its
   * views afterwards.
   */
  @Override public void unbind(T target) {
    target.tvAccountName = null;
    target.tvUserName = null;
    target.ivHeadIcon = null;
    target.ivSuper = null;
    target.toolbar = null;
    target.tvCacheSize = null;
  }
}
