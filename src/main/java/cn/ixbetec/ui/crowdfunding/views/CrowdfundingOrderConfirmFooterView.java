/*
 * Wraps a footer for a crowdfunding order-confirmation page, inflated on first use. It binds the
 * dispatch list, order summary, service agreement, points, coupon-code, coupon and full-site
 * coupon views. Call setActivity before getView, and getView before any other method, since they
 * all use the fields bound there. Callers drive the dispatch list through the returned
 * RecyclerView and read the agreement from the returned check box.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

public class CrowdfundingOrderConfirmFooterView {
    /**
     * Dispatch choice: the row container, its label and the list that holds the options.
     */
    @BindView(R.id.ll_dispatch_select)
    LinearLayout llDispatchSelect;
    @BindView(R.id.tv_select_dispatch)
    TextView tvSelectDispatch;
    @BindView(R.id.rv_dispatch)
    RecyclerView rvDispatch;
    /**
     * Summary rows: the crowdfunding message, the order amount and its label, the promotion text
     * and the submit button.
     */
    @BindView(R.id.ll_crowdfunding_info)
    LinearLayout llCrowdfundingInfo;
    @BindView(R.id.tv_crowdfunding_info)
    TextView tvCrowdfundingInfo;
    @BindView(R.id.order_amount_lb)
    TextView orderAmountLb;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_promotion_info)
    TextView tvPromotionInfo;
    @BindView(R.id.btn_submit_order)
    Button btnSubmitOrder;
    /**
     * The pv code row with its description and cancel text, then the service terms text with its
     * agreement check box.
     */
    @BindView(R.id.rl_pv_code)
    RelativeLayout rlPvCode;
    @BindView(R.id.tv_pv_code_desc)
    TextView tvPvCodeDesc;
    @BindView(R.id.tv_pv_code_cancel)
    TextView tvPvCodeCancel;
    @BindView(R.id.accept_service_tv)
    TextView acceptServiceTv;
    @BindView(R.id.cb_agree_service)
    CheckBox cbAgreeService;

    /**
     * Points row: the entry field, its replacement text, the use check box, and the policy and
     * root containers.
     */
    @BindView(R.id.et_exchange_points)
    EditText etExchangePoints;
    @BindView(R.id.tv_points_replace)
    TextView tvPointsReplace;
    @BindView(R.id.cb_use_point)
    CheckBox cbUsePoint;
    @BindView(R.id.tv_use_point_policy)
    TextView tvUsePointPolicy;
    @BindView(R.id.ll_use_points_policy)
    LinearLayout llUsePointsPolicy;
    @BindView(R.id.ll_use_point_root)
    LinearLayout llUsePointRoot;

    /**
     * Coupon-code row: the entry field, its label, the check box, and the policy and root
     * containers.
     */
    @BindView(R.id.et_use_coupon_codes)
    EditText etUseCouponCodes;
    @BindView(R.id.tv_use_coupon_codes)
    TextView tvUseCouponCodes;
    @BindView(R.id.cb_use_coupon_codes)
    CheckBox cbUseCouponCodes;
    @BindView(R.id.ll_use_coupon_codes)
    LinearLayout llUseCouponCodes;
    @BindView(R.id.ll_use_coupon_codes_policy)
    LinearLayout llUseCouponCodesPolicy;
    @BindView(R.id.ll_use_coupon_codes_root)
    LinearLayout llUseCouponCodesRoot;

    /**
     * Coupon row: the selection spinner, the scanner text, the check box, the policy and root
     * containers, and the enclosing layout.
     */
    @BindView(R.id.spinner_use_coupon)
    Spinner spinnerUseCoupon;
    @BindView(R.id.tv_use_coupons_scanner)
    TextView tvUseCouponsScanner;
    @BindView(R.id.cb_use_coupons)
    CheckBox cbUseCoupons;
    @BindView(R.id.ll_use_coupons_policy)
    LinearLayout llUseCouponsPolicy;
    @BindView(R.id.ll_use_coupons_root)
    LinearLayout llUseCouponsRoot;
    @BindView(R.id.rl_use_coupon)
    RelativeLayout rlUseCoupon;

    /**
     * Full-site coupon row: the amount and label texts, its container and an arrow image.
     */
    @BindView(R.id.tv_full_site_coupon_money)
    TextView tvFullSiteCouponMoney;
    @BindView(R.id.tv_full_site_coupon)
    TextView tvFullSiteCoupon;
    @BindView(R.id.rl_full_site_coupon)
    RelativeLayout rlFullSiteCoupon;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;

    /**
     * Protected, so subclasses share the cached view and the activity.
     */
    protected View view;
    protected BasePresenterAppCompatActivity activity;

    public void setActivity(BasePresenterAppCompatActivity activity) {
        this.activity = activity;
    }

    public View getView() {
        // Inflates only on the first call; later calls return the same view.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.layout_crowdfunding_order_confirm_footer, null, false);
            ButterKnife.bind(this, view);
        }
        return view;
    }

    /**
     * Returns null if called before getView.
     */
    public RecyclerView getDispatchList() {
        return rvDispatch;
    }

    /**
     * GONE removes the row from layout, leaving no empty space; false makes it VISIBLE again.
     */
    public void setDispatchSelectHidden(boolean isHidden) {
        if (isHidden) {
            llDispatchSelect.setVisibility(View.GONE);
        } else {
            llDispatchSelect.setVisibility(View.VISIBLE);
        }
    }

    public void setCrowdfundingInfo(CharSequence msg) {
        tvCrowdfundingInfo.setText(msg);
    }

    public void setOrderAmount(String amount) {
        tvOrderAmount.setText(amount);
    }

    /**
     * Takes any of View.VISIBLE, INVISIBLE or GONE, unlike setDispatchSelectHidden, which only
     * switches between GONE and VISIBLE.
     */
    public void setDispatchSelectVisibility(int visibility) {
        llDispatchSelect.setVisibility(visibility);
    }

    /**
     * Hands out the bound check box itself, so callers can read or change its checked state.
     */
    public CheckBox getAgreeServiceCheckBox() {
        return cbAgreeService;
    }
}
