/*
 * Wires the one tag-name TextView of a BookTagAdapter row holder to its view in the inflated row.
 * The constructor looks the view up by id and stores it on the holder; unbind clears both the
 * field and the stored holder.
 */
package cn.ixbetec.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class BookTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookTagAdapter.ViewHolder target;

  public BookTagAdapter$ViewHolder_ViewBinding(BookTagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
  }

  @Override
  public void unbind() {
    BookTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored holder first means a second unbind finds it empty and throws above, so
    // each binding can be released only once.
    this.target = null;

    target.tvTagName = null;
  }
}
