/*
 * Connects a LastBindPhoneFragment to its inflated layout: the constructor looks up each view by
 * id, stores the typed ones in the fragment's fields, and sends clicks on seven views to the
 * fragment's onViewClicked, which switches on the view id. unbind reverses this by nulling the
 * fragment's fields and removing the listeners, and it throws if called a second time.
 */
package cn.ixbetec.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class LastBindPhoneFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which relies on the null state to reject a repeated
     * call.
     */
    private LastBindPhoneFragment target;

    /**
     * Kept so unbind can remove each listener; iv_back and goto_bind_account are clickable only
     * and have no field on the fragment.
     */
    private View loginAccountClear;
    private View verifyInputClear;
    private View verifyCodeGet;
    private View passwordStatusIcon;
    private View phoneBind;
    private View iv_back;
    private View goto_bind_account;

    public LastBindPhoneFragment_ViewBinding(final LastBindPhoneFragment target, View source) {
        this.target = target;

        // The required lookups throw if the id is missing from the layout, so the layout must
        // contain every id bound here; the quoted text names the field or method in that error.
        target.accountInput = Utils.findRequiredViewAsType(source, R.id.account_input, "field 'accountInput'", EditText.class);
        loginAccountClear = Utils.findRequiredView(source, R.id.login_account_clear, "field 'loginAccountClear' and method 'onViewClicked'");
        target.loginAccountClear = Utils.castView(loginAccountClear, R.id.login_account_clear, "field 'loginAccountClear'", ImageView.class);
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap calls onViewClicked once.
        loginAccountClear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.verifyCodeInput = Utils.findRequiredViewAsType(source, R.id.verify_code_input, "field 'verifyCodeInput'", EditText.class);
        verifyInputClear = Utils.findRequiredView(source, R.id.verify_input_clear, "field 'verifyInputClear' and method 'onViewClicked'");
        target.verifyInputClear = Utils.castView(verifyInputClear, R.id.verify_input_clear, "field 'verifyInputClear'", ImageView.class);
        verifyInputClear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is both a fragment field, enabled and disabled by the countdown, and
        // clickable; while the fragment keeps it disabled, it does not deliver clicks to this
        // listener.
        verifyCodeGet = Utils.findRequiredView(source, R.id.verify_code_get, "field 'verifyCodeGet' and method 'onViewClicked'");
        target.verifyCodeGet = Utils.castView(verifyCodeGet, R.id.verify_code_get, "field 'verifyCodeGet'", TextView.class);
        verifyCodeGet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'passwordInput'", EditText.class);
        passwordStatusIcon = Utils.findRequiredView(source, R.id.password_status_icon, "field 'passwordStatusIcon' and method 'onViewClicked'");
        target.passwordStatusIcon = Utils.castView(passwordStatusIcon, R.id.password_status_icon, "field 'passwordStatusIcon'", ImageView.class);
        passwordStatusIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Clicks here start the bind request, but the fragment enables the view only while all
        // three inputs are non-blank after trimming.
        phoneBind = Utils.findRequiredView(source, R.id.phone_bind, "field 'phoneBind' and method 'onViewClicked'");
        target.phoneBind = Utils.castView(phoneBind, R.id.phone_bind, "field 'phoneBind'", TextView.class);
        phoneBind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        iv_back = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        goto_bind_account = Utils.findRequiredView(source, R.id.goto_bind_account, "method 'onViewClicked'");
        goto_bind_account.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LastBindPhoneFragment target = this.target;
        // The target is copied and the field cleared first, so a second unbind reaches this check
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment's view fields are null, which is why its countdown
        // callbacks check verifyCodeGet for null.
        target.accountInput = null;
        target.loginAccountClear = null;
        target.verifyCodeInput = null;
        target.verifyInputClear = null;
        target.verifyCodeGet = null;
        target.passwordInput = null;
        target.passwordStatusIcon = null;
        target.phoneBind = null;

        // Removing the listeners drops the views' references to the anonymous classes, which
        // capture the fragment.
        this.loginAccountClear.setOnClickListener(null);
        this.loginAccountClear = null;
        this.verifyInputClear.setOnClickListener(null);
        this.verifyInputClear = null;
        this.verifyCodeGet.setOnClickListener(null);
        this.verifyCodeGet = null;
        this.passwordStatusIcon.setOnClickListener(null);
        this.passwordStatusIcon = null;
        this.phoneBind.setOnClickListener(null);
        this.phoneBind = null;
        this.iv_back.setOnClickListener(null);
        this.iv_back = null;
        this.goto_bind_account.setOnClickListener(null);
        this.goto_bind_account = null;
    }
}
