/*
 * Fills a QQPhotoBookSelectPhotoGridAdapter$ViewHolder from a grid cell: bind finds the required
 * photo view and selection mark by resource id and casts each to its field type, and unbind clears
 * both fields.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class QQPhotoBookSelectPhotoGridAdapter$ViewHolder$$ViewBinder<T extends QQPhotoBookSelectPhotoGridAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625101, "field 'ivImg'");
    target.ivImg = finder.castView(view, 2131625101, "field 'ivImg'");
    view = finder.findRequiredView(source, 2131625102, "field 'ivSelected'");
    target.ivSelected = finder.castView(view, 2131625102, "field 'ivSelected'");
  }

  @Override public void unbind(T target) {
    target.ivImg = null;
    target.ivSelected = null;
  }
}
