/*
 * Connects the seven view fields of a SelectPhotoActivity to views looked up in the given source
 * by numeric resource id, following the ButterKnife ViewBinder contract. bind and unbind handle
 * exactly the same seven fields.
 */
package cn.ixbetec.albumbook;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SelectPhotoActivity$$ViewBinder<T extends SelectPhotoActivity> implements ViewBinder<T> {
  /**
   * Each field gets a required lookup and then a cast to the field's own type. A missing view
   * fails with the quoted field description, so any layout used with this activity must contain
   * all seven ids.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624113, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, 2131624113, "field 'appBarLayout'");
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624532, "field 'rvContent'");
    target.rvContent = finder.castView(view, 2131624532, "field 'rvContent'");
    view = finder.findRequiredView(source, 2131624531, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, 2131624531, "field 'srlRefreshLayout'");
    view = finder.findRequiredView(source, 2131624267, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, 2131624267, "field 'tvCategory'");
    view = finder.findRequiredView(source, 2131624533, "field 'tvSelCount'");
    target.tvSelCount = finder.castView(view, 2131624533, "field 'tvSelCount'");
    view = finder.findRequiredView(source, 2131624390, "field 'tvSuggest'");
    target.tvSuggest = finder.castView(view, 2131624390, "field 'tvSuggest'");
  }

  /**
   * Nulls every field set in bind, so the activity stops holding references to the views.
   */
  @Override public void unbind(T target) {
    target.appBarLayout = null;
    target.toolbar = null;
    target.rvContent = null;
    target.srlRefreshLayout = null;
    target.tvCategory = null;
    target.tvSelCount = null;
    target.tvSuggest = null;
  }
}
