/*
 * Binds the single header TextView of a LetterViewHolder from its row view and releases it on
 * unbind, throwing if unbind is called a second time.
 */
package cn.ixbetec.ui.views.letterlistview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ContactListAdapter$LetterViewHolder_ViewBinding implements Unbinder {
   private ContactListAdapter.LetterViewHolder target;

   public ContactListAdapter$LetterViewHolder_ViewBinding(ContactListAdapter.LetterViewHolder target, View source) {
      this.target = target;

      // Throws if the layout has no TextView with this id.
      target.tv = Utils.findRequiredViewAsType(source, R.id.letter_listview_item_tv, "field 'tv'", TextView.class);
   }

   @Override
   public void unbind() {
      ContactListAdapter.LetterViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tv = null;
   }
}
