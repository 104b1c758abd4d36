/*
 * Looks up a format row's cover thumbnail by id and casts it into the holder's field, then clears
 * that field on unbind.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PodFormatImageAdapter$FormatViewHolder$$ViewBinder<T extends cn.ixbetec.adapters.PodFormatImageAdapter$FormatViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    // This lookup fails if the layout lacks the id.
    target.coverThumbnail = finder.castView((View) finder.findRequiredView(source, cn.ixbetec.R.id.cover_thumbnail, "field 'coverThumbnail'"), cn.ixbetec.R.id.cover_thumbnail, "field 'coverThumbnail'");
  }

  @Override
  public void unbind(T target) {
    target.coverThumbnail = null;
  }
}
