/*
 * Binds one grid cell by resolving the image and hover views from the item view and assigning them
 * to the holder. Unbind nulls both, so the holder keeps no view references.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife;

/**
 * ButterKnife view binder for {@link SelectPhoneImageFragment$ViewHolder}.
 */
public class SelectPhoneImageFragment$ViewHolder$$ViewBinder<T extends SelectPhoneImageFragment$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If either id is absent from the source, findRequiredView fails with the quoted field
    // description, so every cell layout must contain both views.
    view = finder.findRequiredView(source, 2131625111, "field 'image'");
    target.image = finder.castView(view, 2131625111, "field 'image'");
    view = finder.findRequiredView(source, 2131625112, "field 'hover'");
    target.hover = finder.castView(view, 2131625112, "field 'hover'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.hover = null;
  }
}
