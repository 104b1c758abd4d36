/*
 * Binds the single TextView field tv of a ContactListAdapter$LetterViewHolder from a numeric view
 * id in bind, and clears it to null in unbind.
 */
package cn.ixbetec.circle.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ContactListAdapter$LetterViewHolder$$ViewBinder<T extends ContactListAdapter$LetterViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625355, "field 'tv'");
    target.tv = finder.castView(view, 2131625355, "field 'tv'");
  }

  @Override public void unbind(T target) {
    target.tv = null;
  }
}
