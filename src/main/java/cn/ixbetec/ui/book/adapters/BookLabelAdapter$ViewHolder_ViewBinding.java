/*
 * Butter Knife binding that fills the label ViewHolder's tvLabel from the item view and clears it
 * again on unbind.
 */
package cn.ixbetec.ui.book.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class BookLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookLabelAdapter.ViewHolder target;

  public BookLabelAdapter$ViewHolder_ViewBinding(BookLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    BookLabelAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
