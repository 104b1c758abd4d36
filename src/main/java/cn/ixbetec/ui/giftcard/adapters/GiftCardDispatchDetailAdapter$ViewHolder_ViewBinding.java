/*
 * Binds the description and time text views of one dispatch detail row to a
 * GiftCardDispatchDetailAdapter.ViewHolder, and clears them again on unbind.
 */
package cn.ixbetec.ui.giftcard.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GiftCardDispatchDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftCardDispatchDetailAdapter.ViewHolder target;

  public GiftCardDispatchDetailAdapter$ViewHolder_ViewBinding(GiftCardDispatchDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the layout lacks that id.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftCardDispatchDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws. Clearing the fields drops the holder's hold on the row views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tvTime = null;
  }
}
