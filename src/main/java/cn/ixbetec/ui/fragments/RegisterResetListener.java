/*
 * On click, this listener closes the dialog and restores the register fragment's form. It clears
 * the mobile and code inputs, resets the counter and stops the countdown timer. The get-code
 * button is then made clickable and enabled again, with its original background, label and white
 * text, so a new code can be requested.
 */
package cn.ixbetec.ui.fragments;

import android.graphics.Color;
import android.view.View;

import cn.ixbetec.R;
import cn.ixbetec.ui.dialogs.TFDialog;

class RegisterResetListener implements View.OnClickListener {
    private final TFDialog dialog;
    private final RegisterFragment fragment;

    RegisterResetListener(RegisterFragment fragment, TFDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        fragment.registerMobile.setText("");
        fragment.registerVerificationCode.setText("");
        fragment.countdownSeconds = 60;
        fragment.countdownTimer.cancel();
        fragment.registerGetVerificationCode.setClickable(true);
        fragment.registerGetVerificationCode.setEnabled(true);
        fragment.registerGetVerificationCode.setBackgroundResource(R.drawable.bg_getcode_back);
        fragment.registerGetVerificationCode.setText(R.string.get_verification_code);
        fragment.registerGetVerificationCode.setTextColor(Color.parseColor("#ffffff"));
    }
}
