/*
 * Binds the five views of one gallery grid item to a PhotoGalleryAdapter.ViewHolder. The
 * constructor looks each view up by id in the item view and stores it in the holder's field.
 * unbind clears those fields and the stored holder so the views can be released. A second unbind
 * finds the holder already null and throws.
 */
package cn.ixbetec.ui.qqbook.adapters;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class PhotoGalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoGalleryAdapter.ViewHolder target;

  public PhotoGalleryAdapter$ViewHolder_ViewBinding(PhotoGalleryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the item layout or the view has another
    // type, and the message names the field.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.cbCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_checkbox, "field 'cbCheckbox'", AppCompatCheckBox.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvGalleryName = Utils.findRequiredViewAsType(source, R.id.tv_gallery_name, "field 'tvGalleryName'", TextView.class);
    target.flCheckboxLayer = Utils.findRequiredViewAsType(source, R.id.fl_checkbox_layer, "field 'flCheckboxLayer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PhotoGalleryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.cbCheckbox = null;
    target.tvCount = null;
    target.tvGalleryName = null;
    target.flCheckboxLayer = null;
  }
}
