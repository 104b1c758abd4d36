/*
 * Puts the single letter TextView of a section header row into a
 * ContactListAdapter.LetterViewHolder and clears that field on unbind.
 */
package cn.ixbetec.ui.circle.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ContactListAdapter$LetterViewHolder_ViewBinding implements Unbinder {
  private ContactListAdapter.LetterViewHolder target;

  public ContactListAdapter$LetterViewHolder_ViewBinding(ContactListAdapter.LetterViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.letter_listview_item_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactListAdapter.LetterViewHolder target = this.target;
    // Because target is already null after the first call, calling unbind again throws instead of
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
