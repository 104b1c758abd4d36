/*
 * Holds the view lookups for one bookshelf row: the constructor finds each child view of the row
 * by id and stores it on the holder, and unbind clears those references so the holder no longer
 * points at the row's views.
 */
package cn.ixbetec.ui.crowdfunding.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.BookCoverImage;

public class BookShelfAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookShelfAdapter.ViewHolder target;

  public BookShelfAdapter$ViewHolder_ViewBinding(BookShelfAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class,
    // so the row layout must contain all four views.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", BookCoverImage.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvPut2bookshelf = Utils.findRequiredViewAsType(source, R.id.tv_put2bookshelf, "field 'tvPut2bookshelf'", TextView.class);
  }

  @Override
  public void unbind() {
    BookShelfAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvPut2bookshelf = null;
  }
}
