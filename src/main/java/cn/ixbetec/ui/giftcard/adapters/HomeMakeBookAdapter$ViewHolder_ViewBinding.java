/*
 * Binds the five views of a home make-book row to a HomeMakeBookAdapter.ViewHolder: the clickable
 * RelativeLayout container, the cover image, the name, the intro and the optional icon. unbind
 * clears them again.
 */
package cn.ixbetec.ui.giftcard.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class HomeMakeBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeMakeBookAdapter.ViewHolder target;

  public HomeMakeBookAdapter$ViewHolder_ViewBinding(HomeMakeBookAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails, naming the field, when the id is absent or the view is not of
    // the requested class.
    target.llPhotoBook = Utils.findRequiredViewAsType(source, R.id.ll_photo_book, "field 'llPhotoBook'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeMakeBookAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPhotoBook = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvIntro = null;
    target.ivIcon = null;
  }
}
