/*
 * Fills a QQPhotoBookSelectPhotoStickyHeaderAdapter$HeaderViewHolder from a header view. bind
 * looks up each of the seven header views by resource id, casts it to the type of the matching
 * field and stores it; unbind sets all seven fields back to null. Every lookup is required, so a
 * header layout lacking any of these ids fails at bind time, with the quoted field name in the
 * error.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class QQPhotoBookSelectPhotoStickyHeaderAdapter$HeaderViewHolder$$ViewBinder<T extends QQPhotoBookSelectPhotoStickyHeaderAdapter$HeaderViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625103, "field 'llDateSelect'");
    target.llDateSelect = finder.castView(view, 2131625103, "field 'llDateSelect'");
    view = finder.findRequiredView(source, 2131625104, "field 'ivDateSelect'");
    target.ivDateSelect = finder.castView(view, 2131625104, "field 'ivDateSelect'");
    view = finder.findRequiredView(source, 2131625105, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, 2131625105, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, 2131625106, "field 'ivTimelineSelect'");
    target.ivTimelineSelect = finder.castView(view, 2131625106, "field 'ivTimelineSelect'");
    view = finder.findRequiredView(source, 2131625108, "field 'tvAlbumName'");
    target.tvAlbumName = finder.castView(view, 2131625108, "field 'tvAlbumName'");
    view = finder.findRequiredView(source, 2131625109, "field 'tvCount'");
    target.tvCount = finder.castView(view, 2131625109, "field 'tvCount'");
    // tvEditAlbum is bound last although its id lies between those of ivTimelineSelect and
    // tvAlbumName; the lookup order does not change the result.
    view = finder.findRequiredView(source, 2131625107, "field 'tvEditAlbum'");
    target.tvEditAlbum = finder.castView(view, 2131625107, "field 'tvEditAlbum'");
  }

  @Override public void unbind(T target) {
    target.llDateSelect = null;
    target.ivDateSelect = null;
    target.tvCreateTime = null;
    target.ivTimelineSelect = null;
    target.tvAlbumName = null;
    target.tvCount = null;
    target.tvEditAlbum = null;
  }
}
