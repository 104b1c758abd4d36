/*
 * Binds SubTitleViewHolder's single field: bind finds the required view by numeric id in the
 * source and casts it into timeSubTitle, and unbind sets that field back to null.
 */
package cn.ixbetec.times.adapter;

import android.view.View;

public class TimeDetailAdapter$SubTitleViewHolder$$ViewBinder<T extends TimeDetailAdapter.SubTitleViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625178, "field 'timeSubTitle'");
    target.timeSubTitle = finder.castView(view, 2131625178, "field 'timeSubTitle'");
  }

  @Override public void unbind(T target) {
    target.timeSubTitle = null;
  }
}
