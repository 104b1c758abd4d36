/*
 * Drives the settings screen under Robolectric against the in-process server that ServerRule
 * supplies. Each test checks that an item opens its screen and that the effect lands in
 * preferences, in the server's Accounts area or in the cache directory. open() logs a user in
 * before the activity is built, so each test calls it first, and the uid it keeps is what the
 * server-side checks look up. Work finishing off the main thread is polled with await; work posted
 * to the main looper is run with idle().
 */
package cn.ixbetec.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;
import static server.ServerRule.next;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.ui.home.DeviceCheckActivity;
import server.Accounts;
import server.ServerRule;

/** Jobs 45 and 46: the settings screen's items, and the update check. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Runs the tasks queued on the main looper, so posted fragment transactions, dialogs and
     * toasts exist before the assertions look for them.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    SettingActivity settings;
    String uid;

    /**
     * The login must come before the build so the screen starts with a session; the uid it returns
     * keys every later server lookup.
     */
    SettingActivity open() {
        uid = server.logIn("13400000001", "secret1", "设置者");
        return settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void settingsItemsDoTheirWork() throws Exception {
        open();
        settings.findViewById(R.id.acc_item_pic_quality).performClick();
        // next returns the screen the last click started as an activity of the given class, ready
        // to be clicked.
        PicQualityActivity quality = next(PicQualityActivity.class);
        quality.findViewById(R.id.rlPQHigh).performClick();
        // The default of 0 passed to getInt would show through if the high-quality row stored
        // nothing; a stored 2 proves the choice was written.
        assertEquals(2, PreferenceUtils.getInt("upload_pic_quality", 0));

        settings.findViewById(R.id.acc_item_push_setting).performClick();
        // The push screen is built from the very intent the settings screen started, so any extras
        // it put there reach the screen under test.
        org.robolectric.android.controller.ActivityController<PushSettingActivity> push =
                Robolectric.buildActivity(PushSettingActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        push.get().findViewById(R.id.cbVoice).performClick();
        // The test pauses the screen before waiting on the server, expecting the toggled voice
        // setting to be sent by then; await polls until this uid's value reads 0.
        push.pause();
        await(() -> server.server.area(Accounts.class).pushOf(uid, "voice") == 0);

        settings.findViewById(R.id.acc_item_itv_account_manage).performClick();
        ItvBindActivity itv = next(ItvBindActivity.class);
        shadowOf(itv).clickMenuItem(R.id.action_add);
        // The add dialog is taken as the latest dialog after the menu click; pressing OK with both
        // fields empty must give the empty-input toast.
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.itv_pop_ok).performClick();
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.itv_pop_name)).setText("客厅电视");
        ((EditText) add.findViewById(R.id.itv_pop_num)).setText("TV-0001");
        add.findViewById(R.id.itv_pop_ok).performClick();
        RecyclerView boxes = itv.findViewById(R.id.itv_users);
        // The save finishes off the main thread, so the list is polled until it holds exactly the
        // one box just added.
        await(() -> boxes.getAdapter().getItemCount() == 1);
        assertEquals(List.of("TV-0001"), server.server.area(Accounts.class).itvNumbers(uid));
        // Nothing lays the list out in the test, so it is measured and placed by hand to give it a
        // child view to read and click.
        boxes.measure(0, 0);
        boxes.layout(0, 0, 1000, 1000);
        assertEquals("客厅电视", ((TextView) boxes.getChildAt(0).findViewById(R.id.itv_name)).getText().toString());
        boxes.getChildAt(0).findViewById(R.id.itv_del).performClick();
        // Deleting the row must reach the server, so its list of numbers for this uid is polled
        // until empty.
        await(() -> server.server.area(Accounts.class).itvNumbers(uid).isEmpty());

        // A real file in the cache directory shows whether clearing deletes contents rather than
        // only reporting success.
        File cached = new File(CacheFileUtil.getCacheDir(), "picture.jpg");
        cached.createNewFile();
        settings.findViewById(R.id.item_clear_cache).performClick();
        idle();
        // The confirmation arrives as a DialogFragment once idle() runs its transaction; OK is
        // pressed on each dialog fragment found.
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) ((DialogFragment) f).getDialog().findViewById(R.id.dialog_btnOK).performClick();
        }
        await(() -> !cached.exists());

        settings.findViewById(R.id.acc_item_about).performClick();
        AboutActivity about = next(AboutActivity.class);
        assertEquals("4.6.1", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        about.findViewById(R.id.acc_about_feedback).performClick();
        next(FeedbackActivity.class);
        // Fifteen taps on the icon are what open the device-check screen.
        for (int i = 0; i < 15; i++) about.findViewById(R.id.iv_icon).performClick();
        next(DeviceCheckActivity.class);

        settings.findViewById(R.id.acc_item_get_info).performClick();
        next(WebViewActivity.class);
        settings.findViewById(R.id.acc_item_share_friend).performClick();
        // The share item shows its dialog through posted work, so the looper is run before
        // checking it is showing.
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void updateCheckShowsANewerVersionOnly() {
        open();
        settings.findViewById(R.id.acc_item_check_update).performClick();
        // With no newer version on the server, the check stores -1 under is_enforce; the await
        // waits for that, and no AlertDialog may follow.
        await(() -> PreferenceUtils.getInt("is_enforce", 0) == -1);
        idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Raising the server's latest version to 20250101 with flag 1 makes the second check show
        // an AlertDialog titled with that number, not cancelable, and store 1 as is_enforce.
        server.server.area(Accounts.class).setLatestVersion(20250101, 1);
        settings.findViewById(R.id.acc_item_check_update).performClick();
        AlertDialog update = (AlertDialog) await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals("发现新版本 20250101", shadowOf(update).getTitle().toString());
        assertFalse(shadowOf(update).isCancelable());
        assertEquals(1, PreferenceUtils.getInt("is_enforce", -1));
    }
}
