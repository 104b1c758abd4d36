/*
 * Looks up the grid cell's ImageView by id in the cell view and stores it in
 * GridViewHolder.ivMineNav; unbind sets it back to null.
 */
package cn.ixbetec.ui.albumbook.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class RecyclerGridAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private RecyclerGridAdapter.GridViewHolder target;

  public RecyclerGridAdapter$GridViewHolder_ViewBinding(RecyclerGridAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    target.ivMineNav = Utils.findRequiredViewAsType(source, R.id.iv_mine_nav, "field 'ivMineNav'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecyclerGridAdapter.GridViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMineNav = null;
  }
}
