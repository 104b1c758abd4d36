/*
 * Sets PhotoSelectImageView's photo and checkbox fields from the source view by id and type,
 * failing with the field name in the message if one is missing, and nulls them on unbind.
 */
package cn.ixbetec.ui.views.photoselectview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class PhotoSelectImageView_ViewBinding implements Unbinder {
  private PhotoSelectImageView target;

  public PhotoSelectImageView_ViewBinding(PhotoSelectImageView target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.cbSel = Utils.findRequiredViewAsType(source, R.id.cb_sel, "field 'cbSel'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PhotoSelectImageView target = this.target;
    // Only the first unbind succeeds; target is null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.cbSel = null;
  }
}
