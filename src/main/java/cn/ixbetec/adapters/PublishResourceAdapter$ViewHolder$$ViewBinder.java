/*
 * Connects a PublishResourceAdapter$ViewHolder to its row view: bind finds each of the three
 * required views by resource id, casts it to the field's type and stores it, and unbind sets the
 * same fields back to null.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PublishResourceAdapter$ViewHolder$$ViewBinder<T extends PublishResourceAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If source lacks this id, the lookup fails and the quoted field name appears in the error.
    view = finder.findRequiredView(source, 2131625085, "field 'etSubTitle'");
    target.etSubTitle = finder.castView(view, 2131625085, "field 'etSubTitle'");
    view = finder.findRequiredView(source, 2131625086, "field 'tvContent'");
    target.tvContent = finder.castView(view, 2131625086, "field 'tvContent'");
    view = finder.findRequiredView(source, 2131625087, "field 'rvPhotos'");
    target.rvPhotos = finder.castView(view, 2131625087, "field 'rvPhotos'");
  }

  @Override public void unbind(T target) {
    target.etSubTitle = null;
    target.tvContent = null;
    target.rvPhotos = null;
  }
}
