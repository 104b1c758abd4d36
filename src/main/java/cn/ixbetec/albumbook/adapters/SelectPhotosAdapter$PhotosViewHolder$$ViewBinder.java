/*
 * Fills the photo row holder's ivImgs array with four required PhotoSelectImageView children,
 * found by id and kept in the order listed. bindDataViewHolder fills slots in that same index
 * order from a row's photos. Unbind drops the array.
 */
package cn.ixbetec.albumbook.adapters;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.views.photoselectview.PhotoSelectImageView;

public class SelectPhotosAdapter$PhotosViewHolder$$ViewBinder<T extends SelectPhotosAdapter.PhotosViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.ivImgs = Finder.arrayOf(
        finder.<PhotoSelectImageView>findRequiredView(source, 2131625120, "field 'ivImgs'"),
        finder.<PhotoSelectImageView>findRequiredView(source, 2131625121, "field 'ivImgs'"),
        finder.<PhotoSelectImageView>findRequiredView(source, 2131625122, "field 'ivImgs'"),
        finder.<PhotoSelectImageView>findRequiredView(source, 2131625123, "field 'ivImgs'")
    );
  }

  @Override
  public void unbind(T target) {
    target.ivImgs = null;
  }
}
