/*
 * Assigns and clears the single name field of an AtUserAdapter$ViewHolder. bind finds the required
 * view by its numeric id, failing if it is missing, and casts it to the field type; unbind sets
 * the field back to null.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AtUserAdapter$ViewHolder$$ViewBinder<T extends AtUserAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625356, "field 'mAtUserName'");
    target.mAtUserName = finder.castView(view, 2131625356, "field 'mAtUserName'");
  }

  @Override public void unbind(T target) {
    target.mAtUserName = null;
  }
}
