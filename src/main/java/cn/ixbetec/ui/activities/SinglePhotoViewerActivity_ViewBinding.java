/*
 * Binds the PhotoView and progress bar of the single-image viewer onto its fields by resource id,
 * and unbind nulls both fields. A missing or mistyped view makes the ButterKnife lookup throw.
 */
package cn.ixbetec.ui.activities;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import uk.co.senab.photoview.PhotoView;

public class SinglePhotoViewerActivity_ViewBinding implements Unbinder {
  private SinglePhotoViewerActivity target;

  public SinglePhotoViewerActivity_ViewBinding(SinglePhotoViewerActivity target, View source) {
    this.target = target;

    target.mSinglePicViewerImg = Utils.findRequiredViewAsType(source, R.id.single_pic_viewer_img, "field 'mSinglePicViewerImg'", PhotoView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.single_pic_view_progerss, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SinglePhotoViewerActivity target = this.target;
    // Unbind works once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSinglePicViewerImg = null;
    target.mProgressBar = null;
  }
}
