/*
 * Binds the nine view fields of AlbumBookCreateBookActivity to views in source and clears them
 * again. bind uses the ButterKnife Finder to fetch each required view by its numeric id and cast
 * it to the field's declared type. unbind sets the same nine fields back to null so the activity
 * stops holding its views. bind must run before the activity reads any of these fields. If a view
 * is missing or has the wrong type, the quoted field description names the field in the resulting
 * error.
 */
package cn.ixbetec.albumbook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class AlbumBookCreateBookActivity$$ViewBinder<T extends AlbumBookCreateBookActivity> implements ViewBinder<T> {
  /**
   * Each pair of lines first looks up the view, which fails if source has no view with that id,
   * and then casts it. The id and description are passed again so that a failed cast names the
   * same field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624144, "field 'ivBookCover'");
    target.ivBookCover = finder.castView(view, 2131624144, "field 'ivBookCover'");
    view = finder.findRequiredView(source, 2131624145, "field 'tvBookName'");
    target.tvBookName = finder.castView(view, 2131624145, "field 'tvBookName'");
    view = finder.findRequiredView(source, 2131624143, "field 'tvRank'");
    target.tvRank = finder.castView(view, 2131624143, "field 'tvRank'");
    view = finder.findRequiredView(source, 2131624150, "field 'rlUploading'");
    target.rlUploading = finder.castView(view, 2131624150, "field 'rlUploading'");
    view = finder.findRequiredView(source, 2131624152, "field 'tvUploading'");
    target.tvUploading = finder.castView(view, 2131624152, "field 'tvUploading'");
    view = finder.findRequiredView(source, 2131624146, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, 2131624146, "field 'rlBottom'");
    view = finder.findRequiredView(source, 2131624153, "field 'rlFailure'");
    target.rlFailure = finder.castView(view, 2131624153, "field 'rlFailure'");
    view = finder.findRequiredView(source, 2131624138, "field 'llBookRoot'");
    target.llBookRoot = finder.castView(view, 2131624138, "field 'llBookRoot'");
  }

  /**
   * Nulls every field that bind set, in the same order, and touches no other state of the
   * activity.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ivBookCover = null;
    target.tvBookName = null;
    target.tvRank = null;
    target.rlUploading = null;
    target.tvUploading = null;
    target.rlBottom = null;
    target.rlFailure = null;
    target.llBookRoot = null;
  }
}
