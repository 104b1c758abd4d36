/*
 * Binds the cover thumbnail image into WxBookCoverModuleListAdapter.ModuleListViewHolder and
 * clears it on unbind, which may run once.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class WxBookCoverModuleListAdapter$ModuleListViewHolder_ViewBinding implements Unbinder {
  private WxBookCoverModuleListAdapter.ModuleListViewHolder target;

  public WxBookCoverModuleListAdapter$ModuleListViewHolder_ViewBinding(
      WxBookCoverModuleListAdapter.ModuleListViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if cover_thumbnail is absent from the row or is not an ImageView.
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.cover_thumbnail, "field 'mCoverImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    WxBookCoverModuleListAdapter.ModuleListViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImageView = null;
  }
}
