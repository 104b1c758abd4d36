/*
 * Wires the views of one BookListModeAdapter$ViewHolder. bind looks up each of twelve views in
 * source by numeric id, casts it to the declared type of its field, and stores it in the matching
 * field of target. unbind sets those same twelve fields back to null. The quoted strings are
 * passed to the finder so that its error can name the field when a view is absent or has the wrong
 * type.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class BookListModeAdapter$ViewHolder$$ViewBinder<T extends cn.ixbetec.adapters.BookListModeAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the local view. findRequiredView fails instead of returning null, so every
   * field this method sets is non-null once bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624883, "field 'mRlMainItem'");
    target.mRlMainItem = finder.castView(view, 2131624883, "field 'mRlMainItem'");
    view = finder.findRequiredView(source, 2131624896, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131624896, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131624904, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, 2131624904, "field 'mTvContent'");
    view = finder.findRequiredView(source, 2131624903, "field 'mDynamicContent'");
    target.mDynamicContent = finder.castView(view, 2131624903, "field 'mDynamicContent'");
    view = finder.findRequiredView(source, 2131624906, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, 2131624906, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, 2131624907, "field 'mDynamicPhotoCountTv'");
    target.mDynamicPhotoCountTv = finder.castView(view, 2131624907, "field 'mDynamicPhotoCountTv'");
    view = finder.findRequiredView(source, 2131624440, "field 'mTvBookName'");
    target.mTvBookName = finder.castView(view, 2131624440, "field 'mTvBookName'");
    view = finder.findRequiredView(source, 2131624908, "field 'mDynamicCommentCountTv'");
    target.mDynamicCommentCountTv = finder.castView(view, 2131624908, "field 'mDynamicCommentCountTv'");
    view = finder.findRequiredView(source, 2131624909, "field 'mGoodView'");
    target.mGoodView = finder.castView(view, 2131624909, "field 'mGoodView'");
    view = finder.findRequiredView(source, 2131624900, "field 'mLlItemMain'");
    target.mLlItemMain = finder.castView(view, 2131624900, "field 'mLlItemMain'");
    view = finder.findRequiredView(source, 2131624905, "field 'mRlPhoto'");
    target.mRlPhoto = finder.castView(view, 2131624905, "field 'mRlPhoto'");
    view = finder.findRequiredView(source, 2131624901, "field 'mLlLine'");
    target.mLlLine = finder.castView(view, 2131624901, "field 'mLlLine'");
  }

  /**
   * Releases every view reference the holder keeps. The fields must not be read again until bind
   * runs for this target once more.
   */
  @Override public void unbind(T target) {
    target.mRlMainItem = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mDynamicContent = null;
    target.mIvPhoto = null;
    target.mDynamicPhotoCountTv = null;
    target.mTvBookName = null;
    target.mDynamicCommentCountTv = null;
    target.mGoodView = null;
    target.mLlItemMain = null;
    target.mRlPhoto = null;
    target.mLlLine = null;
  }
}
