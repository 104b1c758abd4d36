/*
 * Fills each view field of a circle item holder from its inflated layout by resource id, and
 * releases them all on unbind. The layout must contain every listed id with a matching widget
 * type, because each lookup is required. unbind keeps the holder reference only until its first
 * call: it nulls that reference before clearing the fields, so a repeated call fails fast with
 * IllegalStateException instead of quietly doing nothing.
 */
package cn.ixbetec.ui.circle.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class TimeCircleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeCircleAdapter.ViewHolder target;

  public TimeCircleAdapter$ViewHolder_ViewBinding(TimeCircleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is absent or the view has
    // another type, so a layout that no longer matches fails here, when the holder is bound.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNewCount = Utils.findRequiredViewAsType(source, R.id.tv_new_count, "field 'tvNewCount'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupId = Utils.findRequiredViewAsType(source, R.id.tv_group_id, "field 'tvGroupId'", TextView.class);
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tvMemberCount'", TextView.class);
    target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvCancelApply = Utils.findRequiredViewAsType(source, R.id.tv_cancel_apply, "field 'tvCancelApply'", TextView.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
    target.tvSetDisappear = Utils.findRequiredViewAsType(source, R.id.tv_set_disappear, "field 'tvSetDisappear'", TextView.class);
    target.llPending = Utils.findRequiredViewAsType(source, R.id.ll_pending, "field 'llPending'", LinearLayout.class);
    target.llReject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TimeCircleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the check above catches any second call.
    this.target = null;

    // Clearing every field lets the holder drop its references to the item views once it is
    // unbound.
    target.ivCover = null;
    target.ivAvatar = null;
    target.tvNewCount = null;
    target.tvGroupName = null;
    target.tvGroupId = null;
    target.tvMemberCount = null;
    target.tvImageCount = null;
    target.rlContent = null;
    target.tvCancelApply = null;
    target.tvAgain = null;
    target.tvSetDisappear = null;
    target.llPending = null;
    target.llReject = null;
  }
}
