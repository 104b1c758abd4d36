/*
 * Binds the five view fields of a CircleMemberListAdapter$ContainerViewHolder (name text, avatar,
 * check box, swipe layout and delete button) to views found by numeric id in source, casting each
 * to its field type. reset sets them back to null.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class CircleMemberListAdapter$ContainerViewHolder$$ViewInjector<T extends CircleMemberListAdapter$ContainerViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // member row, so every id here must exist in that layout.
    view = (View) finder.findRequiredView(source, 2131690759, "field 'tv_userName'");
    target.tv_userName = finder.castView(view, 2131690759, "field 'tv_userName'");
    view = (View) finder.findRequiredView(source, 2131690758, "field 'userIcon'");
    target.userIcon = finder.castView(view, 2131690758, "field 'userIcon'");
    view = (View) finder.findRequiredView(source, 2131690760, "field 'checkBox'");
    target.checkBox = finder.castView(view, 2131690760, "field 'checkBox'");
    view = (View) finder.findRequiredView(source, 2131690761, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, 2131690761, "field 'swipeLayout'");
    view = (View) finder.findRequiredView(source, 2131690762, "field 'btn_delete'");
    target.btn_delete = finder.castView(view, 2131690762, "field 'btn_delete'");
  }

  @Override public void reset(T target) {
    target.tv_userName = null;
    target.userIcon = null;
    target.checkBox = null;
    target.swipeLayout = null;
    target.btn_delete = null;
  }
}
