/*
 * Binds TextDetailActivity's content text view and toolbar from the source hierarchy by id, and
 * clears both fields on unbind; findRequiredView fails the bind if either view is missing.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class TextDetailActivity$$ViewBinder<T extends TextDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time_detail_content, "field 'mTimeDetailContent'");
    target.mTimeDetailContent = finder.castView(view, R.id.time_detail_content, "field 'mTimeDetailContent'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  /**
   * Setting both fields to null removes the activity's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.mTimeDetailContent = null;
    target.mToolbar = null;
  }
}
