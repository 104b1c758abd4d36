/*
 * Binds the single text view field tv of a CircleMemberListAdapter$LetterViewHolder from the
 * source by its id, and unbind sets it back to null.
 */
package cn.ixbetec.circle.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class CircleMemberListAdapter$LetterViewHolder$$ViewBinder<T extends CircleMemberListAdapter$LetterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625355, "field 'tv'");
    target.tv = finder.castView(view, 2131625355, "field 'tv'");
  }

  @Override
  public void unbind(T target) {
    target.tv = null;
  }
}
