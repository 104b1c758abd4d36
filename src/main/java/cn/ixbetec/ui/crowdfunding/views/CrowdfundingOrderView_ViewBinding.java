/*
 * Connects the fields of a CrowdfundingOrderView to views in an inflated tree and later
 * disconnects them. The constructor receives the target and the root view, looks up each id under
 * that root and assigns the match to the field of the same name; ButterKnife.bind in
 * CrowdfundingOrderView.getView is what leads here. unbind clears the stored target and then sets
 * each of those fields back to null, so the target no longer references the views.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

/**
 * Implements Unbinder so the handle returned from binding can later release the views.
 */
public class CrowdfundingOrderView_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; it is null after unbind, which is how a second
   * unbind is detected.
   */
  private CrowdfundingOrderView target;

  /**
   * Each lookup fails at once if the id is missing under source or the view is of another class,
   * so a layout lacking any of these ids is rejected when binding rather than at first use.
   */
  public CrowdfundingOrderView_ViewBinding(CrowdfundingOrderView target, View source) {
    this.target = target;

    // The text argument only names the field in the error message raised when the lookup fails.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.bookPrintNumberMinusIb = Utils.findRequiredViewAsType(source, R.id.book_print_number_minus_ib, "field 'bookPrintNumberMinusIb'", ImageButton.class);
    target.bookPrintNumberEt = Utils.findRequiredViewAsType(source, R.id.book_print_number_et, "field 'bookPrintNumberEt'", EditText.class);
    target.bookPrintNumberPlusIb = Utils.findRequiredViewAsType(source, R.id.book_print_number_plus_ib, "field 'bookPrintNumberPlusIb'", ImageButton.class);
    target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'ivBookCover'", RatioImageView.class);
    target.flCover = Utils.findRequiredViewAsType(source, R.id.fl_cover, "field 'flCover'", RelativeLayout.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    target.rlHeaderCover = Utils.findRequiredViewAsType(source, R.id.rl_header_cover, "field 'rlHeaderCover'", RelativeLayout.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tvBookTitle'", TextView.class);
    target.tvBookDecoration = Utils.findRequiredViewAsType(source, R.id.tv_book_decoration, "field 'tvBookDecoration'", TextView.class);
    target.tvBookPageCount = Utils.findRequiredViewAsType(source, R.id.tv_book_page_count, "field 'tvBookPageCount'", TextView.class);
    target.tvChipsCount = Utils.findRequiredViewAsType(source, R.id.tv_chips_count, "field 'tvChipsCount'", TextView.class);
    target.tvBookOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_book_origin_price, "field 'tvBookOriginPrice'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvCurrentCrowdfundingPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_crowdfunding_price, "field 'tvCurrentCrowdfundingPrice'", TextView.class);
    target.tvEachPreOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_each_pre_order_price, "field 'tvEachPreOrderPrice'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvOrderNotice = Utils.findRequiredViewAsType(source, R.id.tv_order_notice, "field 'tvOrderNotice'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvReservationPrice = Utils.findRequiredViewAsType(source, R.id.tv_reservation_price, "field 'tvReservationPrice'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.countDownTv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'countDownTv'", TextView.class);
    target.llWaitPay = Utils.findRequiredViewAsType(source, R.id.ll_wait_pay, "field 'llWaitPay'", LinearLayout.class);
    target.flBtnOk = Utils.findRequiredViewAsType(source, R.id.fl_btn_ok, "field 'flBtnOk'", FrameLayout.class);
    target.llBookNum = Utils.findRequiredViewAsType(source, R.id.ll_book_num, "field 'llBookNum'", LinearLayout.class);
    target.llBookNumInfo = Utils.findRequiredViewAsType(source, R.id.ll_book_num_info, "field 'llBookNumInfo'", LinearLayout.class);
    target.tvReservationLabel = Utils.findRequiredViewAsType(source, R.id.tv_reservation_label, "field 'tvReservationLabel'", TextView.class);
    target.tvWaitPayLabel = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_label, "field 'tvWaitPayLabel'", TextView.class);
    // A plain lookup without a type check, since viewGround and viewBottom are declared as View.
    target.viewGround = Utils.findRequiredView(source, R.id.view_ground, "field 'viewGround'");
    target.ivCalendarTop = Utils.findRequiredViewAsType(source, R.id.iv_calendar_top, "field 'ivCalendarTop'", ImageView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing the target first makes a second unbind throw instead of clearing the
    // fields twice.
    CrowdfundingOrderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, in the same order; any use of them on the target
    // after this fails.
    target.progressBar = null;
    target.tvPrice = null;
    target.ivClose = null;
    target.bookPrintNumberMinusIb = null;
    target.bookPrintNumberEt = null;
    target.bookPrintNumberPlusIb = null;
    target.ivBookCover = null;
    target.flCover = null;
    target.rlCover = null;
    target.rlHeaderCover = null;
    target.tvBookTitle = null;
    target.tvBookDecoration = null;
    target.tvBookPageCount = null;
    target.tvChipsCount = null;
    target.tvBookOriginPrice = null;
    target.tvCurrentPrice = null;
    target.tvCurrentCrowdfundingPrice = null;
    target.tvEachPreOrderPrice = null;
    target.tvOrderCount = null;
    target.tvBalance = null;
    target.tvOrderNotice = null;
    target.etMobile = null;
    target.tvReservationPrice = null;
    target.tvButton = null;
    target.countDownTv = null;
    target.llWaitPay = null;
    target.flBtnOk = null;
    target.llBookNum = null;
    target.llBookNumInfo = null;
    target.tvReservationLabel = null;
    target.tvWaitPayLabel = null;
    target.viewGround = null;
    target.ivCalendarTop = null;
    target.viewBottom = null;
    target.tvLimit = null;
  }
}
