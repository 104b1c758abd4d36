/*
 * Connects a RegisterFragment to its layout. bind looks up each required view in source by
 * resource id, casts it to the type of the matching field and stores it, and for four views
 * attaches a click listener that calls a fragment method. The description string passed with each
 * lookup names the field and method, so a missing view reports which binding failed. unbind clears
 * the eight view fields that bind filled; the listeners stay on the views.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixbetec.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.registerMobile = finder.castView((View) finder.findRequiredView(source, R.id.register_mobile, "field 'registerMobile'"), R.id.register_mobile, "field 'registerMobile'");
        target.registerVerificationCode = finder.castView((View) finder.findRequiredView(source, R.id.register_verification_code, "field 'registerVerificationCode'"), R.id.register_verification_code, "field 'registerVerificationCode'");
        // One lookup serves both the field and the click handler, so the view is kept in a local
        // and reused; the same local is reassigned for each later view that has a handler.
        View view = (View) finder.findRequiredView(source, R.id.register_get_verification_code, "field 'registerGetVerificationCode' and method 'clickGetVerificationCode'");
        target.registerGetVerificationCode = finder.castView(view, R.id.register_get_verification_code, "field 'registerGetVerificationCode'");
        // ButterKnife's debouncing listener drops a click that arrives right after another
        // debounced click, so rapid taps do not start the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickGetVerificationCode();
            }
        });
        target.registerInputMain = finder.castView((View) finder.findRequiredView(source, R.id.register_input_main, "field 'registerInputMain'"), R.id.register_input_main, "field 'registerInputMain'");
        target.registerAgree = finder.castView((View) finder.findRequiredView(source, R.id.register_agree, "field 'registerAgree'"), R.id.register_agree, "field 'registerAgree'");
        view = (View) finder.findRequiredView(source, R.id.register_read_service, "field 'registerReadService' and method 'clickReadService'");
        target.registerReadService = finder.castView(view, R.id.register_read_service, "field 'registerReadService'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickReadService();
            }
        });
        target.registerServiceMain = finder.castView((View) finder.findRequiredView(source, R.id.register_service_main, "field 'registerServiceMain'"), R.id.register_service_main, "field 'registerServiceMain'");
        view = (View) finder.findRequiredView(source, R.id.register_submit, "field 'registerSubmit' and method 'clickToNext'");
        target.registerSubmit = finder.castView(view, R.id.register_submit, "field 'registerSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickToNext();
            }
        });
        // The back view only gets a listener and has no field, which is why unbind does not touch
        // it.
        view = (View) finder.findRequiredView(source, R.id.back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
    }

    /**
     * Nulls every field set in bind so the fragment stops referencing views from a destroyed
     * layout.
     */
    @Override
    public void unbind(T target) {
        target.registerMobile = null;
        target.registerVerificationCode = null;
        target.registerGetVerificationCode = null;
        target.registerInputMain = null;
        target.registerAgree = null;
        target.registerReadService = null;
        target.registerServiceMain = null;
        target.registerSubmit = null;
    }
}
