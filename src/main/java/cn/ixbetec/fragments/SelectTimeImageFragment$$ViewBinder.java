/*
 * Binds the list view: finds it by resource id, stores it in the fragment's mListView field, and
 * sets that field back to null on unbind.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife;

/**
 * ButterKnife view binder for {@link SelectTimeImageFragment}.
 */
public class SelectTimeImageFragment$$ViewBinder<T extends SelectTimeImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624799, "field 'mListView'");
    target.mListView = finder.castView(view, 2131624799, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
