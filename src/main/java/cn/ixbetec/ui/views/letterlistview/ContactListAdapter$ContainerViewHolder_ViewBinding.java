/*
 * Binds the three views of a contact row into a ContainerViewHolder and clears them again on
 * unbind; Butter Knife's findRequiredViewAsType throws if a view id is missing or the view has
 * another type.
 */
package cn.ixbetec.ui.views.letterlistview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ContactListAdapter$ContainerViewHolder_ViewBinding implements Unbinder {
   private ContactListAdapter.ContainerViewHolder target;

   public ContactListAdapter$ContainerViewHolder_ViewBinding(ContactListAdapter.ContainerViewHolder target, View source) {
      this.target = target;

      target.tv_userName = Utils.findRequiredViewAsType(source, R.id.letter_listview_item_tv_userName, "field 'tv_userName'", TextView.class);
      target.userIcon = Utils.findRequiredViewAsType(source, R.id.letter_listview_item_userIcon, "field 'userIcon'", ImageView.class);
      target.checkBox = Utils.findRequiredViewAsType(source, R.id.letter_listview_item_cb, "field 'checkBox'", CheckBox.class);
   }

   @Override
   public void unbind() {
      ContactListAdapter.ContainerViewHolder target = this.target;
      // A second unbind finds target already null and fails here, so each binding can be released
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling the fields drops the holder's references to the row views.
      target.tv_userName = null;
      target.userIcon = null;
      target.checkBox = null;
   }
}
