/*
 * Wires the password form. It looks up the mobile text, both password boxes, the input container
 * and the submit button by resource id and stores them on the fragment. Clicks on the submit
 * button go to clickSubmit, and clicks on a separate back view go to back. Unbind clears the five
 * view fields but leaves the click listeners on the views.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife view binder for {@link SetPassFragment}.
 */
public class SetPassFragment$$ViewBinder<T extends SetPassFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624782, "field 'setpwdMobile'");
    target.setpwdMobile = finder.castView(view, 2131624782, "field 'setpwdMobile'");
    view = finder.findRequiredView(source, 2131624783, "field 'setpwdPassword'");
    target.setpwdPassword = finder.castView(view, 2131624783, "field 'setpwdPassword'");
    view = finder.findRequiredView(source, 2131624784, "field 'setpwdSubmitPassword'");
    target.setpwdSubmitPassword = finder.castView(view, 2131624784, "field 'setpwdSubmitPassword'");
    view = finder.findRequiredView(source, 2131624781, "field 'setpwdInputMain'");
    target.setpwdInputMain = finder.castView(view, 2131624781, "field 'setpwdInputMain'");
    // The description names both the field and the method, because this one view supplies the
    // setpwdSubmit field and the clickSubmit handler.
    view = finder.findRequiredView(source, 2131624785, "field 'setpwdSubmit' and method 'clickSubmit'");
    target.setpwdSubmit = finder.castView(view, 2131624785, "field 'setpwdSubmit'");
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap calls clickSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    // The back view is bound only for its click, so no field holds it and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, 2131624742, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.setpwdMobile = null;
    target.setpwdPassword = null;
    target.setpwdSubmitPassword = null;
    target.setpwdInputMain = null;
    target.setpwdSubmit = null;
  }
}
