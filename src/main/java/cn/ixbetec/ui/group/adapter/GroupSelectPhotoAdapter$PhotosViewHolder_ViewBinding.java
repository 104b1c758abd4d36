/*
 * Binds the four photo slots of a photo row holder to their views and releases them again. The
 * constructor finds iv_img0 to iv_img3 in the row view and stores them in that order as the ivImgs
 * array. unbind clears that array and the held target.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.photoselectview.GroupPhotoSelectImageView;

public class GroupSelectPhotoAdapter$PhotosViewHolder_ViewBinding implements Unbinder {
  private GroupSelectPhotoAdapter.PhotosViewHolder target;

  public GroupSelectPhotoAdapter$PhotosViewHolder_ViewBinding(GroupSelectPhotoAdapter.PhotosViewHolder target,
      View source) {
    this.target = target;

    target.ivImgs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.iv_img0, "field 'ivImgs'", GroupPhotoSelectImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImgs'", GroupPhotoSelectImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImgs'", GroupPhotoSelectImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'ivImgs'", GroupPhotoSelectImageView.class)
        );
  }

  @Override
  public void unbind() {
    GroupSelectPhotoAdapter.PhotosViewHolder target = this.target;
    // A second unbind call throws instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImgs = null;
  }
}
