/*
 * Binds the image and selection-mark views of a photo grid cell into
 * WeChatBookEditContentPhotoGridAdapter.ViewHolder and releases them once.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class WeChatBookEditContentPhotoGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeChatBookEditContentPhotoGridAdapter.ViewHolder target;

  public WeChatBookEditContentPhotoGridAdapter$ViewHolder_ViewBinding(
      WeChatBookEditContentPhotoGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws, naming the field, when the id is missing or the view is not a
    // RatioImageView.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_content_image, "field 'ivImg'", RatioImageView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_content_image_select, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeChatBookEditContentPhotoGridAdapter.ViewHolder target = this.target;
    // Throws on a second call, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivSelected = null;
  }
}
