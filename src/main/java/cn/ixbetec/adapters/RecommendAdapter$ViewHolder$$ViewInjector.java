/*
 * Binds the icon image and name label of a RecommendAdapter holder from a view by id; reset nulls
 * both fields.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class RecommendAdapter$ViewHolder$$ViewInjector<T extends RecommendAdapter$ViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.a(source, 2131690589, "field 'ivBgImg'");
    target.ivBgImg = finder.castView(view, 2131690589, "field 'ivBgImg'");
    view = (View) finder.a(source, 2131690590, "field 'tvName'");
    target.tvName = finder.castView(view, 2131690590, "field 'tvName'");
  }

  @Override
  public void reset(T target) {
    target.ivBgImg = null;
    target.tvName = null;
  }
}
