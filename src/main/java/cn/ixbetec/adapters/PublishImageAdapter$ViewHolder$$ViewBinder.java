/*
 * Binds the photo, label icon and face-count views of an image cell holder from the inflated cell,
 * and nulls them again on unbind.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class PublishImageAdapter$ViewHolder$$ViewBinder<T extends PublishImageAdapter$ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Each lookup is required: if the id is missing, binding fails with the quoted field name
    // instead of leaving the field null.
    target.mIvPhoto = finder.castView((View) finder.findRequiredView(source, R.id.mIvPhoto, "field 'mIvPhoto'"), R.id.mIvPhoto, "field 'mIvPhoto'");
    target.mIvPhotoLabel = finder.castView((View) finder.findRequiredView(source, R.id.mIvPhotoLabel, "field 'mIvPhotoLabel'"), R.id.mIvPhotoLabel, "field 'mIvPhotoLabel'");
    target.tvFaceCount = finder.castView((View) finder.findRequiredView(source, R.id.tvFaceCount, "field 'tvFaceCount'"), R.id.tvFaceCount, "field 'tvFaceCount'");
  }

  @Override
  public void unbind(T target) {
    // Clears all three fields so the holder no longer points at the cell's views.
    target.mIvPhoto = null;
    target.mIvPhotoLabel = null;
    target.tvFaceCount = null;
  }
}
