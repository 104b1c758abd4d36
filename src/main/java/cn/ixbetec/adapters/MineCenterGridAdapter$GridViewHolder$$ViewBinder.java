/*
 * Binds the three fields of a MineCenterGridAdapter.GridViewHolder to views found by id under the
 * source, casting each view to its field's type; unbind nulls the same three fields.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import cn.ixbetec.R;

public class MineCenterGridAdapter$GridViewHolder$$ViewBinder<T extends MineCenterGridAdapter.GridViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, naming the field from the quoted label.
    view = finder.findRequiredView(source, R.id.iv_mine_nav, "field 'ivMineNav'");
    target.ivMineNav = finder.castView(view, R.id.iv_mine_nav, "field 'ivMineNav'");
    view = finder.findRequiredView(source, R.id.tv_mine_nav, "field 'tvMineNav'");
    target.tvMineNav = finder.castView(view, R.id.tv_mine_nav, "field 'tvMineNav'");
    view = finder.findRequiredView(source, R.id.iv_msg_tip, "field 'ivMsgTip'");
    target.ivMsgTip = finder.castView(view, R.id.iv_msg_tip, "field 'ivMsgTip'");
  }

  @Override
  public void unbind(T target) {
    target.ivMineNav = null;
    target.tvMineNav = null;
    target.ivMsgTip = null;
  }
}
