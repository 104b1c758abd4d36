/*
 * Wires a CalendarPodAdapter$ViewHolder. bind finds the cover image and the progress bar in source
 * by id, casts each to its field type and stores it on target, and fails if either view is
 * missing. unbind sets both fields back to null.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class CalendarPodAdapter$ViewHolder$$ViewBinder<T extends cn.ixbetec.adapters.CalendarPodAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624910, "field 'ivCover'");
    target.ivCover = finder.castView(view, 2131624910, "field 'ivCover'");
    view = finder.findRequiredView(source, 2131624911, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131624911, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.ivCover = null;
    target.progressBar = null;
  }
}
