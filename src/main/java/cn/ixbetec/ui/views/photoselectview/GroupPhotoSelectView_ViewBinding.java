/*
 * Sets GroupPhotoSelectView's photo and checkbox fields from the source view by id, throwing if
 * either is missing or of the wrong type, and nulls both on unbind.
 */
package cn.ixbetec.ui.views.photoselectview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupPhotoSelectView_ViewBinding implements Unbinder {
  private GroupPhotoSelectView target;

  public GroupPhotoSelectView_ViewBinding(GroupPhotoSelectView target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.cbSel = Utils.findRequiredViewAsType(source, R.id.cb_sel, "field 'cbSel'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GroupPhotoSelectView target = this.target;
    // Guards against a repeated unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.cbSel = null;
  }
}
