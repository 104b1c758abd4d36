/*
 * Binds TimeCircleHeaderView's annotated fields to views in its inflated layout and clears them
 * again. The constructor assigns every field from source by id, checking each view's type, and
 * unbind nulls the same fields and the target reference. Both lists have to stay in step with the
 * @BindView fields in the header view.
 */
package cn.ixbetec.ui.circle.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TimeCircleHeaderView_ViewBinding implements Unbinder {
  private TimeCircleHeaderView target;

  /**
   * Each lookup fails with an error naming the field if the id is absent from source or the view
   * has another type, so a layout change that drops or retypes one of these views breaks
   * construction of the header.
   */
  public TimeCircleHeaderView_ViewBinding(TimeCircleHeaderView target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvNewCount = Utils.findRequiredViewAsType(source, R.id.tv_new_count, "field 'tvNewCount'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvGroupId = Utils.findRequiredViewAsType(source, R.id.tv_group_id, "field 'tvGroupId'", TextView.class);
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tvMemberCount'", TextView.class);
    target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvCancelApply = Utils.findRequiredViewAsType(source, R.id.tv_cancel_apply, "field 'tvCancelApply'", TextView.class);
    target.llPending = Utils.findRequiredViewAsType(source, R.id.ll_pending, "field 'llPending'", LinearLayout.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
    target.tvSetDisappear = Utils.findRequiredViewAsType(source, R.id.tv_set_disappear, "field 'tvSetDisappear'", TextView.class);
    target.llReject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeBook = Utils.findRequiredViewAsType(source, R.id.tv_time_book, "field 'tvTimeBook'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeCircleHeaderView target = this.target;
    // Clearing target before the fields makes unbind single-use: a second call finds null and
    // throws instead of nulling an already released view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the header's references to its child views; any header method that uses them
    // afterwards, such as setData, would hit a NullPointerException.
    target.ivCover = null;
    target.tvNewCount = null;
    target.tvGroupName = null;
    target.ivAvatar = null;
    target.tvGroupId = null;
    target.tvMemberCount = null;
    target.tvImageCount = null;
    target.rlContent = null;
    target.tvCancelApply = null;
    target.llPending = null;
    target.tvAgain = null;
    target.tvSetDisappear = null;
    target.llReject = null;
    target.tvTime = null;
    target.tvTimeBook = null;
    target.tvContacts = null;
  }
}
