/*
 * Binds GroupPhotoSelectImageView's photo, checkbox and shadow fields by id from the source view
 * and clears them again on unbind. The findRequiredView calls throw if an id is absent or of the
 * wrong type, naming the field in the message.
 */
package cn.ixbetec.ui.views.photoselectview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupPhotoSelectImageView_ViewBinding implements Unbinder {
  private GroupPhotoSelectImageView target;

  public GroupPhotoSelectImageView_ViewBinding(GroupPhotoSelectImageView target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
      target.cbSel = Utils.findRequiredViewAsType(source, R.id.cb_sel, "field 'cbSel'", CheckBox.class);
      target.vShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'vShadow'");
  }

  @Override
  public void unbind() {
    GroupPhotoSelectImageView target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.cbSel = null;
      target.vShadow = null;
  }
}
