/*
 * Fills a ContactsItemsAdapter.CircleContactsViewHolder with the avatar, delete icon, avatar frame
 * and name views found by id in the item view, and nulls those four fields on unbind.
 */
package cn.ixbetec.ui.circle.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ContactsItemsAdapter$CircleContactsViewHolder_ViewBinding implements Unbinder {
  private ContactsItemsAdapter.CircleContactsViewHolder target;

  public ContactsItemsAdapter$CircleContactsViewHolder_ViewBinding(
      ContactsItemsAdapter.CircleContactsViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws with the field name when the id is missing or the view type
    // differs, so item_add_admire must contain all four views.
    target.ivAdmireHead = Utils.findRequiredViewAsType(source, R.id.iv_admire_head, "field 'ivAdmireHead'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.flAdmireHead = Utils.findRequiredViewAsType(source, R.id.fl_admire_head, "field 'flAdmireHead'", FrameLayout.class);
    target.tvAdmireName = Utils.findRequiredViewAsType(source, R.id.tv_admire_name, "field 'tvAdmireName'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactsItemsAdapter.CircleContactsViewHolder target = this.target;
    // Nulling target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdmireHead = null;
    target.ivDelete = null;
    target.flAdmireHead = null;
    target.tvAdmireName = null;
  }
}
