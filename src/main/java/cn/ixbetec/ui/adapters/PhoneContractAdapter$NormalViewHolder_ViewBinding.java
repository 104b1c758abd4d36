/*
 * Looks up the avatar, name, number and appreciate views of a contact row that has no divider,
 * stores them in the holder, and nulls them again on unbind.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class PhoneContractAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind throws because of this.
   */
  private PhoneContractAdapter.NormalViewHolder target;

  public PhoneContractAdapter$NormalViewHolder_ViewBinding(
      PhoneContractAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // These use the same IDs as the divider-row holder. A row layout lacking any of them, or
    // holding the wrong view class, makes the lookup throw.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_contract_avatar, "field 'avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'tv_number'", TextView.class);
    target.tv_appreciate = Utils.findRequiredViewAsType(source, R.id.tv_appreciate, "field 'tv_appreciate'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneContractAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tv_name = null;
    target.tv_number = null;
    target.tv_appreciate = null;
  }
}
