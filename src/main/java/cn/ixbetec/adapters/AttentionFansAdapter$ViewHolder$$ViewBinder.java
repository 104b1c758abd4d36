/*
 * Fills the nine view fields of an AttentionFansAdapter$ViewHolder from an inflated row and clears
 * them again. bind looks up each view by its numeric id through the Finder, which fails when a
 * required view is missing, and casts it to the declared field type, so a layout view of the wrong
 * class fails here rather than later during binding. unbind sets all nine fields to null so the
 * holder stops referencing the row's views.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AttentionFansAdapter$ViewHolder$$ViewBinder<T extends AttentionFansAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624885, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, 2131624885, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, 2131624886, "field 'mIvS'");
    target.mIvS = finder.castView(view, 2131624886, "field 'mIvS'");
    view = finder.findRequiredView(source, 2131624888, "field 'mTvRelationship'");
    target.mTvRelationship = finder.castView(view, 2131624888, "field 'mTvRelationship'");
    view = finder.findRequiredView(source, 2131624887, "field 'mLlRelationship'");
    target.mLlRelationship = finder.castView(view, 2131624887, "field 'mLlRelationship'");
    view = finder.findRequiredView(source, 2131624832, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, 2131624832, "field 'mTvUserName'");
    view = finder.findRequiredView(source, 2131624890, "field 'mTvFollower'");
    target.mTvFollower = finder.castView(view, 2131624890, "field 'mTvFollower'");
    view = finder.findRequiredView(source, 2131624835, "field 'mTvFollowing'");
    target.mTvFollowing = finder.castView(view, 2131624835, "field 'mTvFollowing'");
    view = finder.findRequiredView(source, 2131624889, "field 'ivAddSpecial'");
    target.ivAddSpecial = finder.castView(view, 2131624889, "field 'ivAddSpecial'");
    view = finder.findRequiredView(source, 2131624883, "field 'rlMainItem'");
    target.rlMainItem = finder.castView(view, 2131624883, "field 'rlMainItem'");
  }

  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mIvS = null;
    target.mTvRelationship = null;
    target.mLlRelationship = null;
    target.mTvUserName = null;
    target.mTvFollower = null;
    target.mTvFollowing = null;
    target.ivAddSpecial = null;
    target.rlMainItem = null;
  }
}
