/*
 * Binds the view with id fl_container from the given source to the activity's flContainer field,
 * failing if that view is missing, and clears the field again on unbind.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class NewLoginActivity$$ViewBinder<T extends NewLoginActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    target.flContainer = finder.castView((View) finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'"), R.id.fl_container, "field 'flContainer'");
  }

  @Override public void unbind(T target) {
    target.flContainer = null;
  }
}
