/*
 * Copies the activity's views into its fields: bind looks up each required view in source by
 * numeric id, casts it to the field's declared type and assigns it, and unbind clears the same
 * four fields so the views are no longer held.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class InputTextActivity$$ViewBinder<T extends InputTextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with this id, and the quoted field name is
    // used in that error message.
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624344, "field 'etInputText'");
    target.etInputText = finder.castView(view, 2131624344, "field 'etInputText'");
    view = finder.findRequiredView(source, 2131624345, "field 'tvTextLength'");
    target.tvTextLength = finder.castView(view, 2131624345, "field 'tvTextLength'");
    view = finder.findRequiredView(source, 2131624343, "field 'llContent'");
    target.llContent = finder.castView(view, 2131624343, "field 'llContent'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etInputText = null;
    target.tvTextLength = null;
    target.llContent = null;
  }
}
