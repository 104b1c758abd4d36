/*
 * Connects each of the thirteen annotated fields of the circle card holder to a view in the
 * inflated row, and releases them again. bind runs when the holder's constructor calls
 * ButterKnife.bind. Each line asks the finder for a required view by id, so a layout that lacks
 * one of these ids fails during binding rather than later with a null field. unbind nulls the same
 * thirteen fields so the holder no longer references the row's views.
 */
package cn.ixbetec.circle.adapters;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class TimeCircleAdapter$ViewHolder$$ViewBinder<T extends TimeCircleAdapter$ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    // The quoted field name only appears in the error raised when the view is missing or has the
    // wrong type; castView casts to the field's declared type, ImageView here.
    target.ivCover = finder.castView(finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'"), R.id.iv_cover, "field 'ivCover'");
    target.ivAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
    // Field names and ids differ in places (tvNewCount reads tv_new_friends_count, tvGroupName
    // reads tv_circle_name), so a renamed layout id must be changed both here and in the holder's
    // @Bind.
    target.tvNewCount = finder.castView(finder.findRequiredView(source, R.id.tv_new_friends_count, "field 'tvNewCount'"), R.id.tv_new_friends_count, "field 'tvNewCount'");
    target.tvGroupName = finder.castView(finder.findRequiredView(source, R.id.tv_circle_name, "field 'tvGroupName'"), R.id.tv_circle_name, "field 'tvGroupName'");
    target.tvGroupId = finder.castView(finder.findRequiredView(source, R.id.tv_circle_id, "field 'tvGroupId'"), R.id.tv_circle_id, "field 'tvGroupId'");
    target.tvMemberCount = finder.castView(finder.findRequiredView(source, R.id.tv_friend_count, "field 'tvMemberCount'"), R.id.tv_friend_count, "field 'tvMemberCount'");
    target.tvImageCount = finder.castView(finder.findRequiredView(source, R.id.tv_album_count, "field 'tvImageCount'"), R.id.tv_album_count, "field 'tvImageCount'");
    target.rlContent = finder.castView(finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'"), R.id.rl_content, "field 'rlContent'");
    target.tvCancelApply = finder.castView(finder.findRequiredView(source, R.id.tv_cancel_apply, "field 'tvCancelApply'"), R.id.tv_cancel_apply, "field 'tvCancelApply'");
    target.tvAgain = finder.castView(finder.findRequiredView(source, R.id.tv_again, "field 'tvAgain'"), R.id.tv_again, "field 'tvAgain'");
    target.tvSetDisappear = finder.castView(finder.findRequiredView(source, R.id.tv_set_disappear, "field 'tvSetDisappear'"), R.id.tv_set_disappear, "field 'tvSetDisappear'");
    // The two overlay containers; the adapter sets their background once and switches their
    // visibility by item state on every bind.
    target.llPending = finder.castView(finder.findRequiredView(source, R.id.ll_pending, "field 'llPending'"), R.id.ll_pending, "field 'llPending'");
    target.llReject = finder.castView(finder.findRequiredView(source, R.id.ll_reject, "field 'llReject'"), R.id.ll_reject, "field 'llReject'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order as bind; a field left out here would keep its view
    // referenced after unbinding.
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
