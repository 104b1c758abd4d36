/*
 * Connects the nine view fields of MsgAdapter.ViewHolder to the widgets of one inflated row, and
 * clears them again. The constructor looks up each field's id inside source and assigns the cast
 * result directly to the holder field. That is why those fields are package-private and not final.
 * unbind nulls the same nine fields and may run only once per binding.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class MsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which marks the binding as spent.
   */
  private MsgAdapter.ViewHolder target;

  public MsgAdapter$ViewHolder_ViewBinding(MsgAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from source or
    // the view is not of the requested class. A layout lacking any of these ids therefore fails as
    // soon as the row is bound.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvNewestMsg = Utils.findRequiredViewAsType(source, R.id.tvNewestMsg, "field 'tvNewestMsg'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tvComments, "field 'tvComments'", TextView.class);
    target.llApply = Utils.findRequiredViewAsType(source, R.id.llApply, "field 'llApply'", LinearLayout.class);
    target.tvApplyState = Utils.findRequiredViewAsType(source, R.id.tvApplyState, "field 'tvApplyState'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tvAgree, "field 'tvAgree'", TextView.class);
    target.tvDecline = Utils.findRequiredViewAsType(source, R.id.tvDecline, "field 'tvDecline'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvUserName = null;
    target.tvNewestMsg = null;
    target.tvTime = null;
    target.tvComments = null;
    target.llApply = null;
    target.tvApplyState = null;
    target.tvAgree = null;
    target.tvDecline = null;
  }
}
