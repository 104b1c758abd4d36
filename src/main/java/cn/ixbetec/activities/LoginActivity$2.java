/*
 * Keeps usernameInput and inputUsername holding the same text, and enables both submit buttons
 * only when username and password are both non-empty. One instance is attached to both username
 * fields.
 */
package cn.ixbetec.activities;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ixbetec.common.utils.StringUtil;

class LoginActivity$2 implements TextWatcher {

    final LoginActivity activity;

    LoginActivity$2(LoginActivity activity) {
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
        // The equality checks end the recursion: setText on the other field calls this watcher
        // again, which then finds both fields equal and only recomputes the buttons. Typing "a"
        // into inputUsername copies "a" to usernameInput with the cursor at 1.
        if (!s.toString().equals(activity.usernameInput.getText().toString())) {
            activity.usernameInput.setText(s.toString());
            activity.usernameInput.setSelection(s.toString().length());
        }
        if (!s.toString().equals(activity.inputUsername.getText().toString())) {
            activity.inputUsername.setText(s.toString());
            activity.inputUsername.setSelection(s.toString().length());
        }
        // Reads usernameInput and passwordInput, which by now match their twins, so the result is
        // the same whichever field was edited.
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
