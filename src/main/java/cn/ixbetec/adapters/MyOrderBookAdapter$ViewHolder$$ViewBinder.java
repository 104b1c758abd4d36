/*
 * Binds a MyOrderBookAdapter$ViewHolder to its row view. bind finds the title text and the nested
 * list by id in source and fails if either is missing, then casts each to its field type and
 * stores it. unbind clears both fields so the holder stops holding the views.
 */
package cn.ixbetec.adapters;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class MyOrderBookAdapter$ViewHolder$$ViewBinder<T extends MyOrderBookAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.tvBookTitle = finder.castView(finder.findRequiredView(source, R.id.tv_book_title, "field 'tvBookTitle'"), R.id.tv_book_title, "field 'tvBookTitle'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.tvBookTitle = null;
    target.listView = null;
  }
}
