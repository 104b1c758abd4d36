/*
 * Binds the fragment's RecyclerView from R.id.contentRecyclerView, failing at bind time if the
 * layout lacks it, and nulls the field on unbind so the view can be released.
 */
package cn.ixbetec.circle.fragments;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class CircleTimesFacesFragment$$ViewBinder<T extends CircleTimesFacesFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    target.contentRecyclerView = finder.castView(finder.findRequiredView(source, R.id.contentRecyclerView, "field 'contentRecyclerView'"), R.id.contentRecyclerView, "field 'contentRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.contentRecyclerView = null;
  }
}
