/*
 * Binds the seven views of one WeChat edit row to the fields of a
 * WeChatBookEditContentAdapter$ViewHolder, and releases them again. bind is reached from
 * ButterKnife.bind in the holder's constructor, and unbind nulls the same fields.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class WeChatBookEditContentAdapter$ViewHolder$$ViewBinder<T extends WeChatBookEditContentAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so adapter_wechat_edit_item_change must contain all seven ids.
   * Otherwise binding fails with the quoted field description.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.llDateSelected = finder.castView((View) finder.findRequiredView(source, R.id.ll_date_selected, "field 'llDateSelected'"), R.id.ll_date_selected, "field 'llDateSelected'");
    target.ivDateSelected = finder.castView((View) finder.findRequiredView(source, R.id.iv_date_selected, "field 'ivDateSelected'"), R.id.iv_date_selected, "field 'ivDateSelected'");
    target.tvCreateDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_create_date, "field 'tvCreateDate'"), R.id.tv_create_date, "field 'tvCreateDate'");
    target.ivTimelineSelected = finder.castView((View) finder.findRequiredView(source, R.id.iv_timeline_selected, "field 'ivTimelineSelected'"), R.id.iv_timeline_selected, "field 'ivTimelineSelected'");
    target.tvEdit = finder.castView((View) finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'"), R.id.tv_edit, "field 'tvEdit'");
    target.tvSummary = finder.castView((View) finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'"), R.id.tv_summary, "field 'tvSummary'");
    // gvPhoto is cast to the holder's NoScrollGridView type, so the view with id gv_photo must be
    // of that class.
    target.gvPhoto = finder.castView((View) finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'"), R.id.gv_photo, "field 'gvPhoto'");
  }

  /**
   * Clears only the holder's fields. Nothing is detached from or reset on the views themselves.
   */
  @Override public void unbind(T target) {
    target.llDateSelected = null;
    target.ivDateSelected = null;
    target.tvCreateDate = null;
    target.ivTimelineSelected = null;
    target.tvEdit = null;
    target.tvSummary = null;
    target.gvPhoto = null;
  }
}
