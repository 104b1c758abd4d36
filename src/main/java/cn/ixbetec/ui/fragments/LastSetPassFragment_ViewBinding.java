/*
 * Wires LastSetPassFragment to its layout: looks up the two inputs and the save button by id, and
 * routes taps on save and back to onViewClicked through DebouncingOnClickListener. unbind reverses
 * all of it. An instance of this class is the Unbinder that ButterKnife.bind returns to the
 * fragment.
 */
package cn.ixbetec.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class LastSetPassFragment_ViewBinding implements Unbinder {
    private LastSetPassFragment target;

    private View backView;
    private View savePasswordView;

    public LastSetPassFragment_ViewBinding(final LastSetPassFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw if the id is missing or the view has the wrong type; the
        // quoted description is used in that error message.
        target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'passwordInput'", EditText.class);
        target.passwordAgainInput = Utils.findRequiredViewAsType(source, R.id.password_again_input, "field 'passwordAgainInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.save_password, "field 'savePassword' and method 'onViewClicked'");
        target.savePassword = Utils.castView(view, R.id.save_password, "field 'savePassword'", TextView.class);
        // Kept so unbind can detach the listener; the back view has no fragment field, so backView
        // is its only reference.
        savePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view through so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LastSetPassFragment target = this.target;
        // target is nulled on the first call, so a second unbind fails here instead of touching
        // cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.passwordInput = null;
        target.passwordAgainInput = null;
        target.savePassword = null;

        // Removing the listeners stops taps after unbind from calling into the fragment.
        savePasswordView.setOnClickListener(null);
        savePasswordView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
