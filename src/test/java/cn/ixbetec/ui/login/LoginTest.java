/*
 * Drives the login screen under Robolectric against ServerRule's fake server. It covers password,
 * SMS code, registration, WeChat sign-in, binding a phone to a mail account, screen rotation and a
 * bind sent with the server stopped. shown, type and click always act on whichever non-dialog
 * fragment is visible, so one test can follow the screen as it moves from page to page. click
 * idles the main looper after each press. openLogin logs one account in, then clears the stored
 * uid, so the screen opens for a logged-out user. handBack stands in for the WeChat app answering
 * a SendAuth request: it lets the SDK send its message, then builds WXEntryActivity from the
 * recorded intent.
 */
package cn.ixbetec.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import android.content.Intent;
import android.os.Bundle;

import cn.ixbetec.R;
import cn.ixbetec.common.utils.codec.PasswordEncoder;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.activities.SettingActivity;
import cn.ixbetec.ui.mine.EditMineDataActivity;
import cn.ixbetec.ui.mine.fragments.Mine3Fragment;
import cn.ixbetec.wxapi.WXEntryActivity;
import server.Accounts;
import server.ServerRule;
import server.WeChat;

/** Jobs 5, 6, 7, 9, 10: logging in, by password, code, registration, bound phone and WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Runs everything queued on the main looper, so work posted by clicks finishes before the next
     * step.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passwordLoginShowsTheUserOnMine() {
        String uid = server.logIn("13800000001", "secret1", "小明");
        assertEquals("小明", UserPrefs.getUsername());
        assertEquals("小明", mineTitle(Robolectric.buildActivity(MainActivity.class).setup().get()));
        assertEquals(uid, UserPrefs.getUserUid());
    }

    /** The title the main screen's Mine tab shows. */
    static String mineTitle(MainActivity main) {
        // The Mine tab's fragment, tagged "3", is added asynchronously after the click, hence the
        // await.
        main.findViewById(R.id.menu_mime_tv).performClick();
        Fragment mine = await(() -> main.getSupportFragmentManager().findFragmentByTag("3"));
        assertTrue(mine instanceof Mine3Fragment);
        return ((TextView) mine.getView().findViewById(R.id.tv_toolbar_title)).getText().toString();
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() {
        server.logIn("13800000002", "secret2", "小红");
        // Clearing the uid makes the login screen open for a logged-out user, and lets the final
        // check prove the refused login stored no uid.
        UserPrefs.setUserUid("");
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_input)).setText("13800000002");
        ((EditText) login.findViewById(R.id.password_input)).setText("wrong12");
        // Ticks the agreement, then idles so its state is applied before the login click.
        login.findViewById(R.id.linear_agree).performClick();
        idle();
        login.findViewById(R.id.account_login).performClick();
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", UserPrefs.getUserUid());
    }

    /** The login screen as a logged-out user opens it, showing the page of the link clicked on the password page. */
    NewLoginActivity openLogin(int linkId) {
        server.logIn("13800000000", "secret0", "管理员");
        UserPrefs.setUserUid("");
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // Passing 0 keeps the default password page without clicking any link.
        if (linkId != 0) {
            login.findViewById(linkId).performClick();
            idle();
        }
        return login;
    }

    /** The page the login screen shows. */
    public static Fragment shown(NewLoginActivity login) {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            // Dialogs are fragments too and are skipped. If no page is visible this returns null,
            // and type or click then throw a NullPointerException.
            if (f.isVisible() && !(f instanceof android.support.v4.app.DialogFragment)) return f;
        }
        return null;
    }

    public static void type(NewLoginActivity login, int id, String text) {
        ((EditText) shown(login).getView().findViewById(id)).setText(text);
    }

    public static void click(NewLoginActivity login, int id) {
        shown(login).getView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void codeLoginNeedsTheAgreementThenSignsIn() {
        NewLoginActivity login = openLogin(R.id.phone_quick_login);
        assertTrue(shown(login) instanceof QuickLoginFragment);
        type(login, R.id.account_input, "13800000003");
        click(login, R.id.verify_code_get);
        // Reads the code the fake server generated for this number, as a user would read it from
        // the SMS.
        String code = await(() -> server.server.smsCode("13800000003"));
        await(() -> "验证码已经发送".equals(ShadowToast.getTextOfLatestToast())); // the send's answer comes before the code is typed
        type(login, R.id.verify_code_input, code);
        click(login, R.id.account_login);
        // Without the agreement the login is refused with a toast. The code stays typed, so
        // ticking the agreement and clicking again is enough to sign in.
        assertEquals("请阅读并同意《星河相册》隐私协议和用户协议", ShadowToast.getTextOfLatestToast());
        click(login, R.id.linear_agree);
        click(login, R.id.account_login);
        await(() -> !UserPrefs.getUserUid().isEmpty());
        assertEquals("13800000003", UserPrefs.getUserAccount());
    }

    @Test
    public void registerRefusesAWrongCodeThenSignsUp() {
        NewLoginActivity login = openLogin(R.id.goto_register);
        type(login, R.id.account_input, "13800000004");
        click(login, R.id.verify_code_get);
        String code = await(() -> server.server.smsCode("13800000004"));
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())); // the send's answer comes before the code is typed
        type(login, R.id.password_input, "secret4");
        click(login, R.id.linear_agree);
        // Picks a six-digit code that always differs from the real one: "111111" if the real code
        // is "000000", otherwise "000000".
        type(login, R.id.verify_code_input, "000000".equals(code) ? "111111" : "000000");
        click(login, R.id.account_register);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.verify_code_input, code);
        click(login, R.id.account_register);
        await(() -> !UserPrefs.getUserUid().isEmpty());
        // A new registration must lead to EditMineDataActivity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditMineDataActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void weChatSignInNotCompletedKeepsTheLoginScreen() {
        NewLoginActivity login = openLogin(R.id.phone_quick_login);
        click(login, R.id.login_via_wx);
        // Robolectric has no WeChat app, so the not-installed toast shows, and the answer is then
        // delivered by hand.
        assertEquals(login.getString(R.string.wexin_app_not_install), ShadowToast.getTextOfLatestToast());
        // WeChat answers the app's SendAuth request: the user did not complete the sign-in.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // WXEntryActivity must finish itself while the login screen stays open underneath.
        assertTrue(handBack(login, resp).isFinishing()); // WeChat's answer leaves no blank screen over the app
        assertTrue(!login.isFinishing());
        assertEquals("", UserPrefs.getUserUid());
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatSignInShowsTheUserOnMine() {
        NewLoginActivity login = openLogin(R.id.phone_quick_login);
        // Creates a phone user and binds a WeChat openid to it, so a sign-in with that openid maps
        // to this uid.
        String uid = server.server.area(Accounts.class).newPhoneUser("13800000006", null, "小微");
        server.server.area(Accounts.class).bindThirdParty(uid, "wx", "微信小微", "wx-openid-6");
        click(login, R.id.login_via_wx);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The code the server issues for this openid goes into the response, as WeChat would
        // deliver it.
        resp.code = server.server.area(WeChat.class).signIn("wx-openid-6", null, "微信小微");
        handBack(login, resp);
        await(() -> uid.equals(UserPrefs.getUserUid()));
        // A successful sign-in starts MainActivity, whose Mine tab must show the account's name.
        assertEquals("小微", mineTitle(ServerRule.next(MainActivity.class)));
    }

    /** The WeChat app hands its answer to the app's SendAuth request back to WXEntryActivity, as the SDK delivers it. */
    static WXEntryActivity handBack(NewLoginActivity login, SendAuth.Resp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The SDK only accepts a bundle carrying this token.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token"); // the mark the SDK looks for on WeChat's answers
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        // Under Robolectric the activity is not launched; the started intent is only recorded, so
        // it is read back and used to build WXEntryActivity.
        MMessageActV2.send(login, args);
        Intent fromWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup runs onCreate, where the activity hands the intent to the SDK, and idle lets the
        // resulting work finish.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();
        idle();
        return entry;
    }

    @Test
    public void accountWithoutPhoneBindsOneAfterLogin() {
        NewLoginActivity login = openLogin(0);
        // Stores the password encoded with PasswordEncoder, so the server can match the plain
        // password typed on the login screen.
        String uid = server.server.area(Accounts.class).newMailUser("mei@mail.example", new PasswordEncoder().encode("secret5".getBytes()), "小美");
        type(login, R.id.account_input, "mei@mail.example");
        type(login, R.id.password_input, "secret5");
        click(login, R.id.linear_agree);
        click(login, R.id.account_login);
        // An account with no phone must be sent to the bind-phone page after logging in.
        await(() -> shown(login) instanceof LastBindPhoneFragment);
        type(login, R.id.account_input, "13800000005");
        click(login, R.id.verify_code_get);
        String code = await(() -> server.server.smsCode("13800000005"));
        type(login, R.id.password_input, "secret5");
        type(login, R.id.verify_code_input, "000000".equals(code) ? "111111" : "000000");
        click(login, R.id.phone_bind);
        // The wrong code must be refused before the real one is tried on the same page.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.verify_code_input, code);
        click(login, R.id.phone_bind);
        await(() -> login.isFinishing());
        // The server must now record the phone for the account, and the app must keep that user
        // signed in.
        assertEquals("13800000005", server.server.area(Accounts.class).phoneOf(uid));
        assertEquals(uid, UserPrefs.getUserUid());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changingThePhoneKeepsItsPageWhenTheScreenTurns() {
        server.logIn("13800000007", "secret7", "小转");
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.change_phone).performClick();
        // Builds the change-phone screen from the intent SettingActivity started, then recreate
        // simulates a screen turn.
        ActivityController<BindPhoneActivity> change = Robolectric.buildActivity(BindPhoneActivity.class, ServerRule.started(BindPhoneActivity.class)).setup();
        change.recreate();
        idle();
        assertTrue(change.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BindPhoneChangeFragment && f.isVisible()));
    }

    @Test
    public void theLoginPageStaysWhenTheScreenTurns() {
        server.logIn("13800000008", "secret8", "小转");
        UserPrefs.setUserUid("");
        ActivityController<NewLoginActivity> login = Robolectric.buildActivity(NewLoginActivity.class).setup();
        login.recreate();
        idle();
        // After recreate the visible page must still be LastLoginFragment.
        assertTrue(shown(login.get()) instanceof LastLoginFragment);
    }

    @Test
    public void aBindThatCannotReachTheServerLeavesNoUserSignedIn() {
        NewLoginActivity login = openLogin(0);
        server.server.area(Accounts.class).newMailUser("lan@mail.example", new PasswordEncoder().encode("secret9".getBytes()), "小兰");
        type(login, R.id.account_input, "lan@mail.example");
        type(login, R.id.password_input, "secret9");
        click(login, R.id.linear_agree);
        click(login, R.id.account_login);
        await(() -> shown(login) instanceof LastBindPhoneFragment);
        type(login, R.id.account_input, "13800000009");
        type(login, R.id.verify_code_input, "123456");
        type(login, R.id.password_input, "secret9");
        // The server is stopped after the mail login succeeded, so only the bind request fails.
        server.server.stop(); // no network when the bind is sent
        click(login, R.id.phone_bind);
        // A bind that fails must leave the stored uid empty, even though the mail login itself
        // went through.
        await(() -> UserPrefs.getUserUid().isEmpty());
    }
}
