/*
 * Wires ModPassFragment to its layout. It looks up the three password inputs, the input container
 * and the submit button by id. It routes debounced taps on submit to clickModifyPwd and taps on
 * back to back. unbind clears those fields and listeners.
 */
package cn.ixbetec.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.EditTextWithDel;

public class ModPassFragment_ViewBinding implements Unbinder {
    private ModPassFragment target;

    private View submitView;
    private View backView;

    public ModPassFragment_ViewBinding(final ModPassFragment target, View source) {
        this.target = target;

        View view;
        target.modifypwdOldPassword = Utils.findRequiredViewAsType(source, R.id.modifypwd_old_password, "field 'modifypwdOldPassword'", EditTextWithDel.class);
        target.modifypwdPassword = Utils.findRequiredViewAsType(source, R.id.modifypwd_password, "field 'modifypwdPassword'", EditTextWithDel.class);
        target.modifypwdSubmitPassword = Utils.findRequiredViewAsType(source, R.id.modifypwd_submit_password, "field 'modifypwdSubmitPassword'", EditTextWithDel.class);
        // Only bound as a field; no listener is attached to the container.
        target.modifypwdInputMain = Utils.findRequiredViewAsType(source, R.id.modifypwd_input_main, "field 'modifypwdInputMain'", LinearLayout.class);
        // The submit button is both a field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.modifypwd_submit, "field 'modifypwdSubmit' and method 'clickModifyPwd'");
        target.modifypwdSubmit = Utils.castView(view, R.id.modifypwd_submit, "field 'modifypwdSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // clickModifyPwd takes no arguments, so the tapped view is dropped.
                target.clickModifyPwd();
            }
        });
        // The back view has no fragment field; backView here is the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        ModPassFragment target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.modifypwdOldPassword = null;
        target.modifypwdPassword = null;
        target.modifypwdSubmitPassword = null;
        target.modifypwdInputMain = null;
        target.modifypwdSubmit = null;

        // Detaching the listeners keeps taps after unbind from reaching the fragment.
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
