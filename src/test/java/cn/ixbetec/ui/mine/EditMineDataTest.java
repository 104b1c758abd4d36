/*
 * Drives the profile editor end to end under Robolectric against the test server that ServerRule
 * provides. The test logs in, opens the Mine tab and taps the avatar to reach
 * EditMineDataActivity. It then checks the empty-nickname toast, the gender dialog and the region
 * picker's result. After saving, it checks the values stored in the server's Accounts area and the
 * title Mine shows, so both the write and the refresh on Mine are covered.
 */
package cn.ixbetec.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.ixbetec.R;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.activities.SelectRegionActivity;
import server.Accounts;
import server.ServerRule;

/** Job 13: the user edits the profile from Mine: nickname, gender, region; Mine shows the change. */
@RunWith(RobolectricTestRunner.class)
public class EditMineDataTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Runs the main looper's queued tasks, so posted UI work such as showing or dismissing a
     * dialog takes effect before the next step.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileIsEditedFromMine() {
        // A known nickname is used so the editor's prefilled field can be compared with it, and
        // the returned uid reads the stored profile at the end.
        String uid = server.logIn("13500000001", "secret1", "旧名字");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_mime_tv).performClick();
        // Mine is the fragment tagged "3". The lookup is polled because the tab switch lands after
        // the click.
        Fragment mine = await(() -> main.getSupportFragmentManager().findFragmentByTag("3"));
        mine.getView().findViewById(R.id.iv_avatar).performClick();
        // Under Robolectric the avatar tap only records an intent, so the editor is built from
        // that intent by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EditMineDataActivity edit = Robolectric.buildActivity(EditMineDataActivity.class, intent).setup().get();
        EditText nick = edit.findViewById(R.id.mine_nick_name_edt);
        // The nickname is filled in after setup, so the field is polled until it holds the login
        // name.
        await(() -> "旧名字".equals(nick.getText().toString()));

        // The empty nickname is the refused case: save must only raise this toast, and the edits
        // below go on in the same editor.
        nick.setText("");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        await(() -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast()));

        nick.setText("新名字");
        edit.findViewById(R.id.mine_gender_layout).performClick();
        idle();
        // The gender picker is found by type as whatever DialogFragment the editor added, so its
        // tag is not needed.
        for (Fragment f : edit.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) ((DialogFragment) f).getDialog().findViewById(R.id.dialog_btn_female).performClick();
        }
        idle();
        // The screen shows 女 here, while the server stores "2" for the same choice, as the last
        // assertions check.
        assertEquals("女", ((TextView) edit.findViewById(R.id.mine_gender_edt)).getText().toString());

        edit.findViewById(R.id.mine_region_layout).performClick();
        // The region screen is started for a result, so its request is kept and used to hand the
        // result back through receiveResult.
        ShadowActivity.IntentForResult forRegion = shadowOf(edit).getNextStartedActivityForResult();
        SelectRegionActivity region = Robolectric.buildActivity(SelectRegionActivity.class, forRegion.intent).setup().get();
        ListView list = region.findViewById(R.id.region_list);
        // Each pass waits for the list to fill, because every level loads after the previous
        // click.
        for (int level = 0; level < 2; level++) { // down to the districts, then back up to the cities
            await(() -> list.getAdapter().getCount() > 0);
            shadowOf(list).performItemClick(0);
        }
        // Home steps back one level rather than closing. The loop then picks the first entry at
        // each level until the screen finishes.
        shadowOf(region).clickMenuItem(android.R.id.home);
        while (!region.isFinishing()) {
            await(() -> list.getAdapter().getCount() > 0);
            shadowOf(list).performItemClick(0);
        }
        shadowOf(edit).receiveResult(forRegion.intent, Activity.RESULT_OK, shadowOf(region).getResultIntent());
        // Picking the first entry at every level gives province, city and district joined by
        // spaces.
        assertEquals("北京市 北京市 东城区", ((TextView) edit.findViewById(R.id.mine_region_txt)).getText().toString());

        shadowOf(edit).clickMenuItem(R.id.action_save);
        // The editor finishing marks the end of the save, and only after that are the stored
        // values read from Accounts.
        await(() -> edit.isFinishing());
        Accounts accounts = server.server.area(Accounts.class);
        assertEquals("新名字", accounts.profileOf(uid, "nickName"));
        assertEquals("2", accounts.profileOf(uid, "gender"));
        assertEquals("北京市 北京市 东城区", accounts.profileOf(uid, "location"));
        // Idle lets Mine apply the saved profile before its toolbar title is read.
        idle();
        assertEquals("新名字", ((TextView) mine.getView().findViewById(R.id.tv_toolbar_title)).getText().toString());
    }
}
