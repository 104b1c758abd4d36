/*
 * Fills and clears the four view fields of SearchContactAdapter$ViewHolder. ButterKnife finds this
 * binder by the holder's class name when the holder calls ButterKnife.bind.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SearchContactAdapter$ViewHolder$$ViewBinder<T extends SearchContactAdapter$ViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView looks up each id inside source and fails with the quoted field name if the id
   * is absent. castView then casts the view to the field's declared type, so the layout must hold
   * a matching view for all four ids.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625351, "field 'tv_userName'");
    target.tv_userName = finder.castView(view, 2131625351, "field 'tv_userName'");
    view = finder.findRequiredView(source, 2131625350, "field 'userIcon'");
    target.userIcon = finder.castView(view, 2131625350, "field 'userIcon'");
    view = finder.findRequiredView(source, 2131625352, "field 'checkBox'");
    target.checkBox = finder.castView(view, 2131625352, "field 'checkBox'");
    view = finder.findRequiredView(source, 2131625349, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, 2131625349, "field 'rlRoot'");
  }

  /**
   * Nulls every bound field so the holder stops referencing its row's views.
   */
  @Override public void unbind(T target) {
    target.tv_userName = null;
    target.userIcon = null;
    target.checkBox = null;
    target.rlRoot = null;
  }
}
