/*
 * Assigns the eight view fields of CrowdfundingOrderConfirmHeaderView by id from a source view and
 * clears them again on unbind. The constructor writes every field through required lookups, so a
 * missing or wrongly typed view throws IllegalStateException naming the field. unbind nulls the
 * same eight fields, forgets the target, and throws if it is called a second time.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CrowdfundingOrderConfirmHeaderView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private CrowdfundingOrderConfirmHeaderView target;

  public CrowdfundingOrderConfirmHeaderView_ViewBinding(
      CrowdfundingOrderConfirmHeaderView target, View source) {
    this.target = target;

    target.textAddAddress = Utils.findRequiredViewAsType(source, R.id.text_add_address, "field 'textAddAddress'", TextView.class);
    target.bookDeliveryAddressAddRl = Utils.findRequiredViewAsType(source, R.id.book_delivery_address_add_rl, "field 'bookDeliveryAddressAddRl'", RelativeLayout.class);
    target.bookRecevierLabelTv = Utils.findRequiredViewAsType(source, R.id.book_recevier_label_tv, "field 'bookRecevierLabelTv'", TextView.class);
    target.bookRecevierTv = Utils.findRequiredViewAsType(source, R.id.book_recevier_tv, "field 'bookRecevierTv'", TextView.class);
    target.bookReceiverPhoneTv = Utils.findRequiredViewAsType(source, R.id.book_receiver_phone_tv, "field 'bookReceiverPhoneTv'", TextView.class);
    target.bookReceiverAddressLabelTv = Utils.findRequiredViewAsType(source, R.id.book_receiver_address_label_tv, "field 'bookReceiverAddressLabelTv'", TextView.class);
    target.bookReceiverAddressTv = Utils.findRequiredViewAsType(source, R.id.book_receiver_address_tv, "field 'bookReceiverAddressTv'", TextView.class);
    target.bookDeliveryAddressInfoRl = Utils.findRequiredViewAsType(source, R.id.book_delivery_address_info_rl, "field 'bookDeliveryAddressInfoRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CrowdfundingOrderConfirmHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer keeps the header reachable and a
    // repeated unbind hits the check above.
    this.target = null;

    // Mirrors the constructor field for field; after this, the header's text and visibility
    // setters throw NullPointerException.
    target.textAddAddress = null;
    target.bookDeliveryAddressAddRl = null;
    target.bookRecevierLabelTv = null;
    target.bookRecevierTv = null;
    target.bookReceiverPhoneTv = null;
    target.bookReceiverAddressLabelTv = null;
    target.bookReceiverAddressTv = null;
    target.bookDeliveryAddressInfoRl = null;
  }
}
