/*
 * Binds the title text and select-all check box fields of a
 * CircleSelectPhotosAdapter$TitleViewHolder by finding each required view in the source by id and
 * casting it, and unbind clears both back to null.
 */
package cn.ixbetec.circle.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class CircleSelectPhotosAdapter$TitleViewHolder$$ViewBinder<T extends CircleSelectPhotosAdapter$TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624686, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131624686, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131625124, "field 'cbAllSel'");
    target.cbAllSel = finder.castView(view, 2131625124, "field 'cbAllSel'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.cbAllSel = null;
  }
}
