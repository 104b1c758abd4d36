/*
 * Binds the friend-row ViewHolder to the views it shows: an avatar, a name, a number, an action
 * text and a divider. unbind nulls every one of them. Calling unbind twice throws
 * IllegalStateException, because the stored target is cleared on the first call.
 */
package cn.ixbetec.ui.giftcard.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class AddressListFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressListFriendAdapter.ViewHolder target;

  public AddressListFriendAdapter$ViewHolder_ViewBinding(AddressListFriendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_contract_avatar, "field 'avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'tv_number'", TextView.class);
    target.tv_appreciate = Utils.findRequiredViewAsType(source, R.id.tv_appreciate, "field 'tv_appreciate'", TextView.class);
    // The divider is fetched as a plain View with no class check, unlike the four typed lookups
    // above. It is still required, so a layout without divider_view fails here.
    target.divider = Utils.findRequiredView(source, R.id.divider_view, "field 'divider'");
  }

  @Override
  public void unbind() {
    AddressListFriendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tv_name = null;
    target.tv_number = null;
    target.tv_appreciate = null;
    target.divider = null;
  }
}
