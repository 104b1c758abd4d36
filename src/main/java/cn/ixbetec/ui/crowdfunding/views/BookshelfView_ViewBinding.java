/*
 * Fills BookshelfView's grid field from an inflated view and clears it again on unbind.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.NoScrollGridView;

public class BookshelfView_ViewBinding implements Unbinder {
  private BookshelfView target;

  public BookshelfView_ViewBinding(BookshelfView target, View source) {
    this.target = target;

    // Checks both the id and the class, and throws IllegalStateException naming the field when
    // either does not match.
    target.gvBookshelf = Utils.findRequiredViewAsType(source, R.id.gv_bookshelf, "field 'gvBookshelf'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    BookshelfView target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvBookshelf = null;
  }
}
