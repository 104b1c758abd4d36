/*
 * Checks password reset and password change through NewLoginActivity's fragments, each confirmed
 * by logging in again with the old and the new password. Every confirming login goes through the
 * app's own login screen via logIn, whose result is either the stored uid or the toast the screen
 * showed. The reset path passes from the forgot-password fragment through a wrong and then a right
 * SMS code to the set-password fragment and back to the login fragment; the change path starts
 * from SettingActivity, which opens NewLoginActivity on ModPassFragment.
 */
package cn.ixbetec.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.ixbetec.ui.login.LoginTest.click;
import static cn.ixbetec.ui.login.LoginTest.shown;
import static cn.ixbetec.ui.login.LoginTest.type;
import static server.ServerRule.await;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.activities.SettingActivity;
import cn.ixbetec.ui.login.NewLoginActivity;
import server.ServerRule;

/** Job 8: a forgotten password set again with an SMS code, and a password changed from Settings. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * JUnit builds a new test instance per method, so each test gets its own rule and server.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /** Logs in on the app's login screen; returns the uid, or the toast the screen showed. */
    String logIn(String phone, String password) {
        // Clearing the uid first means a non-empty uid below can only come from this login.
        UserPrefs.setUserUid("");
        // Resetting toasts means a toast read below can only come from this login.
        ShadowToast.reset();
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        type(login, R.id.account_input, phone);
        type(login, R.id.password_input, password);
        click(login, R.id.linear_agree);
        click(login, R.id.account_login);
        // Whichever appears first is returned: the new uid on success, or the screen's toast on
        // failure, so a wrong password gives "密码错误" while the uid stays empty.
        return await(() -> !UserPrefs.getUserUid().isEmpty() ? UserPrefs.getUserUid() : ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordIsSetAgainWithTheCode() {
        // Keeps the account's uid so the final login can be checked against it.
        String uid = server.logIn("13900000001", "oldpass1", "阿明");
        // Logged out, NewLoginActivity opens on its login page, from which the forgot-password
        // link is reached.
        UserPrefs.setUserUid("");
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        click(login, R.id.login_forgetpwd);
        assertTrue(shown(login) instanceof LastForgetPassFragment);
        type(login, R.id.account_input, "13900000001");
        click(login, R.id.next_step);
        // The code is read from the server's record of what it sent to this phone.
        String code = await(() -> server.server.smsCode("13900000001"));
        // Waiting for this toast keeps the typed code from racing the send's answer.
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())); // the send's answer comes before the code is typed
        // Picks a code that must differ from the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        type(login, R.id.verify_code_input, "000000".equals(code) ? "111111" : "000000");
        click(login, R.id.next_step);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.verify_code_input, code);
        click(login, R.id.next_step);
        await(() -> shown(login) instanceof LastSetPassFragment);
        type(login, R.id.password_input, "newpass1");
        type(login, R.id.password_again_input, "newpass1");
        click(login, R.id.save_password);
        // Saving the new password brings the screen back to its login fragment.
        await(() -> shown(login) instanceof cn.ixbetec.ui.login.LastLoginFragment);
        // The old password now fails with the screen's "密码错误" toast.
        assertEquals("密码错误", logIn("13900000001", "oldpass1"));
        // The new password logs into the same account as before.
        assertEquals(uid, logIn("13900000001", "newpass1"));
    }

    @Test
    public void passwordIsChangedFromSettings() {
        String uid = server.logIn("13900000002", "oldpass2", "阿红");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.change_pwd).performClick();
        // The intent started by the change-password row is reused, so the built screen opens on
        // ModPassFragment as the next line asserts.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewLoginActivity modify = Robolectric.buildActivity(NewLoginActivity.class, intent).setup().get();
        assertTrue(shown(modify) instanceof ModPassFragment);
        type(modify, R.id.modifypwd_old_password, "wrongold");
        type(modify, R.id.modifypwd_password, "newpass2");
        type(modify, R.id.modifypwd_submit_password, "newpass2");
        click(modify, R.id.modifypwd_submit);
        // A wrong old password is refused with a toast and the screen stays open.
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Only the old-password field is retyped; the two new-password fields keep what was typed
        // before.
        type(modify, R.id.modifypwd_old_password, "oldpass2");
        click(modify, R.id.modifypwd_submit);
        // The screen finishing is the sign that the change was accepted.
        await(() -> modify.isFinishing());
        assertEquals("密码错误", logIn("13900000002", "oldpass2"));
        assertEquals(uid, logIn("13900000002", "newpass2"));
    }
}
