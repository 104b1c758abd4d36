/*
 * Binds the single text field of a CircleMemberListAdapter$LetterViewHolder to the view found by
 * numeric id in source and clears it in reset. findRequiredView fails with the quoted description
 * if that view is missing.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class CircleMemberListAdapter$LetterViewHolder$$ViewInjector<T extends CircleMemberListAdapter$LetterViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131690772, "field 'tv'");
    target.tv = finder.castView(view, 2131690772, "field 'tv'");
  }

  @Override public void reset(T target) {
    target.tv = null;
  }
}
