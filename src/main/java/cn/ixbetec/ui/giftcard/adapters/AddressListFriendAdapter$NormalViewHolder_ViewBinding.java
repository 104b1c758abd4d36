/*
 * Connects the four views of a NormalViewHolder row to its fields when the binding is created from
 * the row's root view. unbind clears those fields again. The binding keeps its holder until
 * unbind, and because unbind nulls that reference, it can run only once.
 */
package cn.ixbetec.ui.giftcard.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class AddressListFriendAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private AddressListFriendAdapter.NormalViewHolder target;

  public AddressListFriendAdapter$NormalViewHolder_ViewBinding(AddressListFriendAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if the layout lacks the id or
    // the view is of another class. The plain-contact row layout must therefore contain all four
    // ids.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_contract_avatar, "field 'avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'tv_number'", TextView.class);
    target.tv_appreciate = Utils.findRequiredViewAsType(source, R.id.tv_appreciate, "field 'tv_appreciate'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressListFriendAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tv_name = null;
    target.tv_number = null;
    target.tv_appreciate = null;
  }
}
