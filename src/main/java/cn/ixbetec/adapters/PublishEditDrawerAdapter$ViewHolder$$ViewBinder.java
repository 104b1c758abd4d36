/*
 * Binds the seven view fields of a time-piece drawer row holder and clears them. bind finds each
 * id in source and casts the view to the field's type, and unbind nulls the same fields.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class PublishEditDrawerAdapter$ViewHolder$$ViewBinder<T extends PublishEditDrawerAdapter$ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Each lookup is required: a missing id stops binding with an error naming the quoted field,
    // instead of leaving the field null for bindHolder to trip over.
    target.tvSubTitleNo = finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_title_no, "field 'tvSubTitleNo'"), R.id.tv_sub_title_no, "field 'tvSubTitleNo'");
    target.tvSubTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'"), R.id.tv_sub_title, "field 'tvSubTitle'");
    target.ivSubTitleNo = finder.castView((View) finder.findRequiredView(source, R.id.iv_sub_title_no, "field 'ivSubTitleNo'"), R.id.iv_sub_title_no, "field 'ivSubTitleNo'");
    target.rlDrawer = finder.castView((View) finder.findRequiredView(source, R.id.rl_drawer, "field 'rlDrawer'"), R.id.rl_drawer, "field 'rlDrawer'");
    target.rlDrawerNo = finder.castView((View) finder.findRequiredView(source, R.id.rl_drawer_no, "field 'rlDrawerNo'"), R.id.rl_drawer_no, "field 'rlDrawerNo'");
    target.ivDelete = finder.castView((View) finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'"), R.id.iv_delete, "field 'ivDelete'");
    target.ivDrag = finder.castView((View) finder.findRequiredView(source, R.id.iv_drag, "field 'ivDrag'"), R.id.iv_drag, "field 'ivDrag'");
  }

  @Override
  public void unbind(T target) {
    // Setting all seven fields to null releases the holder's hold on the row's views; they read as
    // null until the next bind.
    target.tvSubTitleNo = null;
    target.tvSubTitle = null;
    target.ivSubTitleNo = null;
    target.rlDrawer = null;
    target.rlDrawerNo = null;
    target.ivDelete = null;
    target.ivDrag = null;
  }
}
