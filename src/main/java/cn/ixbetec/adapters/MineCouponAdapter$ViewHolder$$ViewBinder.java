/*
 * Binds the three fields of a MineCouponAdapter.ViewHolder to views found by id under the source,
 * casting each view to its field's type; unbind nulls them again.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import cn.ixbetec.R;

public class MineCouponAdapter$ViewHolder$$ViewBinder<T extends MineCouponAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing; the quoted field name labels that error.
    view = finder.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon'");
    target.ivCoupon = finder.castView(view, R.id.iv_coupon, "field 'ivCoupon'");
    view = finder.findRequiredView(source, R.id.tv_expired, "field 'tvExpired'");
    target.tvExpired = finder.castView(view, R.id.tv_expired, "field 'tvExpired'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  @Override
  public void unbind(T target) {
    target.ivCoupon = null;
    target.tvExpired = null;
    target.tvStatus = null;
  }
}
