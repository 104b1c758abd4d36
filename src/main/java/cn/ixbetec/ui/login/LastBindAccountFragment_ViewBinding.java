/*
 * Connects a LastBindAccountFragment to the views of an inflated layout: the constructor looks
 * each view up by id, stores the typed ones in the fragment's fields, and sends clicks on five
 * views to the fragment's single onViewClicked handler. unbind reverses this by nulling the
 * fragment's fields and removing the listeners, and it may run only once per binding.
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

public class LastBindAccountFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null state to detect a second call.
     */
    private LastBindAccountFragment target;

    /**
     * Kept so unbind can remove each click listener; iv_back and goto_forget_password have no
     * matching field on the fragment and are held only here.
     */
    private View loginAccountClear;
    private View passwordStatusIcon;
    private View phoneBind;
    private View iv_back;
    private View goto_forget_password;

    public LastBindAccountFragment_ViewBinding(final LastBindAccountFragment target, View source) {
        this.target = target;

        // The required lookups throw if the id is missing from the layout, so the layout must
        // contain every id bound here; the quoted text names the field or method in that error.
        target.accountInput = Utils.findRequiredViewAsType(source, R.id.account_input, "field 'accountInput'", EditText.class);
        loginAccountClear = Utils.findRequiredView(source, R.id.login_account_clear, "field 'loginAccountClear' and method 'onViewClicked'");
        target.loginAccountClear = Utils.castView(loginAccountClear, R.id.login_account_clear, "field 'loginAccountClear'", ImageView.class);
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // reaches onViewClicked once; each listener passes the clicked view so the handler can
        // switch on its id.
        loginAccountClear.setOnClickListener(new DebouncingOnClickListener() {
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
        goto_forget_password = Utils.findRequiredView(source, R.id.goto_forget_password, "method 'onViewClicked'");
        goto_forget_password.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LastBindAccountFragment target = this.target;
        // The target is copied to a local and the field cleared before anything else, so a
        // repeated unbind fails here instead of touching fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accountInput = null;
        target.loginAccountClear = null;
        target.passwordInput = null;
        target.passwordStatusIcon = null;
        target.phoneBind = null;

        // Removing the listeners drops the views' references to the anonymous classes, which
        // capture the fragment.
        this.loginAccountClear.setOnClickListener(null);
        this.loginAccountClear = null;
        this.passwordStatusIcon.setOnClickListener(null);
        this.passwordStatusIcon = null;
        this.phoneBind.setOnClickListener(null);
        this.phoneBind = null;
        this.iv_back.setOnClickListener(null);
        this.iv_back = null;
        this.goto_forget_password.setOnClickListener(null);
        this.goto_forget_password = null;
    }
}
