/*
 * Wires the four views of SettingPasswdActivity into its fields, and clears them again. For each
 * field, inject passes source, a resource id and a field label to finder.a. It then casts the
 * returned view through finder.castView to the field's type: one TextView, two EditTextWithDel and
 * one Button. reset nulls the same fields.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife;

@SuppressWarnings("all")
public class SettingPasswdActivity$$ViewInjector<T extends cn.ixbetec.activities.SettingPasswdActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.a(source, 2131690197, "field 'mSetpwdMobile'");
        target.mobileView = (android.widget.TextView) finder.castView(view, 2131690197, "field 'mSetpwdMobile'");
        view = (View) finder.a(source, 2131690198, "field 'mSetpwdPassword'");
        target.passwordInput = (cn.ixbetec.views.EditTextWithDel) finder.castView(view, 2131690198, "field 'mSetpwdPassword'");
        view = (View) finder.a(source, 2131690199, "field 'mSetpwdSubmitPassword'");
        target.confirmPasswordInput = (cn.ixbetec.views.EditTextWithDel) finder.castView(view, 2131690199, "field 'mSetpwdSubmitPassword'");
        view = (View) finder.a(source, 2131690200, "field 'mSetpwdSubmit'");
        target.submitButton = (android.widget.Button) finder.castView(view, 2131690200, "field 'mSetpwdSubmit'");
    }

    /**
     * Must mirror inject field for field, so a new binding needs a matching null here.
     */
    @Override public void reset(T target) {
        target.mobileView = null;
        target.passwordInput = null;
        target.confirmPasswordInput = null;
        target.submitButton = null;
    }
}
