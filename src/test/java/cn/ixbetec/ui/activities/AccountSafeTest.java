/*
 * Drives the account safety screens, starting from SettingActivity, against ServerRule's server
 * and its Accounts area. Static helpers idle the main looper, read a TextView's text, and click
 * the positive button of any dialog fragment. One test reads the bound phone and QQ info, unbinds
 * QQ, then changes the phone, first with a wrong SMS code and then with the code the server
 * recorded. The other test starts ApplyMergeActivity with extras and checks that the server names
 * the signed-in user as the merge asker.
 */
package cn.ixbetec.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;
import static server.ServerRule.next;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.ixbetec.R;
import cn.ixbetec.ui.accountsafe.AccountSafeActivity;
import cn.ixbetec.ui.accountsafe.AccountUnbindActivity;
import cn.ixbetec.ui.accountsafe.ApplyMergeActivity;
import cn.ixbetec.ui.accountsafe.ApplyMergeSuccessActivity;
import cn.ixbetec.ui.accountsafe.SafeBindPhoneActivity;
import cn.ixbetec.ui.accountsafe.SafeChangePhoneActivity;
import server.Accounts;
import server.ServerRule;

/** Job 12: account safety: the bound accounts, unbinding one, changing the phone, asking for a merge. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeTest {
    @Rule
    public final ServerRule server = new ServerRule();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the confirming button of the dialog the screen shows. */
    static void confirm(AppCompatActivity a) {
        // The first idle lets a pending dialog fragment attach and build its view. The second idle
        // runs whatever the click posted.
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // getView is called on each DialogFragment found, so every one of them must have a
            // view holding dialog_positive_button.
            if (f instanceof DialogFragment) f.getView().findViewById(R.id.dialog_positive_button).performClick();
        }
        idle();
    }

    AccountSafeActivity openFromSettings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.acc_item_goto_account_safe).performClick();
        return next(AccountSafeActivity.class);
    }

    @Test
    public void unbindQqThenChangeThePhone() {
        String uid = server.logIn("13600000001", "secret1", "安安");
        Accounts accounts = server.server.area(Accounts.class);
        accounts.bindThirdParty(uid, "qq", "安安的QQ", "qq-openid-1");
        AccountSafeActivity safe = openFromSettings();
        // The phone text is awaited because the bound accounts arrive from the server. Once it
        // shows, the QQ and WeChat fields are read without waiting.
        await(() -> "13600000001".equals(text(safe, R.id.phone_bind_info)));
        assertEquals("安安的QQ", text(safe, R.id.qq_bind_info));
        assertEquals("未绑定", text(safe, R.id.wx_bind_info));

        safe.findViewById(R.id.goto_bind_qq).performClick();
        AccountUnbindActivity unbind = next(AccountUnbindActivity.class);
        unbind.findViewById(R.id.account_unbind).performClick();
        confirm(unbind);
        await(() -> unbind.isFinishing());
        // The server's record, not the screen, confirms that QQ was unbound.
        assertFalse(accounts.hasThirdParty(uid, "qq"));

        // Idles the main looper before the next click so that work posted while the unbind screen
        // closed has run.
        idle();
        safe.findViewById(R.id.goto_bind_phone).performClick();
        SafeBindPhoneActivity bound = next(SafeBindPhoneActivity.class);
        bound.findViewById(R.id.phone_change).performClick();
        SafeChangePhoneActivity change = next(SafeChangePhoneActivity.class);
        ((EditText) change.findViewById(R.id.phone_input)).setText("13600000009");
        change.findViewById(R.id.verify_code_get).performClick();
        idle();
        // await returns the supplier's value, here the SMS code the server recorded for the new
        // number.
        String code = await(() -> server.server.smsCode("13600000009"));
        ((EditText) change.findViewById(R.id.verify_code_input)).setText("000000".equals(code) ? "111111" : "000000");
        change.findViewById(R.id.immediately_change).performClick();
        // The wrong code must raise the toast 验证码错误 and leave the screen open, so the right code
        // can go into the same field.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        ((EditText) change.findViewById(R.id.verify_code_input)).setText(code);
        change.findViewById(R.id.immediately_change).performClick();
        await(() -> change.isFinishing());
        // The server must now hold the new number for this uid.
        assertEquals("13600000009", accounts.phoneOf(uid));
    }

    @Test
    public void mergeIsAskedForTheOwnerOfTheAccount() {
        String owner = server.logIn("13600000002", "secret2", "原主人");
        // The second logIn makes the asker the current user, while the owner's uid travels in the
        // user_id extra.
        String asker = server.logIn("13600000003", "secret3", "申请人");
        // The screen is started directly with merge_type 5, and the text on the screen is checked
        // next.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ApplyMergeActivity.class)
                .putExtra("merge_type", 5).putExtra("nick_name", "原主人").putExtra("user_id", owner);
        ApplyMergeActivity merge = Robolectric.buildActivity(ApplyMergeActivity.class, intent).setup().get();
        assertEquals("当前微信号已被绑定", text(merge, R.id.merge_type_info));
        merge.findViewById(R.id.apply_merge).performClick();
        await(() -> merge.isFinishing());
        next(ApplyMergeSuccessActivity.class);
        // The server must record the signed-in asker as the one who asked to merge with the owner.
        assertEquals(asker, server.server.area(Accounts.class).mergeAskedBy(owner));
    }
}
