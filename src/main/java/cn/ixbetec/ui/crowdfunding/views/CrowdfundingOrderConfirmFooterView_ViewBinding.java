/*
 * Fills the view fields of a CrowdfundingOrderConfirmFooterView from an inflated layout and later
 * clears them again. The constructor looks up each field by its resource id under the given source
 * view and assigns it on the target. unbind reverses this by nulling the same fields and dropping
 * the stored target. The binding holds its target only between these two calls, so unbind works
 * once per instance, and the footer's fields stay null until the constructor has finished.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

/**
 * Implements Unbinder so that a holder typed only as Unbinder can call unbind to release the
 * footer's views.
 */
public class CrowdfundingOrderConfirmFooterView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private CrowdfundingOrderConfirmFooterView target;

  /**
   * Every lookup is required: if source lacks one of the ids, or the view found has a different
   * class than the field expects, Utils throws IllegalStateException naming the field from the
   * quoted description. Construction then stops, and the fields before it stay assigned.
   */
  public CrowdfundingOrderConfirmFooterView_ViewBinding(CrowdfundingOrderConfirmFooterView target,
      View source) {
    this.target = target;

    // Each lookup searches the subtree under source and returns the first view with that id, so a
    // repeated id in the footer layout binds only its first occurrence.
    target.tvPvCodeDesc = Utils.findRequiredViewAsType(source, R.id.tv_pv_code_desc, "field 'tvPvCodeDesc'", TextView.class);
    target.tvPvCodeCancel = Utils.findRequiredViewAsType(source, R.id.tv_pv_code_cancel, "field 'tvPvCodeCancel'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.rlPvCode = Utils.findRequiredViewAsType(source, R.id.rl_pv_code, "field 'rlPvCode'", RelativeLayout.class);
    target.tvSelectDispatch = Utils.findRequiredViewAsType(source, R.id.tv_select_dispatch, "field 'tvSelectDispatch'", TextView.class);
    // rvDispatch is bound as a plain RecyclerView; no layout manager or adapter is set here, and a
    // RecyclerView without a layout manager lays out no items.
    target.rvDispatch = Utils.findRequiredViewAsType(source, R.id.rv_dispatch, "field 'rvDispatch'", RecyclerView.class);
    target.llDispatchSelect = Utils.findRequiredViewAsType(source, R.id.ll_dispatch_select, "field 'llDispatchSelect'", LinearLayout.class);
    target.tvFullSiteCoupon = Utils.findRequiredViewAsType(source, R.id.tv_full_site_coupon, "field 'tvFullSiteCoupon'", TextView.class);
    target.tvFullSiteCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_full_site_coupon_money, "field 'tvFullSiteCouponMoney'", TextView.class);
    target.rlFullSiteCoupon = Utils.findRequiredViewAsType(source, R.id.rl_full_site_coupon, "field 'rlFullSiteCoupon'", RelativeLayout.class);
    // The CheckBox fields cbUsePoint, cbUseCoupons, cbUseCouponCodes and cbAgreeService are bound
    // without any listener; this class only wires views to fields and attaches no click or change
    // handlers.
    target.cbUsePoint = Utils.findRequiredViewAsType(source, R.id.cb_use_point, "field 'cbUsePoint'", CheckBox.class);
    target.etExchangePoints = Utils.findRequiredViewAsType(source, R.id.et_exchange_points, "field 'etExchangePoints'", EditText.class);
    target.tvPointsReplace = Utils.findRequiredViewAsType(source, R.id.tv_points_replace, "field 'tvPointsReplace'", TextView.class);
    target.tvUsePointPolicy = Utils.findRequiredViewAsType(source, R.id.tv_use_point_policy, "field 'tvUsePointPolicy'", TextView.class);
    target.llUsePointsPolicy = Utils.findRequiredViewAsType(source, R.id.ll_use_points_policy, "field 'llUsePointsPolicy'", LinearLayout.class);
    target.llUsePointRoot = Utils.findRequiredViewAsType(source, R.id.ll_use_point_root, "field 'llUsePointRoot'", LinearLayout.class);
    target.cbUseCoupons = Utils.findRequiredViewAsType(source, R.id.cb_use_coupons, "field 'cbUseCoupons'", CheckBox.class);
    // The Spinner is bound with no adapter attached here, so it has no entries until one is set on
    // it.
    target.spinnerUseCoupon = Utils.findRequiredViewAsType(source, R.id.spinner_use_coupon, "field 'spinnerUseCoupon'", Spinner.class);
    target.rlUseCoupon = Utils.findRequiredViewAsType(source, R.id.rl_use_coupon, "field 'rlUseCoupon'", RelativeLayout.class);
    target.llUseCouponsPolicy = Utils.findRequiredViewAsType(source, R.id.ll_use_coupons_policy, "field 'llUseCouponsPolicy'", LinearLayout.class);
    target.llUseCouponsRoot = Utils.findRequiredViewAsType(source, R.id.ll_use_coupons_root, "field 'llUseCouponsRoot'", LinearLayout.class);
    target.cbUseCouponCodes = Utils.findRequiredViewAsType(source, R.id.cb_use_coupon_codes, "field 'cbUseCouponCodes'", CheckBox.class);
    target.tvUseCouponsScanner = Utils.findRequiredViewAsType(source, R.id.tv_use_coupons_scanner, "field 'tvUseCouponsScanner'", TextView.class);
    target.etUseCouponCodes = Utils.findRequiredViewAsType(source, R.id.et_use_coupon_codes, "field 'etUseCouponCodes'", EditText.class);
    target.tvUseCouponCodes = Utils.findRequiredViewAsType(source, R.id.tv_use_coupon_codes, "field 'tvUseCouponCodes'", TextView.class);
    target.llUseCouponCodes = Utils.findRequiredViewAsType(source, R.id.ll_use_coupon_codes, "field 'llUseCouponCodes'", LinearLayout.class);
    target.llUseCouponCodesPolicy = Utils.findRequiredViewAsType(source, R.id.ll_use_coupon_codes_policy, "field 'llUseCouponCodesPolicy'", LinearLayout.class);
    target.llUseCouponCodesRoot = Utils.findRequiredViewAsType(source, R.id.ll_use_coupon_codes_root, "field 'llUseCouponCodesRoot'", LinearLayout.class);
    target.cbAgreeService = Utils.findRequiredViewAsType(source, R.id.cb_agree_service, "field 'cbAgreeService'", CheckBox.class);
    target.acceptServiceTv = Utils.findRequiredViewAsType(source, R.id.accept_service_tv, "field 'acceptServiceTv'", TextView.class);
    target.tvPromotionInfo = Utils.findRequiredViewAsType(source, R.id.tv_promotion_info, "field 'tvPromotionInfo'", TextView.class);
    target.orderAmountLb = Utils.findRequiredViewAsType(source, R.id.order_amount_lb, "field 'orderAmountLb'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    // btnSubmitOrder likewise gets no click listener in this constructor.
    target.btnSubmitOrder = Utils.findRequiredViewAsType(source, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
    target.llCrowdfundingInfo = Utils.findRequiredViewAsType(source, R.id.ll_crowdfunding_info, "field 'llCrowdfundingInfo'", LinearLayout.class);
    target.tvCrowdfundingInfo = Utils.findRequiredViewAsType(source, R.id.tv_crowdfunding_info, "field 'tvCrowdfundingInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    CrowdfundingOrderConfirmFooterView target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing, so
    // each binding instance can be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference means this binding no longer keeps the footer, and through it
    // all of its views, reachable.
    this.target = null;

    // Nulls the same fields the constructor set, in the same order. A field added to the
    // constructor needs a matching line here, or that view stays referenced by the footer after
    // unbind.
    target.tvPvCodeDesc = null;
    target.tvPvCodeCancel = null;
    target.ivArrow = null;
    target.rlPvCode = null;
    target.tvSelectDispatch = null;
    target.rvDispatch = null;
    target.llDispatchSelect = null;
    target.tvFullSiteCoupon = null;
    target.tvFullSiteCouponMoney = null;
    target.rlFullSiteCoupon = null;
    target.cbUsePoint = null;
    target.etExchangePoints = null;
    target.tvPointsReplace = null;
    target.tvUsePointPolicy = null;
    target.llUsePointsPolicy = null;
    target.llUsePointRoot = null;
    target.cbUseCoupons = null;
    target.spinnerUseCoupon = null;
    target.rlUseCoupon = null;
    target.llUseCouponsPolicy = null;
    target.llUseCouponsRoot = null;
    target.cbUseCouponCodes = null;
    target.tvUseCouponsScanner = null;
    target.etUseCouponCodes = null;
    target.tvUseCouponCodes = null;
    target.llUseCouponCodes = null;
    target.llUseCouponCodesPolicy = null;
    target.llUseCouponCodesRoot = null;
    target.cbAgreeService = null;
    target.acceptServiceTv = null;
    target.tvPromotionInfo = null;
    target.orderAmountLb = null;
    target.tvOrderAmount = null;
    target.btnSubmitOrder = null;
    target.llCrowdfundingInfo = null;
    target.tvCrowdfundingInfo = null;
  }
}
