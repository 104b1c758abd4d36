/*
 * Click listener that dismisses the dialog it was built with when the invalid-account dialog's
 * button is pressed.
 */
package cn.ixbetec.activities;

import android.view.View;

import cn.ixbetec.dialogs.SmileDialog;

class ForgetPasswordActivity$3 implements View.OnClickListener {
    final SmileDialog dialog;
    final ForgetPasswordActivity activity;

    ForgetPasswordActivity$3( ForgetPasswordActivity activity, SmileDialog dialog ) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick( View view ) {
        this.dialog.dismiss();
    }
}
