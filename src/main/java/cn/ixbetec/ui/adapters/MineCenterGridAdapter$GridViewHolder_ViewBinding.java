/*
 * Looks up the icon, title and message-count views of one grid cell by resource ID and stores them
 * in the holder's fields, then clears those fields on unbind so the holder stops referencing the
 * cell's views.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class MineCenterGridAdapter$GridViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, so a second unbind call fails at the check
   * below.
   */
  private MineCenterGridAdapter.GridViewHolder target;

  public MineCenterGridAdapter$GridViewHolder_ViewBinding(MineCenterGridAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the ID is absent from the cell view or the view is not of
    // the requested class.
    target.ivMineNav = Utils.findRequiredViewAsType(source, R.id.iv_mine_nav, "field 'ivMineNav'", ImageView.class);
    target.tvMineNav = Utils.findRequiredViewAsType(source, R.id.tv_mine_nav, "field 'tvMineNav'", TextView.class);
    target.ivMsgTip = Utils.findRequiredViewAsType(source, R.id.iv_msg_tip, "field 'ivMsgTip'", TextView.class);
  }

  @Override
  public void unbind() {
    MineCenterGridAdapter.GridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMineNav = null;
    target.tvMineNav = null;
    target.ivMsgTip = null;
  }
}
