/*
 * Fills and clears the four view fields of a time-sort row holder: bind fetches each required view
 * by id and stores the cast result, so the layout must contain all four ids.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TimeSortAdapter$ItemViewHolder$$ViewBinder<T extends TimeSortAdapter$ItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625179, "field 'ivTimeSort'");
    target.ivTimeSort = finder.castView(view, 2131625179, "field 'ivTimeSort'");
    view = finder.findRequiredView(source, 2131625180, "field 'tvTimeTitle'");
    target.tvTimeTitle = finder.castView(view, 2131625180, "field 'tvTimeTitle'");
    view = finder.findRequiredView(source, 2131625181, "field 'tvTimeDate'");
    target.tvTimeDate = finder.castView(view, 2131625181, "field 'tvTimeDate'");
    view = finder.findRequiredView(source, 2131625182, "field 'tvTimeSummary'");
    target.tvTimeSummary = finder.castView(view, 2131625182, "field 'tvTimeSummary'");
  }

  /**
   * Sets each field back to null once the binding is released; bindData on the holder would then
   * meet null views.
   */
  @Override public void unbind(T target) {
    target.ivTimeSort = null;
    target.tvTimeTitle = null;
    target.tvTimeDate = null;
    target.tvTimeSummary = null;
  }
}
