/*
 * Fills a QQPhotoBookSelectPhotoStickyHeaderAdapter$ViewHolder from a row view: bind finds ivUp,
 * tvMore, the grid and the placeholder by resource id, and unbind sets all four back to null.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class QQPhotoBookSelectPhotoStickyHeaderAdapter$ViewHolder$$ViewBinder<T extends QQPhotoBookSelectPhotoStickyHeaderAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625097, "field 'ivUp'");
    target.ivUp = finder.castView(view, 2131625097, "field 'ivUp'");
    view = finder.findRequiredView(source, 2131625099, "field 'tvMore'");
    target.tvMore = finder.castView(view, 2131625099, "field 'tvMore'");
    view = finder.findRequiredView(source, 2131625098, "field 'gridView'");
    target.gridView = finder.castView(view, 2131625098, "field 'gridView'");
    view = finder.findRequiredView(source, 2131625100, "field 'placeholderView'");
    // placeholderView is a plain View, so the found view is stored without a cast.
    target.placeholderView = view;
  }

  @Override public void unbind(T target) {
    target.ivUp = null;
    target.tvMore = null;
    target.gridView = null;
    target.placeholderView = null;
  }
}
