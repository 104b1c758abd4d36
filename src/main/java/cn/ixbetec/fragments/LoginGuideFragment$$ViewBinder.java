/*
 * Wires the guide screen's two buttons: bind finds each required view by id and attaches a
 * debouncing listener that calls login or register on target. No fields are assigned, so unbind
 * has nothing to clear.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginGuideFragment$$ViewBinder<T extends LoginGuideFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Throws at bind time if the layout lacks this view, naming the method in the message.
        View loginView = finder.findRequiredView(source, 2131624749, "method 'login'");
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.login();
            }
        });
        View registerView = finder.findRequiredView(source, 2131624748, "method 'register'");
        registerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.register();
            }
        });
    }

    @Override
    public void unbind(T target) {}
}
