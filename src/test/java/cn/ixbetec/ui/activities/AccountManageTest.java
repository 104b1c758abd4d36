/*
 * Exercises AccountManageActivity, reached through SettingActivity's account manage item, against
 * ServerRule's server. names reads each list row's name TextView after populating the ListView,
 * and the add row comes last. The tests add a second account through AddAccountActivity and switch
 * back, drop an account the server has signed out, and keep both accounts when the server is
 * stopped. Each test checks UserPrefs and AccountObj.getAll() against what was done on the server.
 */
package cn.ixbetec.ui.activities;

import static server.ServerRule.next;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.R;
import cn.ixbetec.common.utils.codec.PasswordEncoder;
import cn.ixbetec.support.mvp.model.bean.AccountObj;
import cn.ixbetec.support.utils.UserPrefs;
import server.Accounts;
import server.ServerRule;

/** Job 11: several accounts on one device, added, switched and checked with the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountManageTest {
    @Rule
    public final ServerRule server = new ServerRule();


    /**
     * Builds a new SettingActivity on each call and clicks its account manage item. next returns
     * the started screen typed as AccountManageActivity.
     */
    static AccountManageActivity openFromSettings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.acc_item_account_manage).performClick();
        return next(AccountManageActivity.class);
    }

    /** The names the account list shows, the "add" row last, once the server has checked them. */
    static List<String> names(AccountManageActivity manage) {
        ListView list = manage.findViewById(R.id.account_manage_list);
        // await holds until the list has an adapter, which it gets after the server check.
        // populateItems then makes a child view for every item, so getChildAt can reach each row.
        await(() -> list.getAdapter());
        shadowOf(list).populateItems();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.account_manage_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void addASecondAccountThenSwitchBack() {
        String first = server.logIn("13700000001", "secret1", "甲");
        // The second account is created only on the server, with its password encoded by
        // PasswordEncoder. Because logIn is not used for it, the device holds just one account
        // until the add screen signs it in.
        String second = server.server.area(Accounts.class).newPhoneUser("13700000002", new PasswordEncoder().encode("secret2".getBytes()), "乙");
        AccountManageActivity manage = openFromSettings();
        // With only 甲 on the device, row 1 is the add row that gets clicked next.
        assertEquals(List.of("甲", "添加账户"), names(manage));
        ListView list = manage.findViewById(R.id.account_manage_list);
        list.getChildAt(1).findViewById(R.id.account_manage_main).performClick();
        AddAccountActivity add = next(AddAccountActivity.class);
        ((EditText) add.findViewById(R.id.add_account_username)).setText("13700000002");
        ((EditText) add.findViewById(R.id.add_account_password)).setText("secret2");
        // The login menu item signs in the second account. Once the add screen finishes, that
        // account must be the current user and two AccountObj records must exist.
        shadowOf(add).clickMenuItem(R.id.action_login);
        await(() -> add.isFinishing());
        assertEquals(second, UserPrefs.getUserUid());
        assertEquals(2, AccountObj.getAll().size());

        AccountManageActivity again = openFromSettings();
        List<String> shown = names(again);
        // Three rows means both accounts plus the add row. The row of 甲 is found by its name, so
        // the test does not depend on the order of the two accounts.
        assertEquals(3, shown.size());
        ListView accounts = again.findViewById(R.id.account_manage_list);
        int row = shown.indexOf("甲");
        accounts.getChildAt(row).findViewById(R.id.account_manage_main).performClick();
        await(() -> again.isFinishing());
        assertEquals(first, UserPrefs.getUserUid());
        assertEquals("甲", UserPrefs.getUsername());
    }

    @Test
    public void anAccountSignedOutOnTheServerLeavesTheList() {
        String first = server.logIn("13700000003", "secret3", "丙");
        server.logIn("13700000004", "secret4", "丁");
        assertEquals(2, AccountObj.getAll().size());
        // The first account is signed out on the server only. After the looper idles, the list
        // must show just 丁, and AccountObj must drop the stale record as well.
        server.server.area(Accounts.class).signOut(first);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("丁", "添加账户"), names(openFromSettings()));
        assertEquals(1, AccountObj.getAll().size());
    }

    @Test
    public void theAccountsStayWhenTheCheckCannotReachTheServer() {
        server.logIn("13700000005", "secret5", "戊");
        server.logIn("13700000006", "secret6", "己");
        assertEquals(2, AccountObj.getAll().size());
        // With the server stopped, the check made when the list opens cannot get an answer. Both
        // AccountObj records must survive this.
        server.server.stop(); // no network while the list opens
        openFromSettings();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, AccountObj.getAll().size());
    }
}
