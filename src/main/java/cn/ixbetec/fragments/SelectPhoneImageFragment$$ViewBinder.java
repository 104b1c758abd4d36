/*
 * Binds the photo grid: looks up the required view by resource id, stores it in the fragment's
 * picGrid field, and sets that field back to null on unbind.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife;

/**
 * ButterKnife view binder for {@link SelectPhoneImageFragment}.
 */
public class SelectPhoneImageFragment$$ViewBinder<T extends SelectPhoneImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624798, "field 'picGrid'");
    target.picGrid = finder.castView(view, 2131624798, "field 'picGrid'");
  }

  @Override public void unbind(T target) {
    target.picGrid = null;
  }
}
