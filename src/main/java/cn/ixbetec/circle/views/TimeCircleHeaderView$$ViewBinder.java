/*
 * Implements ButterKnife.ViewBinder for TimeCircleHeaderView, wiring sixteen child views into the
 * target's package-visible fields. bind pairs each id with the field of matching name:
 * findRequiredView locates the view in source and fails with the quoted field description when it
 * is absent, then castView converts it to the field's declared type. unbind sets every one of
 * those fields back to null, so the target must not touch them after unbinding until it is bound
 * again.
 */
package cn.ixbetec.circle.views;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class TimeCircleHeaderView$$ViewBinder<T extends TimeCircleHeaderView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls repeats one id and one field description, and the two should stay aligned
   * when editing, because the description is what a missing-view or wrong-type failure reports.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_new_count, "field 'tvNewCount'");
    target.tvNewCount = finder.castView(view, R.id.tv_new_count, "field 'tvNewCount'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'");
    target.tvGroupName = finder.castView(view, R.id.tv_group_name, "field 'tvGroupName'");
    // ivAvatar is declared as a CircleImageView, so the view with id iv_avatar must be one or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_group_id, "field 'tvGroupId'");
    target.tvGroupId = finder.castView(view, R.id.tv_group_id, "field 'tvGroupId'");
    view = finder.findRequiredView(source, R.id.tv_member_count, "field 'tvMemberCount'");
    target.tvMemberCount = finder.castView(view, R.id.tv_member_count, "field 'tvMemberCount'");
    view = finder.findRequiredView(source, R.id.tv_image_count, "field 'tvImageCount'");
    target.tvImageCount = finder.castView(view, R.id.tv_image_count, "field 'tvImageCount'");
    // rlContent, llPending and llReject are cast to the RelativeLayout and LinearLayout types
    // declared on the target.
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.tv_cancel_apply, "field 'tvCancelApply'");
    target.tvCancelApply = finder.castView(view, R.id.tv_cancel_apply, "field 'tvCancelApply'");
    view = finder.findRequiredView(source, R.id.ll_pending, "field 'llPending'");
    target.llPending = finder.castView(view, R.id.ll_pending, "field 'llPending'");
    view = finder.findRequiredView(source, R.id.tv_again, "field 'tvAgain'");
    target.tvAgain = finder.castView(view, R.id.tv_again, "field 'tvAgain'");
    view = finder.findRequiredView(source, R.id.tv_set_disappear, "field 'tvSetDisappear'");
    target.tvSetDisappear = finder.castView(view, R.id.tv_set_disappear, "field 'tvSetDisappear'");
    view = finder.findRequiredView(source, R.id.ll_reject, "field 'llReject'");
    target.llReject = finder.castView(view, R.id.ll_reject, "field 'llReject'");
    // These last three are the entries that TimeCircleHeaderView.setData registers with its own
    // onClick.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_time_book, "field 'tvTimeBook'");
    target.tvTimeBook = finder.castView(view, R.id.tv_time_book, "field 'tvTimeBook'");
    view = finder.findRequiredView(source, R.id.tv_contacts, "field 'tvContacts'");
    target.tvContacts = finder.castView(view, R.id.tv_contacts, "field 'tvContacts'");
  }

  /**
   * Clears exactly the sixteen fields that bind assigns. A field added to bind must be added here
   * too, or the target keeps holding the old view.
   */
  @Override public void unbind(T target) {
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
