/*
 * Generated ButterKnife binding for the phone fragment. The constructor finds the phone field, the
 * code field and the get-code button in the inflated layout and stores them in the fragment. It
 * fails if an id is absent or has the wrong type. unbind nulls all three fields.
 */
package cn.ixbetec.ui.circle.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CompletePhoneFragment_ViewBinding implements Unbinder {
    private CompletePhoneFragment target;

    public CompletePhoneFragment_ViewBinding(CompletePhoneFragment target,
                                             View source) {
        this.target = target;

        target.editInputPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'editInputPhone'", EditText.class);
        target.editInputVerify = Utils.findRequiredViewAsType(source, R.id.edit_input_verify, "field 'editInputVerify'", EditText.class);
        target.btnGetVerify = Utils.findRequiredViewAsType(source, R.id.btn_getVerify, "field 'btnGetVerify'", Button.class);
    }

    @Override
    public void unbind() {
        CompletePhoneFragment target = this.target;
        // Throws on a second unbind, because the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editInputPhone = null;
        target.editInputVerify = null;
        target.btnGetVerify = null;
    }
}
