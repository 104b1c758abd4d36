/*
 * Fills the private-message row holder's seven view fields from the inflated row and clears them
 * again. bind looks up each id in source and casts the found view to the field's type, and unbind
 * sets the same fields to null.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class PrivateMsgAdapter$MsgViewHolder$$ViewBinder<T extends PrivateMsgAdapter$MsgViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description if the id is absent, so a layout
    // change that drops one of these ids shows up at bind time rather than as a later null.
    // castView then converts the view to the declared field type.
    target.ivIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvUserName = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
    target.tvNewestMsg = finder.castView((View) finder.findRequiredView(source, R.id.tv_newest_msg, "field 'tvNewestMsg'"), R.id.tv_newest_msg, "field 'tvNewestMsg'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.bvUnReadCount = finder.castView((View) finder.findRequiredView(source, R.id.bv_un_read_count, "field 'bvUnReadCount'"), R.id.bv_un_read_count, "field 'bvUnReadCount'");
    target.mBtnDelete = finder.castView((View) finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'"), R.id.btn_delete, "field 'mBtnDelete'");
    target.mSwipe = finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'"), R.id.swipe, "field 'mSwipe'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the holder's references to the row's views; until bind runs again,
    // each of these fields reads as null.
    target.ivIcon = null;
    target.tvUserName = null;
    target.tvNewestMsg = null;
    target.tvTime = null;
    target.bvUnReadCount = null;
    target.mBtnDelete = null;
    target.mSwipe = null;
  }
}
