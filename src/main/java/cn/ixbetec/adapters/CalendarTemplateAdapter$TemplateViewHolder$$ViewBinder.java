/*
 * Wires a CalendarTemplateAdapter$TemplateViewHolder. bind finds the cover image by id, stores it
 * in coverImageView, and attaches a click listener that forwards to clickCoverTemplate. unbind
 * clears only the field.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class CalendarTemplateAdapter$TemplateViewHolder$$ViewBinder<T extends cn.ixbetec.adapters.CalendarTemplateAdapter$TemplateViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624918, "field 'coverImageView' and method 'clickCoverTemplate'");
    target.coverImageView = finder.castView(view, 2131624918, "field 'coverImageView'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one it has
    // handled, so rapid taps reach clickCoverTemplate once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickCoverTemplate(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.coverImageView = null;
  }
}
