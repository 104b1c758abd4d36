/*
 * Connects LastLoginFragment's annotated fields and its click handler to views in the inflated
 * layout, and later releases them. The constructor looks up each required view and casts it to the
 * field's declared type. For every id in the fragment's click list it installs a debouncing
 * listener that forwards to onViewClicked. Click-only views are held in private fields so unbind
 * can detach their listeners. unbind is reached through the fragment's Unbinder in onDestroyView
 * and may run only once.
 */
package cn.ixbetec.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class LastLoginFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which marks the binding as already released.
     */
    private LastLoginFragment target;

    /**
     * One field per clickable view, eleven in all, matching the eleven ids in the fragment's click
     * list; each is kept so unbind can clear its listener.
     */
    private View viewLoginAccountClear;
    private View viewAccountLogin;
    private View viewLoginViaQq;
    private View viewLoginViaSina;
    private View viewLoginViaWx;
    private View viewTvRegisterAgreement;
    private View viewIvBack;
    private View viewGotoRegister;
    private View viewLoginForgetpwd;
    private View viewPhoneQuickLogin;
    private View viewLinearAgree;

    public LastLoginFragment_ViewBinding(final LastLoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type; the description string names the field in that error.
        target.accountInput = Utils.findRequiredViewAsType(source, R.id.account_input, "field 'accountInput'", EditText.class);
        // A view that is both a field and a click target is looked up once, so the same instance
        // goes into the fragment field and into viewLoginAccountClear.
        view = Utils.findRequiredView(source, R.id.login_account_clear, "field 'loginAccountClear' and method 'onViewClicked'");
        target.loginAccountClear = Utils.castView(view, R.id.login_account_clear, "field 'loginAccountClear'", ImageView.class);
        viewLoginAccountClear = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged so the fragment's switch on getId picks
                // the branch.
                target.onViewClicked(p0);
            }
        });
        target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'passwordInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.account_login, "field 'accountLogin' and method 'onViewClicked'");
        target.accountLogin = Utils.castView(view, R.id.account_login, "field 'accountLogin'", TextView.class);
        viewAccountLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_via_qq, "field 'loginViaQq' and method 'onViewClicked'");
        target.loginViaQq = Utils.castView(view, R.id.login_via_qq, "field 'loginViaQq'", ImageView.class);
        viewLoginViaQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_via_sina, "field 'loginViaSina' and method 'onViewClicked'");
        target.loginViaSina = Utils.castView(view, R.id.login_via_sina, "field 'loginViaSina'", ImageView.class);
        viewLoginViaSina = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_via_wx, "field 'loginViaWx' and method 'onViewClicked'");
        target.loginViaWx = Utils.castView(view, R.id.login_via_wx, "field 'loginViaWx'", ImageView.class);
        viewLoginViaWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_agreement, "field 'tvRegisterAgreement' and method 'onViewClicked'");
        target.tvRegisterAgreement = Utils.castView(view, R.id.tv_register_agreement, "field 'tvRegisterAgreement'", TextView.class);
        viewTvRegisterAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views get fields but no click listener.
        target.linearRegisterAgreement = Utils.findRequiredViewAsType(source, R.id.linear_register_agreement, "field 'linearRegisterAgreement'", LinearLayout.class);
        target.imgAgree = Utils.findRequiredViewAsType(source, R.id.img_agree, "field 'imgAgree'", ImageView.class);
        // Views from here on are click targets only: the fragment gets no field for them, and just
        // the listener's view is kept.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goto_register, "method 'onViewClicked'");
        viewGotoRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_forgetpwd, "method 'onViewClicked'");
        viewLoginForgetpwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_quick_login, "method 'onViewClicked'");
        viewPhoneQuickLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_agree, "method 'onViewClicked'");
        viewLinearAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LastLoginFragment target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the binding counts as released even if a later step
        // throws.
        this.target = null;

        // Dropping the field references stops the fragment from holding views after its view
        // hierarchy is destroyed.
        target.accountInput = null;
        target.loginAccountClear = null;
        target.passwordInput = null;
        target.accountLogin = null;
        target.loginViaQq = null;
        target.loginViaSina = null;
        target.loginViaWx = null;
        target.tvRegisterAgreement = null;
        target.linearRegisterAgreement = null;
        target.imgAgree = null;

        // Removing each listener breaks the link from the view back to the anonymous listener,
        // which captures the fragment.
        viewLoginAccountClear.setOnClickListener(null);
        viewLoginAccountClear = null;
        viewAccountLogin.setOnClickListener(null);
        viewAccountLogin = null;
        viewLoginViaQq.setOnClickListener(null);
        viewLoginViaQq = null;
        viewLoginViaSina.setOnClickListener(null);
        viewLoginViaSina = null;
        viewLoginViaWx.setOnClickListener(null);
        viewLoginViaWx = null;
        viewTvRegisterAgreement.setOnClickListener(null);
        viewTvRegisterAgreement = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewGotoRegister.setOnClickListener(null);
        viewGotoRegister = null;
        viewLoginForgetpwd.setOnClickListener(null);
        viewLoginForgetpwd = null;
        viewPhoneQuickLogin.setOnClickListener(null);
        viewPhoneQuickLogin = null;
        viewLinearAgree.setOnClickListener(null);
        viewLinearAgree = null;
    }
}
