/*
 * Looks up the CrazyViewHolder's thumbnail image and border layout by id in the row view and
 * writes them into the holder's fields; unbind clears them again.
 */
package cn.ixbetec.ui.albumbook.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.photoview.BorderImageView;

public class PreviewPictureAdapter$CrazyViewHolder_ViewBinding implements Unbinder {
  private PreviewPictureAdapter.CrazyViewHolder target;

  public PreviewPictureAdapter$CrazyViewHolder_ViewBinding(PreviewPictureAdapter.CrazyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once with the quoted field name if the id is absent or the
    // view has another type.
    target.smallImage = Utils.findRequiredViewAsType(source, R.id.bottom_image, "field 'smallImage'", BorderImageView.class);
    target.mBottomBorder = Utils.findRequiredViewAsType(source, R.id.rl_bottom_border, "field 'mBottomBorder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PreviewPictureAdapter.CrazyViewHolder target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smallImage = null;
    target.mBottomBorder = null;
  }
}
