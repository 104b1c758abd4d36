/*
 * Fills PhotoSelectView's fields from the source view, checking that iv_photo is a PhotoView and
 * cb_sel a CheckBox and throwing with the field name otherwise, and nulls both on unbind.
 */
package cn.ixbetec.ui.views.photoselectview;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoSelectView_ViewBinding implements Unbinder {
  private PhotoSelectView target;

  public PhotoSelectView_ViewBinding(PhotoSelectView target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", PhotoView.class);
      target.cbSel = Utils.findRequiredViewAsType(source, R.id.cb_sel, "field 'cbSel'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PhotoSelectView target = this.target;
    // Throws on a second unbind, since the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.cbSel = null;
  }
}
