/*
 * Connects the cover image view of a module-list row: the constructor finds it by id in the row
 * and stores it on the holder, and unbind nulls that field again.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class BookCoverModuleListAdapter$ModuleListViewHolder_ViewBinding implements Unbinder {
  private BookCoverModuleListAdapter.ModuleListViewHolder target;

  public BookCoverModuleListAdapter$ModuleListViewHolder_ViewBinding(
      BookCoverModuleListAdapter.ModuleListViewHolder target, View source) {
    this.target = target;

    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.cover_thumbnail, "field 'mCoverImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BookCoverModuleListAdapter.ModuleListViewHolder target = this.target;
    // target is nulled below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImageView = null;
  }
}
