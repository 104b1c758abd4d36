/*
 * Looks up the title holder's tvTitle and cbAllSel views by id and casts each into its field; a
 * missing view fails the lookup. Unbind clears both fields so the holder no longer refers to the
 * views.
 */
package cn.ixbetec.albumbook.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SelectPhotosAdapter$TitleViewHolder$$ViewBinder<T extends SelectPhotosAdapter.TitleViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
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
