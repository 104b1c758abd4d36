/*
 * Fills the ivImgs array of a CircleSelectPhotosAdapter$PhotosViewHolder with three required
 * PhotoSelectImageView views found by id in the source, and unbind drops the array.
 */
package cn.ixbetec.circle.adapters;

import butterknife.ButterKnife;

import cn.ixbetec.views.photoselectview.PhotoSelectImageView;

public class CircleSelectPhotosAdapter$PhotosViewHolder$$ViewBinder<T extends CircleSelectPhotosAdapter$PhotosViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The array order fixes which cell is index 0, 1 and 2 of a photo row.
    target.ivImgs = ButterKnife.Finder.arrayOf(new PhotoSelectImageView[] {
        (PhotoSelectImageView) finder.findRequiredView(source, 2131625120, "field 'ivImgs'"),
        (PhotoSelectImageView) finder.findRequiredView(source, 2131625121, "field 'ivImgs'"),
        (PhotoSelectImageView) finder.findRequiredView(source, 2131625122, "field 'ivImgs'")
    });
  }

  @Override
  public void unbind(T target) {
    target.ivImgs = null;
  }
}
