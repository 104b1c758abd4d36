/*
 * Binds the background image, selection mark and name text of a CircleSelectTypeAdapter holder
 * from a row view by id, casting each to its field type. reset clears all three fields to null.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class CircleSelectTypeAdapter$ViewHolder$$ViewInjector<T extends CircleSelectTypeAdapter$ViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.a(source, 2131690435, "field 'ivBgImg'");
    target.ivBgImg = finder.castView(view, 2131690435, "field 'ivBgImg'");
    view = (View) finder.a(source, 2131690436, "field 'ivSelected'");
    target.ivSelected = finder.castView(view, 2131690436, "field 'ivSelected'");
    view = (View) finder.a(source, 2131690437, "field 'tvName'");
    target.tvName = finder.castView(view, 2131690437, "field 'tvName'");
  }

  @Override
  public void reset(T target) {
    target.ivBgImg = null;
    target.ivSelected = null;
    target.tvName = null;
  }
}
