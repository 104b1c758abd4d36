/*
 * Does the same mirroring as LoginActivity$2 for the password pair. passwordInput and
 * inputPassword get the same text, and both submit buttons are enabled only when username and
 * password are both non-empty.
 */
package cn.ixbetec.activities;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ixbetec.common.utils.StringUtil;

class LoginActivity$3 implements TextWatcher {

    final LoginActivity activity;

    LoginActivity$3(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A field already equal to s is left alone, which ends the re-entry caused by setText; the
        // cursor goes to the end, so after pasting "pass12" it sits at 6.
        if (!s.toString().equals(activity.passwordInput.getText().toString())) {
            activity.passwordInput.setText(s.toString());
            activity.passwordInput.setSelection(s.toString().length());
        }
        if (!s.toString().equals(activity.inputPassword.getText().toString())) {
            activity.inputPassword.setText(s.toString());
            activity.inputPassword.setSelection(s.toString().length());
        }

        // The password is checked untrimmed here, matching loginSubmit, which also sends it
        // without trimming.
        if (StringUtil.isEmpty(activity.usernameInput.getText().toString()) || StringUtil
                  .isEmpty(activity.passwordInput.getText().toString())) {
            activity.inputSubmitButton.setEnabled(false);
            activity.submitButton.setEnabled(false);
        } else {
            activity.inputSubmitButton.setEnabled(true);
            activity.submitButton.setEnabled(true);
        }
    }
}
