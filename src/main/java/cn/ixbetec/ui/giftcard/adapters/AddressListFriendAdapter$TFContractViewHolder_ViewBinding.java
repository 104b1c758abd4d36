/*
 * Binds the single count text of a TFContractViewHolder header row and releases it in unbind. A
 * second unbind throws IllegalStateException because the first one nulls the target.
 */
package cn.ixbetec.ui.giftcard.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class AddressListFriendAdapter$TFContractViewHolder_ViewBinding implements Unbinder {
  private AddressListFriendAdapter.TFContractViewHolder target;

  public AddressListFriendAdapter$TFContractViewHolder_ViewBinding(AddressListFriendAdapter.TFContractViewHolder target,
      View source) {
    this.target = target;

    // The header layout reuses the contact-number id for its count text, so that id must exist in
    // the header layout too.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressListFriendAdapter.TFContractViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
  }
}
