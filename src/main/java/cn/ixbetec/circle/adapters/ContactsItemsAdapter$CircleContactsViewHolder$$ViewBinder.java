/*
 * Binds the four view fields of a ContactsItemsAdapter$CircleContactsViewHolder: an avatar image,
 * a delete icon, the frame around the avatar and a name label. In bind, each is looked up by
 * numeric id and cast to its field type, and any id missing from source makes findRequiredView
 * fail. unbind clears all four fields to null.
 */
package cn.ixbetec.circle.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ContactsItemsAdapter$CircleContactsViewHolder$$ViewBinder<T extends ContactsItemsAdapter$CircleContactsViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624880, "field 'ivAdmireHead'");
    target.ivAdmireHead = finder.castView(view, 2131624880, "field 'ivAdmireHead'");
    view = finder.findRequiredView(source, 2131624881, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, 2131624881, "field 'ivDelete'");
    view = finder.findRequiredView(source, 2131624879, "field 'flAdmireHead'");
    target.flAdmireHead = finder.castView(view, 2131624879, "field 'flAdmireHead'");
    view = finder.findRequiredView(source, 2131624882, "field 'tvAdmireName'");
    target.tvAdmireName = finder.castView(view, 2131624882, "field 'tvAdmireName'");
  }

  @Override public void unbind(T target) {
    target.ivAdmireHead = null;
    target.ivDelete = null;
    target.flAdmireHead = null;
    target.tvAdmireName = null;
  }
}
