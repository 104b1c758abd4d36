/*
 * Assigns the twelve view fields of SearchResultAdapter$ViewHolder from a row view for
 * ButterKnife, and clears them again.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SearchResultAdapter$ViewHolder$$ViewBinder<T extends SearchResultAdapter$ViewHolder> implements ViewBinder<T> {
  /**
   * Every view is required. findRequiredView throws, naming the quoted field, if source lacks the
   * id, so the inflated layout must contain all twelve ids. castView casts to the declared field
   * type, so changing a field's type in the holder needs a matching view type in the layout.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624883, "field 'mRlMainItem'");
    target.mRlMainItem = finder.castView(view, 2131624883, "field 'mRlMainItem'");
    view = finder.findRequiredView(source, 2131624885, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, 2131624885, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, 2131624886, "field 'mIvS'");
    target.mIvS = finder.castView(view, 2131624886, "field 'mIvS'");
    view = finder.findRequiredView(source, 2131624884, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, 2131624884, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, 2131624888, "field 'mTvRelationship'");
    target.mTvRelationship = finder.castView(view, 2131624888, "field 'mTvRelationship'");
    view = finder.findRequiredView(source, 2131624887, "field 'mLlRelationship'");
    target.mLlRelationship = finder.castView(view, 2131624887, "field 'mLlRelationship'");
    view = finder.findRequiredView(source, 2131624896, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131624896, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131624890, "field 'mTvFollower'");
    target.mTvFollower = finder.castView(view, 2131624890, "field 'mTvFollower'");
    view = finder.findRequiredView(source, 2131624835, "field 'mTvFollowing'");
    target.mTvFollowing = finder.castView(view, 2131624835, "field 'mTvFollowing'");
    view = finder.findRequiredView(source, 2131625113, "field 'mLlFollow'");
    target.mLlFollow = finder.castView(view, 2131625113, "field 'mLlFollow'");
    view = finder.findRequiredView(source, 2131624904, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, 2131624904, "field 'mTvContent'");
    // mIvBookCover is declared as RatioImageView, so the view with this id must be of that type.
    view = finder.findRequiredView(source, 2131624407, "field 'mIvBookCover'");
    target.mIvBookCover = finder.castView(view, 2131624407, "field 'mIvBookCover'");
  }

  /**
   * Nulls all twelve fields, mirroring bind, so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.mRlMainItem = null;
    target.mIvAvatar = null;
    target.mIvS = null;
    target.mRelativeLayout = null;
    target.mTvRelationship = null;
    target.mLlRelationship = null;
    target.mTvTitle = null;
    target.mTvFollower = null;
    target.mTvFollowing = null;
    target.mLlFollow = null;
    target.mTvContent = null;
    target.mIvBookCover = null;
  }
}
