/*
 * Binds the toolbar and crop view fields of CropPicActivity from their required view IDs, and
 * unbind sets both back to null.
 */
package cn.ixbetec.activities;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class CropPicActivity$$ViewBinder<T extends CropPicActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.toolBar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'"), R.id.toolbar, "field 'toolBar'");
    target.mCropImageView = finder.castView(finder.findRequiredView(source, R.id.mCropImageView, "field 'mCropImageView'"), R.id.mCropImageView, "field 'mCropImageView'");
  }

  @Override public void unbind(T target) {
    target.toolBar = null;
    target.mCropImageView = null;
  }
}
