/*
 * Finds the coupon image, expiry text and status text of a coupon row by id, checks each against
 * its expected class, and stores them in MineCouponAdapter.ViewHolder; unbind sets all three back
 * to null.
 */
package cn.ixbetec.ui.order.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class MineCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineCouponAdapter.ViewHolder target;

  public MineCouponAdapter$ViewHolder_ViewBinding(MineCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws an exception that names the field.
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", RatioImageView.class);
    target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpired'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MineCouponAdapter.ViewHolder target = this.target;
    // Because target is cleared here, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoupon = null;
    target.tvExpired = null;
    target.tvStatus = null;
  }
}
