package cn.ixbetec.ui.giftcard.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

/**
 * Binds the purchase screen's views to BuyGiftCardFragment fields. Each id must exist in the
 * inflated layout with the declared type, or findRequiredViewAsType throws while binding.
 */
public class BuyGiftCardFragment_ViewBinding implements Unbinder {
  private BuyGiftCardFragment target;

  public BuyGiftCardFragment_ViewBinding(BuyGiftCardFragment target, View source) {
    this.target = target;

    // The quoted field name is what the exception reports when this view is missing or has another
    // type.
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recycler_view, "field 'contentRecyclerView'", RecyclerView.class);
    target.bookPrintNumberMinusIb = Utils.findRequiredViewAsType(source, R.id.book_print_number_minus_ib, "field 'bookPrintNumberMinusIb'", ImageButton.class);
    target.bookPrintNumberEt = Utils.findRequiredViewAsType(source, R.id.book_print_number_et, "field 'bookPrintNumberEt'", EditText.class);
    target.bookPrintNumberPlusIb = Utils.findRequiredViewAsType(source, R.id.book_print_number_plus_ib, "field 'bookPrintNumberPlusIb'", ImageButton.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.ivBuyEcard = Utils.findRequiredViewAsType(source, R.id.iv_buy_ecard, "field 'ivBuyEcard'", ImageView.class);
    target.rlBuyEcard = Utils.findRequiredViewAsType(source, R.id.rl_buy_ecard, "field 'rlBuyEcard'", RelativeLayout.class);
    target.ivBuyRelcard = Utils.findRequiredViewAsType(source, R.id.iv_buy_relcard, "field 'ivBuyRelcard'", ImageView.class);
    target.rlBuyRelcard = Utils.findRequiredViewAsType(source, R.id.rl_buy_relcard, "field 'rlBuyRelcard'", RelativeLayout.class);
    target.textAddAddress = Utils.findRequiredViewAsType(source, R.id.text_add_address, "field 'textAddAddress'", TextView.class);
    target.bookRecevierLabelTv = Utils.findRequiredViewAsType(source, R.id.book_recevier_label_tv, "field 'bookRecevierLabelTv'", TextView.class);
    target.bookRecevierTv = Utils.findRequiredViewAsType(source, R.id.book_recevier_tv, "field 'bookRecevierTv'", TextView.class);
    target.bookReceiverPhoneTv = Utils.findRequiredViewAsType(source, R.id.book_receiver_phone_tv, "field 'bookReceiverPhoneTv'", TextView.class);
    target.bookReceiverAddressTv = Utils.findRequiredViewAsType(source, R.id.book_receiver_address_tv, "field 'bookReceiverAddressTv'", TextView.class);
    target.rlAddressInfo = Utils.findRequiredViewAsType(source, R.id.rl_address_info, "field 'rlAddressInfo'", RelativeLayout.class);
    target.tvSelectDispatch = Utils.findRequiredViewAsType(source, R.id.tv_select_dispatch, "field 'tvSelectDispatch'", TextView.class);
    target.rvDispatch = Utils.findRequiredViewAsType(source, R.id.rv_dispatch, "field 'rvDispatch'", RecyclerView.class);
    target.llDispatchSelect = Utils.findRequiredViewAsType(source, R.id.ll_dispatch_select, "field 'llDispatchSelect'", LinearLayout.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.tvPayChar = Utils.findRequiredViewAsType(source, R.id.tv_pay_char, "field 'tvPayChar'", TextView.class);
    target.rlAddAddress = Utils.findRequiredViewAsType(source, R.id.rl_add_address, "field 'rlAddAddress'", RelativeLayout.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyGiftCardFragment target = this.target;
    // Each binder can be released only once; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the fragment is null. Any code that runs after
    // onDestroyView and touches one of them will throw a NullPointerException.
    target.contentRecyclerView = null;
    target.bookPrintNumberMinusIb = null;
    target.bookPrintNumberEt = null;
    target.bookPrintNumberPlusIb = null;
    target.tvPrice = null;
    target.tvBuy = null;
    target.llBuy = null;
    target.ivBuyEcard = null;
    target.rlBuyEcard = null;
    target.ivBuyRelcard = null;
    target.rlBuyRelcard = null;
    target.textAddAddress = null;
    target.bookRecevierLabelTv = null;
    target.bookRecevierTv = null;
    target.bookReceiverPhoneTv = null;
    target.bookReceiverAddressTv = null;
    target.rlAddressInfo = null;
    target.tvSelectDispatch = null;
    target.rvDispatch = null;
    target.llDispatchSelect = null;
    target.llCard = null;
    target.tvPayChar = null;
    target.rlAddAddress = null;
    target.tvStock = null;
  }
}
