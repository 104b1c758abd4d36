/*
 * Fills the image and hover ImageViews of a SelectPhoneImageFragment grid-cell holder from the
 * cell view, and nulls them on unbind. ViewHolder's constructor reaches this through
 * ButterKnife.bind, once per inflated cell. A second unbind throws.
 */
package cn.ixbetec.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class SelectPhoneImageFragment$ViewHolder_ViewBinding implements Unbinder {
  private SelectPhoneImageFragment.ViewHolder target;

  public SelectPhoneImageFragment$ViewHolder_ViewBinding(SelectPhoneImageFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.scan_pic_item, "field 'image'", ImageView.class);
    target.hover = Utils.findRequiredViewAsType(source, R.id.scan_pic_item_hover, "field 'hover'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectPhoneImageFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.hover = null;
  }
}
