/*
 * Binds the name text, selection image and root layout of a CircleSelectEventAdapter$ViewHolder to
 * views found by numeric id in source, casting each to its field type, and nulls them in reset.
 * findRequiredView fails with the quoted field description when an id is missing.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class CircleSelectEventAdapter$ViewHolder$$ViewInjector<T extends CircleSelectEventAdapter$ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131690604, "field 'tvEventName'");
    target.tvEventName = finder.castView(view, 2131690604, "field 'tvEventName'");
    view = (View) finder.findRequiredView(source, 2131690605, "field 'ivEventSelect'");
    target.ivEventSelect = finder.castView(view, 2131690605, "field 'ivEventSelect'");
    view = (View) finder.findRequiredView(source, 2131690566, "field 'llRoot'");
    target.llRoot = finder.castView(view, 2131690566, "field 'llRoot'");
  }

  @Override public void reset(T target) {
    target.tvEventName = null;
    target.ivEventSelect = null;
    target.llRoot = null;
  }
}
