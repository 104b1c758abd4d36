/*
 * Binds the three view fields of a CircleLocationAdapter$ViewHolder to views found by numeric id
 * in source, casting each to its field's type, and clears them in reset. findRequiredView fails
 * with the quoted field description when an id is absent, so the row layout must contain all
 * three.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class CircleLocationAdapter$ViewHolder$$ViewInjector<T extends CircleLocationAdapter$ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131690381, "field 'item_rl'");
    target.item_rl = finder.castView(view, 2131690381, "field 'item_rl'");
    view = (View) finder.findRequiredView(source, 2131690430, "field 'tv_location_name'");
    target.tv_location_name = finder.castView(view, 2131690430, "field 'tv_location_name'");
    view = (View) finder.findRequiredView(source, 2131690431, "field 'tv_location_address'");
    target.tv_location_address = finder.castView(view, 2131690431, "field 'tv_location_address'");
  }

  @Override public void reset(T target) {
    target.item_rl = null;
    target.tv_location_name = null;
    target.tv_location_address = null;
  }
}
