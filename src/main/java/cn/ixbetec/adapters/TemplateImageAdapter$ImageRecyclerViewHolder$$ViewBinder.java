/*
 * Binds the template image holder's single view: bind looks up the required view by id and stores
 * it in ivTemplateImage, and unbind clears the field so the holder drops its reference.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TemplateImageAdapter$ImageRecyclerViewHolder$$ViewBinder<T extends TemplateImageAdapter$ImageRecyclerViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624918, "field 'ivTemplateImage'");
    target.ivTemplateImage = finder.castView(view, 2131624918, "field 'ivTemplateImage'");
  }

  @Override public void unbind(T target) {
    target.ivTemplateImage = null;
  }
}
