/*
 * Connects BookCoverModuleFragment to its layout. The constructor finds the RecyclerView with id
 * bookcreateone_modulelist in the inflated view and stores it in the fragment's field. unbind
 * clears that field and drops the fragment reference.
 */
package cn.ixbetec.ui.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class BookCoverModuleFragment_ViewBinding implements Unbinder {
  private BookCoverModuleFragment target;

  @UiThread
  public BookCoverModuleFragment_ViewBinding(BookCoverModuleFragment target, View source) {
    this.target = target;

    // Butter Knife throws here when the view is missing or is not a RecyclerView.
    target.mModuleRecyclerView = Utils.findRequiredViewAsType(source, R.id.bookcreateone_modulelist, "field 'mModuleRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookCoverModuleFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModuleRecyclerView = null;
  }
}
