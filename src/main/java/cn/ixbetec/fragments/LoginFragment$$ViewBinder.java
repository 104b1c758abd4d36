/*
 * Connects the login fragment's layout to its fields and click handlers. bind looks up each
 * required view in source by integer id, casts it to the type of the matching field on target and,
 * for clickable views, attaches a DebouncingOnClickListener that forwards to a method on target.
 * Several views share one handler, and one view gets a listener but no field. unbind nulls all
 * twenty fields that bind assigns but leaves the listeners on the views. bind must run after the
 * layout is inflated, and unbind when those views are let go.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by LoginFragment, so every assignment and handler call below reaches the fragment's
 * package-private fields and methods directly, without reflection.
 */
public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if source has no view with this id, and castView throws if the
        // view is not of the field's type. The description string appears in either error message,
        // so a layout change that drops or retypes a view fails here at bind time rather than
        // later as a null field.
        target.loginInputLogo = finder.castView(finder.findRequiredView(source, 2131624753,
                "field 'loginInputLogo'"), 2131624753, "field 'loginInputLogo'");
        target.loginInputUsername = finder.castView(finder.findRequiredView(source, 2131624754,
                "field 'loginInputUsername'"), 2131624754, "field 'loginInputUsername'");
        target.loginInputPassword = finder.castView(finder.findRequiredView(source, 2131624756,
                "field 'loginInputPassword'"), 2131624756, "field 'loginInputPassword'");
        // The view is fetched once and used for both the field and the click listener, so both
        // refer to the same widget.
        View view = finder.findRequiredView(source, 2131624758,
                "field 'loginInputForgetpwd' and method 'clickForgetPwd'");
        target.loginInputForgetpwd = finder.castView(view, 2131624758, "field 'loginInputForgetpwd'");
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still being handled, so a quick double tap does not run clickForgetPwd twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same handler is attached to loginForgetpwd below, so both forget-password
                // links behave alike.
                target.clickForgetPwd();
            }
        });
        View view1 = finder.findRequiredView(source, 2131624759,
                "field 'loginInputSubmit' and method 'clickLoginSubmit'");
        target.loginInputSubmit = finder.castView(view1, 2131624759, "field 'loginInputSubmit'");
        // clickLoginSubmit is also attached to loginSubmit below. Whichever button is tapped, the
        // handler reads only the full-layout fields loginUsername and loginPassword.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLoginSubmit();
            }
        });
        target.loginInputPart = finder.castView(finder.findRequiredView(source, 2131624751,
                "field 'loginInputPart'"), 2131624751, "field 'loginInputPart'");
        target.loginLogoOne = finder.castView(finder.findRequiredView(source, 2131624762,
                "field 'loginLogoOne'"), 2131624762, "field 'loginLogoOne'");
        target.loginUsername = finder.castView(finder.findRequiredView(source, 2131624763,
                "field 'loginUsername'"), 2131624763, "field 'loginUsername'");
        target.loginPassword = finder.castView(finder.findRequiredView(source, 2131624765,
                "field 'loginPassword'"), 2131624765, "field 'loginPassword'");
        View view2 = finder.findRequiredView(source, 2131624766, "field 'loginForgetpwd' and method 'clickForgetPwd'");
        target.loginForgetpwd = finder.castView(view2, 2131624766, "field 'loginForgetpwd'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickForgetPwd();
            }
        });
        View view3 = finder.findRequiredView(source, 2131624767, "field 'loginSubmit' and method 'clickLoginSubmit'");
        target.loginSubmit = finder.castView(view3, 2131624767, "field 'loginSubmit'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLoginSubmit();
            }
        });
        // Each of the three social login views forwards to its own fragment method.
        View view4 = finder.findRequiredView(source, 2131624769, "field 'loginViaQq' and method 'clickLoginViaQq'");
        target.loginViaQq = finder.castView(view4, 2131624769, "field 'loginViaQq'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLoginViaQq();
            }
        });
        View view5 = finder.findRequiredView(source, 2131624770, "field 'loginViaWx' and method 'clickLoginViaWx'");
        target.loginViaWx = finder.castView(view5, 2131624770, "field 'loginViaWx'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLoginViaWx();
            }
        });
        View view6 = finder.findRequiredView(source, 2131624771,
                "field 'loginViaSina' and method 'clickLoginViaSina'");
        target.loginViaSina = finder.castView(view6, 2131624771, "field 'loginViaSina'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLoginViaSina();
            }
        });
        target.loginChoose = finder.castView(finder.findRequiredView(source, 2131624768,
                "field 'loginChoose'"), 2131624768, "field 'loginChoose'");
        View view7 = finder.findRequiredView(source, 2131624772, "field 'gotoRegister' and method 'clickRegister'");
        target.gotoRegister = finder.castView(view7, 2131624772, "field 'gotoRegister'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickRegister();
            }
        });
        target.loginShowPart = finder.castView(finder.findRequiredView(source, 2131624760,
                "field 'loginShowPart'"), 2131624760, "field 'loginShowPart'");
        target.loginMain = finder.castView(finder.findRequiredView(source, 2131624750,
                "field 'loginMain'"), 2131624750, "field 'loginMain'");
        View view8 = finder.findRequiredView(source, 2131624752, "field 'loginInputBack' and method 'clickBack'");
        target.loginInputBack = finder.castView(view8, 2131624752, "field 'loginInputBack'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
        View view9 = finder.findRequiredView(source, 2131624757, "field 'inputSeePass' and method 'showInputPass'");
        target.inputSeePass = finder.castView(view9, 2131624757, "field 'inputSeePass'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showInputPass();
            }
        });
        // This view is looked up only for its listener and gets no field; it and loginInputBack
        // both call clickBack.
        View view10 = finder.findRequiredView(source, 2131624761, "method 'clickBack'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
    }

    /**
     * Clearing the fields lets the fragment drop its references to the destroyed views; the click
     * listeners stay set on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.loginInputLogo = null;
        target.loginInputUsername = null;
        target.loginInputPassword = null;
        target.loginInputForgetpwd = null;
        target.loginInputSubmit = null;
        target.loginInputPart = null;
        target.loginLogoOne = null;
        target.loginUsername = null;
        target.loginPassword = null;
        target.loginForgetpwd = null;
        target.loginSubmit = null;
        target.loginViaQq = null;
        target.loginViaWx = null;
        target.loginViaSina = null;
        target.loginChoose = null;
        target.gotoRegister = null;
        target.loginShowPart = null;
        target.loginMain = null;
        target.loginInputBack = null;
        target.inputSeePass = null;
    }
}
