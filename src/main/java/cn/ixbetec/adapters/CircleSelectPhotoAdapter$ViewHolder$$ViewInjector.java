/*
 * Fills the three image fields of a CircleSelectPhotoAdapter view holder from a row view and
 * clears them again. inject looks up each view by its id in source and casts it to the field's
 * type through castView. reset sets all three fields back to null, so the holder stops referring
 * to the views.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class CircleSelectPhotoAdapter$ViewHolder$$ViewInjector<T extends CircleSelectPhotoAdapter$ViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.a(source, 2131690432, "field 'ivPhotoR'");
    target.ivPhotoR = finder.castView(view, 2131690432, "field 'ivPhotoR'");
    view = (View) finder.a(source, 2131690433, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, 2131690433, "field 'ivPhoto'");
    view = (View) finder.a(source, 2131690434, "field 'ivAction'");
    target.ivAction = finder.castView(view, 2131690434, "field 'ivAction'");
  }

  @Override
  public void reset(T target) {
    target.ivPhotoR = null;
    target.ivPhoto = null;
    target.ivAction = null;
  }
}
