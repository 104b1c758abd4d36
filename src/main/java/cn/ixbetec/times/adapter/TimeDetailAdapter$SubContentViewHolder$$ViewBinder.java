/*
 * Binds the two fields of a SubContentViewHolder: bind looks up each required view by its numeric
 * id in the source, casts it and stores it on the target, and unbind sets both fields back to
 * null.
 */
package cn.ixbetec.times.adapter;

import android.view.View;

public class TimeDetailAdapter$SubContentViewHolder$$ViewBinder<T extends TimeDetailAdapter.SubContentViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624569, "field 'timeDetailContent'");
    target.timeDetailContent = finder.castView(view, 2131624569, "field 'timeDetailContent'");
    view = finder.findRequiredView(source, 2131625177, "field 'tvExpand'");
    target.tvExpand = finder.castView(view, 2131625177, "field 'tvExpand'");
  }

  @Override public void unbind(T target) {
    target.timeDetailContent = null;
    target.tvExpand = null;
  }
}
