/*
 * Binds a MyOrderConfirmAdapter$ViewHolder to its row view. The title and the nested list are
 * found by id and cast to their field types, while the divider is kept as a plain View. Every
 * lookup fails if its id is absent, and unbind clears all three fields.
 */
package cn.ixbetec.adapters;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class MyOrderConfirmAdapter$ViewHolder$$ViewBinder<T extends MyOrderConfirmAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.tvBookTitle = finder.castView(finder.findRequiredView(source, R.id.tv_book_title, "field 'tvBookTitle'"), R.id.tv_book_title, "field 'tvBookTitle'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.dividerView = finder.findRequiredView(source, R.id.divider, "field 'dividerView'");
  }

  @Override public void unbind(T target) {
    target.tvBookTitle = null;
    target.listView = null;
    target.dividerView = null;
  }
}
