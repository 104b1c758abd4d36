/*
 * Binds the image, count and title views of a SelectContactsAdapter$ViewHolder by numeric id in
 * bind, casting each to its field type and failing if one is absent. unbind sets all three fields
 * back to null.
 */
package cn.ixbetec.circle.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SelectContactsAdapter$ViewHolder$$ViewBinder<T extends SelectContactsAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625118, "field 'ivImg'");
    target.ivImg = finder.castView(view, 2131625118, "field 'ivImg'");
    view = finder.findRequiredView(source, 2131625119, "field 'tvCount'");
    target.tvCount = finder.castView(view, 2131625119, "field 'tvCount'");
    view = finder.findRequiredView(source, 2131624686, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131624686, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvCount = null;
    target.tvTitle = null;
  }
}
