/*
 * Connects the photo and selection mark views of a grid cell to the holder's fields, then clears
 * them on unbind. Each lookup fails if the id is missing or the view has another type.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class QQPhotoBookSelectPhotoGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QQPhotoBookSelectPhotoGridAdapter.ViewHolder target;

  public QQPhotoBookSelectPhotoGridAdapter$ViewHolder_ViewBinding(
      QQPhotoBookSelectPhotoGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_content_image, "field 'ivImg'", RatioImageView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_content_image_select, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    QQPhotoBookSelectPhotoGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields means a second unbind throws at the check above.
    this.target = null;

    target.ivImg = null;
    target.ivSelected = null;
  }
}
