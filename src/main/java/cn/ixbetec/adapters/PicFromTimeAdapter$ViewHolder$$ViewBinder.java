/*
 * Assigns the title text and image grid of a time-grouped picture row from its inflated view, and
 * nulls both on unbind so the holder stops referencing the views.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PicFromTimeAdapter$ViewHolder$$ViewBinder<T extends cn.ixbetec.adapters.PicFromTimeAdapter$ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    // Both views are required, so a layout without either id fails at this lookup.
    target.title = finder.castView((View) finder.findRequiredView(source, cn.ixbetec.R.id.title, "field 'title'"), cn.ixbetec.R.id.title, "field 'title'");
    target.grid = finder.castView((View) finder.findRequiredView(source, cn.ixbetec.R.id.grid, "field 'grid'"), cn.ixbetec.R.id.grid, "field 'grid'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.grid = null;
  }
}
