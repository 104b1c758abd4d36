/*
 * Click listener for the error dialog raised by the reset response handler; pressing the button
 * dismisses that dialog.
 */
package cn.ixbetec.activities;

import android.view.View;

import cn.ixbetec.dialogs.SmileDialog;

class ForgetPasswordActivity$4$1 implements View.OnClickListener {
    final SmileDialog dialog;
    final ForgetPasswordActivity$4 listener;

    ForgetPasswordActivity$4$1( ForgetPasswordActivity$4 listener, SmileDialog dialog ) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick( View view ) {
        this.dialog.dismiss();
    }
}
