/*
 * Connects CropPicActivity's toolbar and crop view fields to views found under a layout root, and
 * clears them again on unbind.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.support.cropper.CropImageView;

public class CropPicActivity_ViewBinding implements Unbinder {
  private CropPicActivity target;

  /**
   * Each lookup throws if the id is missing or the view has another type; the quoted field name
   * goes into that error message.
   */
  public CropPicActivity_ViewBinding(CropPicActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.cropimageview, "field 'mCropImageView'", CropImageView.class);
  }

  @Override
  public void unbind() {
    CropPicActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mCropImageView = null;
  }
}
