/*
 * Binds and clears the avatar, name and phone view fields of a
 * CircleMemberListAdapter$ContainerViewHolder. bind finds each required view in the source by id
 * and casts it into its field, and unbind nulls all three.
 */
package cn.ixbetec.circle.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class CircleMemberListAdapter$ContainerViewHolder$$ViewBinder<T extends CircleMemberListAdapter$ContainerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624240, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, 2131624240, "field 'ivAvatar'");
    view = finder.findRequiredView(source, 2131624251, "field 'tvName'");
    target.tvName = finder.castView(view, 2131624251, "field 'tvName'");
    view = finder.findRequiredView(source, 2131624917, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, 2131624917, "field 'tvPhone'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row views.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
  }
}
