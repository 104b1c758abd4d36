/*
 * On click, this listener closes the dialog and puts the fragment's registration form back to its
 * starting state. It empties both inputs, cancels the fragment's countdown timer, and re-enables
 * the get-code button with its original label.
 */
package cn.ixbetec.ui.fragments;

import android.view.View;

import cn.ixbetec.R;
import cn.ixbetec.ui.dialogs.TFDialog;

class LastRegisterResetListener implements View.OnClickListener {
    private final TFDialog dialog;
    private final LastRegisterFragment fragment;

    LastRegisterResetListener(LastRegisterFragment fragment, TFDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        fragment.accountInput.setText("");
        fragment.verifyCodeInput.setText("");
        fragment.countDownTimer.cancel();
        fragment.verifyCodeGet.setEnabled(true);
        fragment.verifyCodeGet.setText(R.string.get_verification_code);
    }
}
