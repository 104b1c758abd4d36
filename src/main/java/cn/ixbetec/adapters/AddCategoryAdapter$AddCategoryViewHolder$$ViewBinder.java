/*
 * Fills the four view fields of an AddCategoryAdapter$AddCategoryViewHolder from an inflated row
 * and clears them again. bind finds each required view by its numeric id through the Finder, which
 * fails if the view is absent, and casts it to the field type. unbind nulls the same four fields
 * so the holder no longer references the views.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AddCategoryAdapter$AddCategoryViewHolder$$ViewBinder<T extends AddCategoryAdapter$AddCategoryViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624915, "field 'ivAddCategory'");
    target.ivAddCategory = finder.castView(view, 2131624915, "field 'ivAddCategory'");
    view = finder.findRequiredView(source, 2131624912, "field 'ivCategoryType'");
    target.ivCategoryType = finder.castView(view, 2131624912, "field 'ivCategoryType'");
    view = finder.findRequiredView(source, 2131624913, "field 'tvCategoryTitle'");
    target.tvCategoryTitle = finder.castView(view, 2131624913, "field 'tvCategoryTitle'");
    view = finder.findRequiredView(source, 2131624914, "field 'tvCategoryDetail'");
    target.tvCategoryDetail = finder.castView(view, 2131624914, "field 'tvCategoryDetail'");
  }

  @Override public void unbind(T target) {
    target.ivAddCategory = null;
    target.ivCategoryType = null;
    target.tvCategoryTitle = null;
    target.tvCategoryDetail = null;
  }
}
