/*
 * Finds the image and selection-mark views of one photo grid cell and stores them in a
 * WeChatBookEditContentPhotoGridAdapter$ViewHolder. unbind nulls both fields.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class WeChatBookEditContentPhotoGridAdapter$ViewHolder$$ViewBinder<T extends WeChatBookEditContentPhotoGridAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids are required in the cell layout. ivImg is cast to RatioImageView, the holder's field
   * type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
    target.ivSelected = finder.castView((View) finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'"), R.id.iv_selected, "field 'ivSelected'");
  }

  @Override public void unbind(T target) {
    target.ivImg = null;
    target.ivSelected = null;
  }
}
