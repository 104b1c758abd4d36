/*
 * Fills a ContactListAdapter.ContainerViewHolder with the five child views of one contact row,
 * looked up by resource id inside the row view, and sets those fields back to null on unbind.
 */
package cn.ixbetec.ui.circle.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ContactListAdapter$ContainerViewHolder_ViewBinding implements Unbinder {
  private ContactListAdapter.ContainerViewHolder target;

  public ContactListAdapter$ContainerViewHolder_ViewBinding(ContactListAdapter.ContainerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is absent or the view has
    // another type, so the row layout must contain all five views.
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.letter_listview_item_tv_userName, "field 'tv_userName'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.letter_listview_item_userIcon, "field 'userIcon'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.letter_listview_item_cb, "field 'checkBox'", CheckBox.class);
    target.tvPhoneNumberCircle = Utils.findRequiredViewAsType(source, R.id.tv_phone_number1, "field 'tvPhoneNumberCircle'", TextView.class);
    target.tvPhoneNumberLocal = Utils.findRequiredViewAsType(source, R.id.tv_phone_number2, "field 'tvPhoneNumberLocal'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactListAdapter.ContainerViewHolder target = this.target;
    // The binding can be cleared once only: target is nulled before the fields, so a second unbind
    // throws here instead of touching a detached holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_userName = null;
    target.userIcon = null;
    target.checkBox = null;
    target.tvPhoneNumberCircle = null;
    target.tvPhoneNumberLocal = null;
  }
}
