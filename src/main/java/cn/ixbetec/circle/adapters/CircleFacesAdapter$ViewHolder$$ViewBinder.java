/*
 * Fills and clears the three view fields of a CircleFacesAdapter$ViewHolder. bind finds each
 * required view in the source by its id and casts it into the matching field, and unbind sets all
 * three back to null.
 */
package cn.ixbetec.circle.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class CircleFacesAdapter$ViewHolder$$ViewBinder<T extends CircleFacesAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the given field description when the id is not found in the source.
    view = finder.findRequiredView(source, 2131624240, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, 2131624240, "field 'ivAvatar'");
    view = finder.findRequiredView(source, 2131624921, "field 'ivSel'");
    target.ivSel = finder.castView(view, 2131624921, "field 'ivSel'");
    view = finder.findRequiredView(source, 2131624251, "field 'tvName'");
    target.tvName = finder.castView(view, 2131624251, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    target.ivAvatar = null;
    target.ivSel = null;
    target.tvName = null;
  }
}
