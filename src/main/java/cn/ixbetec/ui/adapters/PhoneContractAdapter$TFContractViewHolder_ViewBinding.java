/*
 * Binds the single number text view of the TF row into its holder and clears it on unbind.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class PhoneContractAdapter$TFContractViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, so unbinding twice throws.
   */
  private PhoneContractAdapter.TFContractViewHolder target;

  public PhoneContractAdapter$TFContractViewHolder_ViewBinding(
      PhoneContractAdapter.TFContractViewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks this ID or the view is not a TextView.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneContractAdapter.TFContractViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
  }
}
