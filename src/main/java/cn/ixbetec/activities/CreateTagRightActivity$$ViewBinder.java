/*
 * Binds the four view fields of CreateTagRightActivity by looking up each required view by ID and
 * casting it to the field's type. unbind clears the same four fields, so the activity must not
 * touch them after unbinding.
 */
package cn.ixbetec.activities;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class CreateTagRightActivity$$ViewBinder<T extends CreateTagRightActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // findRequiredView is given the field description so that a layout lacking one of these IDs
    // fails at bind time and names the field, instead of leaving it null.
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.appbarLayout = finder.castView(finder.findRequiredView(source, R.id.appbarLayout, "field 'appbarLayout'"), R.id.appbarLayout, "field 'appbarLayout'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.radioGroup = finder.castView(finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'"), R.id.radio_group, "field 'radioGroup'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.appbarLayout = null;
    target.recyclerView = null;
    target.radioGroup = null;
  }
}
