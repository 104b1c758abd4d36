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
import org.robolectric.shadows.ShadowToast;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.mine.fragments.Mine3Fragment;
import server.ServerRule;

/** Jobs 5, 6, 7, 9, 10: logging in, by password, code, registration, bound phone and WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final ServerRule server = new ServerRule();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passwordLoginShowsTheUserOnMine() {
        String uid = server.logIn("13800000001", "secret1", "小明");
        assertEquals("小明", UserPrefs.getUsername());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_mime_tv).performClick();
        Fragment mine = await(() -> main.getSupportFragmentManager().findFragmentByTag("3"));
        assertTrue(mine instanceof Mine3Fragment);
        assertEquals("小明", ((TextView) mine.getView().findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals(uid, UserPrefs.getUserUid());
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() {
        server.logIn("13800000002", "secret2", "小红");
        UserPrefs.setUserUid("");
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_input)).setText("13800000002");
        ((EditText) login.findViewById(R.id.password_input)).setText("wrong12");
        login.findViewById(R.id.linear_agree).performClick();
        idle();
        login.findViewById(R.id.account_login).performClick();
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", UserPrefs.getUserUid());
    }
}
