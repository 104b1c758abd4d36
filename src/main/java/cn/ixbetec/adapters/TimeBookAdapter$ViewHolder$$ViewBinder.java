/*
 * Fills the twelve view fields of a book-row holder and clears them again, reached through
 * ButterKnife.bind on the holder. Each field is paired with a resource id and a description string
 * that appears in the error thrown when a required view is missing.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TimeBookAdapter$ViewHolder$$ViewBinder<T extends TimeBookAdapter$ViewHolder> implements ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must contain all twelve ids; each cast result takes
   * the field's declared type, RatioImageView or TextView.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Fields come in groups of three slots: covers first, then names, authors and recommendation
    // labels; the holder later regroups them by slot into arrays.
    view = finder.findRequiredView(source, 2131625152, "field 'mTb1Iv'");
    target.mTb1Iv = finder.castView(view, 2131625152, "field 'mTb1Iv'");
    view = finder.findRequiredView(source, 2131625154, "field 'mTb2Iv'");
    target.mTb2Iv = finder.castView(view, 2131625154, "field 'mTb2Iv'");
    view = finder.findRequiredView(source, 2131625150, "field 'mTb3Iv'");
    target.mTb3Iv = finder.castView(view, 2131625150, "field 'mTb3Iv'");
    view = finder.findRequiredView(source, 2131625158, "field 'mTb1NameTv'");
    target.mTb1NameTv = finder.castView(view, 2131625158, "field 'mTb1NameTv'");
    view = finder.findRequiredView(source, 2131625161, "field 'mTb2NameTv'");
    target.mTb2NameTv = finder.castView(view, 2131625161, "field 'mTb2NameTv'");
    view = finder.findRequiredView(source, 2131625164, "field 'mTb3NameTv'");
    target.mTb3NameTv = finder.castView(view, 2131625164, "field 'mTb3NameTv'");
    view = finder.findRequiredView(source, 2131625159, "field 'mTb1AuthorTv'");
    target.mTb1AuthorTv = finder.castView(view, 2131625159, "field 'mTb1AuthorTv'");
    view = finder.findRequiredView(source, 2131625162, "field 'mTb2AuthorTv'");
    target.mTb2AuthorTv = finder.castView(view, 2131625162, "field 'mTb2AuthorTv'");
    view = finder.findRequiredView(source, 2131625165, "field 'mTb3AuthorTv'");
    target.mTb3AuthorTv = finder.castView(view, 2131625165, "field 'mTb3AuthorTv'");
    view = finder.findRequiredView(source, 2131625153, "field 'mTb1RecommendTv'");
    target.mTb1RecommendTv = finder.castView(view, 2131625153, "field 'mTb1RecommendTv'");
    view = finder.findRequiredView(source, 2131625155, "field 'mTb2RecommendTv'");
    target.mTb2RecommendTv = finder.castView(view, 2131625155, "field 'mTb2RecommendTv'");
    view = finder.findRequiredView(source, 2131625156, "field 'mTb3RecommendTv'");
    target.mTb3RecommendTv = finder.castView(view, 2131625156, "field 'mTb3RecommendTv'");
  }

  /**
   * Runs when the binding is released; clearing every field lets the views be collected while the
   * holder object lives on, and any later use of a field meets null.
   */
  @Override public void unbind(T target) {
    target.mTb1Iv = null;
    target.mTb2Iv = null;
    target.mTb3Iv = null;
    target.mTb1NameTv = null;
    target.mTb2NameTv = null;
    target.mTb3NameTv = null;
    target.mTb1AuthorTv = null;
    target.mTb2AuthorTv = null;
    target.mTb3AuthorTv = null;
    target.mTb1RecommendTv = null;
    target.mTb2RecommendTv = null;
    target.mTb3RecommendTv = null;
  }
}
