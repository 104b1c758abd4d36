/*
 * ButterKnife binding that fills the activity's toolbar field from the layout and clears it on
 * unbind.
 */
package cn.ixbetec.ui.giftcard.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class AddressListFriendActivity_ViewBinding implements Unbinder {
  private AddressListFriendActivity target;

  public AddressListFriendActivity_ViewBinding(AddressListFriendActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AddressListFriendActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
