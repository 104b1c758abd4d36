/*
 * Finds the photo view and progress bar of the single-photo screen by id, casts them into the
 * target's two fields, and nulls both on unbind; bind fails if either view is missing.
 */
package cn.ixbetec.activities;

import android.view.View;

public class SinglePhotoViewerActivity$$ViewBinder<T extends cn.ixbetec.activities.SinglePhotoViewerActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624422, "field 'mSinglePicViewerImg'");
    target.mSinglePicViewerImg = finder.castView(view, 2131624422, "field 'mSinglePicViewerImg'");
    view = finder.findRequiredView(source, 2131624423, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, 2131624423, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    target.mSinglePicViewerImg = null;
    target.mProgressBar = null;
  }
}
