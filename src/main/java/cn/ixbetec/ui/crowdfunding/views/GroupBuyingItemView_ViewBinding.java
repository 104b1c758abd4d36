/*
 * Assigns GroupBuyingItemView's six view fields from the inflated item tree, and each lookup fails
 * if its id is absent or the view has another class; the countdown field must be a CountDownView.
 * unbind drops the target, throwing if it was already dropped, and then nulls all six fields.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupBuyingItemView_ViewBinding implements Unbinder {
  private GroupBuyingItemView target;

  public GroupBuyingItemView_ViewBinding(GroupBuyingItemView target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvExpiredCount = Utils.findRequiredViewAsType(source, R.id.tv_expired_count, "field 'tvExpiredCount'", CountDownView.class);
    target.btnBuyNow = Utils.findRequiredViewAsType(source, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
  }

  @Override
  public void unbind() {
    // Clearing the stored target first is what makes a repeated unbind throw.
    GroupBuyingItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvOrderCount = null;
    target.tvExpiredCount = null;
    target.btnBuyNow = null;
  }
}
