/*
 * Binds the grid holder's ivMineNav image view for ButterKnife: bind looks up the required view by
 * its id and casts it into the field, and unbind sets the field back to null.
 */
package cn.ixbetec.albumbook.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RecyclerGridAdapter$GridViewHolder$$ViewBinder<T extends RecyclerGridAdapter.GridViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624998, "field 'ivMineNav'");
    target.ivMineNav = finder.castView(view, 2131624998, "field 'ivMineNav'");
  }

  @Override
  public void unbind(T target) {
    target.ivMineNav = null;
  }
}
