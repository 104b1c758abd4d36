/*
 * Fills the four view fields of a CircleMemberListSearchAdapter$ViewHolder: the item layout,
 * avatar, name and phone. It finds each required view in the source by id and casts it, and unbind
 * sets every one back to null.
 */
package cn.ixbetec.circle.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class CircleMemberListSearchAdapter$ViewHolder$$ViewBinder<T extends CircleMemberListSearchAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The item layout is bound as well, because the adapter hangs the row's UserObj on it as a
    // tag.
    view = finder.findRequiredView(source, 2131624916, "field 'llItem'");
    target.llItem = finder.castView(view, 2131624916, "field 'llItem'");
    view = finder.findRequiredView(source, 2131624240, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, 2131624240, "field 'ivAvatar'");
    view = finder.findRequiredView(source, 2131624251, "field 'tvName'");
    target.tvName = finder.castView(view, 2131624251, "field 'tvName'");
    view = finder.findRequiredView(source, 2131624917, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, 2131624917, "field 'tvPhone'");
  }

  @Override
  public void unbind(T target) {
    target.llItem = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
  }
}
