/*
 * Binds the value, name and price texts and the clickable card container of a BuyGiftCardAdapter
 * row, and nulls them in unbind. A second unbind throws IllegalStateException.
 */
package cn.ixbetec.ui.giftcard.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class BuyGiftCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuyGiftCardAdapter.ViewHolder target;

  public BuyGiftCardAdapter$ViewHolder_ViewBinding(BuyGiftCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The container must be a RelativeLayout; the holder subscribes to its clicks as soon as
    // binding finishes.
    target.rlGiftcard = Utils.findRequiredViewAsType(source, R.id.rl_giftcard, "field 'rlGiftcard'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BuyGiftCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvName = null;
    target.tvPrice = null;
    target.rlGiftcard = null;
  }
}
