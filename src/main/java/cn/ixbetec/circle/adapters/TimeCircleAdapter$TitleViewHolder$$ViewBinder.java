/*
 * Binds and clears the title holder's only text view: bind looks up R.id.tv_title in the source
 * and casts it into tvTitle, and unbind sets that field back to null.
 */
package cn.ixbetec.circle.adapters;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class TimeCircleAdapter$TitleViewHolder$$ViewBinder<T extends TimeCircleAdapter$TitleViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
  }
}
