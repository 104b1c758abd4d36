/*
 * Binds IntegralDialog's three text views. bind looks up each required view by id, casts it and
 * stores it in todayIntegral, totalIntegral or seriesDay, and throws with the quoted description
 * if one is missing. unbind sets all three to null.
 */
package cn.ixbetec.dialogs;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class IntegralDialog$$ViewBinder<T extends IntegralDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624656, "field 'todayIntegral'");
    target.todayIntegral = finder.castView(view, 2131624656, "field 'todayIntegral'");
    view = finder.findRequiredView(source, 2131624657, "field 'totalIntegral'");
    target.totalIntegral = finder.castView(view, 2131624657, "field 'totalIntegral'");
    view = finder.findRequiredView(source, 2131624655, "field 'seriesDay'");
    target.seriesDay = finder.castView(view, 2131624655, "field 'seriesDay'");
  }

  @Override public void unbind(T target) {
    target.todayIntegral = null;
    target.totalIntegral = null;
    target.seriesDay = null;
  }
}
