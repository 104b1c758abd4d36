/*
 * Reacts to keyboard state changes on loginMainLayout by switching which pair of login fields is
 * visible. On -3 inputPart is shown and inputShowPart hidden, on -2 the reverse, and any other
 * code is ignored. Focus and cursor position move across with the swap, so the user keeps typing
 * in the same logical field.
 */
package cn.ixbetec.activities;

import android.view.View;

import cn.ixbetec.views.KeyboardLayout$onKybdsChangeListener;

class LoginActivity$1 implements KeyboardLayout$onKybdsChangeListener {

    final LoginActivity activity;

    LoginActivity$1(LoginActivity activity) {
        this.activity = activity;
    }

    // -3 and -2 are the keyboard state codes reported by KeyboardLayout
    @Override
    public void onKeyboardStateChanged(int state) {
        if (state == -3) {
            // Focus is read from the pair being hidden before any visibility changes, so it
            // reflects where the user was typing; username is checked first, and if neither field
            // had focus only the visibility changes.
            boolean focusUsername = activity.usernameInput.isFocused();
            boolean focusPassword = activity.passwordInput.isFocused();
            activity.inputShowPart.setVisibility(View.INVISIBLE);
            activity.inputPart.setVisibility(View.VISIBLE);
            if (focusUsername) {
                activity.inputUsername.setFocusable(true);
                activity.inputUsername.requestFocus();
                // The cursor index taken from the outgoing field fits the incoming one because
                // LoginActivity$2 and $3 keep each pair's text identical; a cursor at 3 in "abcd"
                // stays at 3.
                activity.inputUsername.setSelection(activity.usernameInput.getSelectionStart());
            } else if (focusPassword) {
                activity.inputPassword.setFocusable(true);
                activity.inputPassword.requestFocus();
                activity.inputPassword.setSelection(activity.passwordInput.getSelectionStart());
            }
        } else if (state == -2) {
            // Mirror of the branch above for code -2, carrying focus and cursor back to
            // usernameInput or passwordInput.
            boolean focusUsername = activity.inputUsername.isFocused();
            boolean focusPassword = activity.inputPassword.isFocused();
            activity.inputShowPart.setVisibility(View.VISIBLE);
            activity.inputPart.setVisibility(View.INVISIBLE);
            if (focusUsername) {
                activity.usernameInput.setFocusable(true);
                activity.usernameInput.requestFocus();
                activity.usernameInput.setSelection(activity.inputUsername.getSelectionStart());
            } else if (focusPassword) {
                activity.passwordInput.setFocusable(true);
                activity.passwordInput.requestFocus();
                activity.passwordInput.setSelection(activity.inputPassword.getSelectionStart());
            }
        }
    }
}
