/*
 * Copies views from a layout into the five view fields of a
 * ContactListAdapter$ContainerViewHolder, and clears them again. bind must run before the holder's
 * fields are read, and unbind sets each field back to null so the holder no longer refers to the
 * views.
 */
package cn.ixbetec.circle.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ContactListAdapter$ContainerViewHolder$$ViewBinder<T extends ContactListAdapter$ContainerViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView looks up each view by its numeric id in source and fails, quoting the field
    // description, when the id is absent. castView then converts the view to the field's type.
    view = finder.findRequiredView(source, 2131625351, "field 'tv_userName'");
    target.tv_userName = finder.castView(view, 2131625351, "field 'tv_userName'");
    view = finder.findRequiredView(source, 2131625350, "field 'userIcon'");
    target.userIcon = finder.castView(view, 2131625350, "field 'userIcon'");
    view = finder.findRequiredView(source, 2131625352, "field 'checkBox'");
    target.checkBox = finder.castView(view, 2131625352, "field 'checkBox'");
    view = finder.findRequiredView(source, 2131625353, "field 'tvPhoneNumberCircle'");
    target.tvPhoneNumberCircle = finder.castView(view, 2131625353, "field 'tvPhoneNumberCircle'");
    view = finder.findRequiredView(source, 2131625354, "field 'tvPhoneNumberLocal'");
    target.tvPhoneNumberLocal = finder.castView(view, 2131625354, "field 'tvPhoneNumberLocal'");
  }

  @Override public void unbind(T target) {
    target.tv_userName = null;
    target.userIcon = null;
    target.checkBox = null;
    target.tvPhoneNumberCircle = null;
    target.tvPhoneNumberLocal = null;
  }
}
