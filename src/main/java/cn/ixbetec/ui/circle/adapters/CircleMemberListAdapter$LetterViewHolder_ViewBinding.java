/*
 * Binds the single text view of a letter header row in CircleMemberListAdapter and releases it on
 * unbind. It throws if the id is absent or not a TextView.
 */
package cn.ixbetec.ui.circle.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CircleMemberListAdapter$LetterViewHolder_ViewBinding implements Unbinder {
  private CircleMemberListAdapter.LetterViewHolder target;

  public CircleMemberListAdapter$LetterViewHolder_ViewBinding(
      CircleMemberListAdapter.LetterViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.letter_listview_item_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleMemberListAdapter.LetterViewHolder target = this.target;
    // Rejects repeated unbinding, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
