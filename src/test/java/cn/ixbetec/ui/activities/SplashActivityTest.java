/*
 * Exercises the launch screen against the in-process server: the agreement flow on a first run,
 * the housekeeping of a later launch, and links that open other screens. laterRun() sets the
 * preferences and components a device would already have, so those tests skip the agreement and
 * the guide. Started activities are read from the application's shadow; started(n) gathers them as
 * a set because a launch may start several screens in no fixed order. Server-side effects such as
 * statistics uploads, device registration and the whitelist are awaited, since they finish off the
 * main thread.
 */
package cn.ixbetec.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.support.oss.AdvanceLoadX5Service;
import cn.ixbetec.support.mvp.model.response.LoginResponse;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.ui.albumbook.SelectBookTypeActivity;
import cn.ixbetec.ui.crowdfunding.CrowdfundingActivity;
import cn.ixbetec.ui.dialogs.TFDialog;
import server.ServerRule;

/** Jobs 1-3: the agreement on the first run, the launch housekeeping, and the deep links. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();
    /**
     * The application object shared by the app code; its shadow records every started activity and
     * service that the assertions read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** As on a device where the agreement was accepted and the guide seen on an earlier run. */
    private void laterRun() {
        // A stored 1 under the first-open key is what the first-run test shows agreement writes,
        // so the dialog is skipped.
        PreferenceUtils.putValue(app, PreferenceUtils.firstOpenKey, 1);
        // Starts the main-process components directly, as agreeing does in the first-run test.
        IxbeTecApp.getInstance().initMainProcessComponents();
        // Marks this guide as seen, so the launch goes on to the main screen instead of the guide.
        PreferenceUtils.putBoolean("show_guide_20241202", true);
    }

    /** The next n activities the app starts, in any order, waiting for them as long as they are not all there. */
    private Set<String> started(int n) {
        // Pulls started intents until n distinct class names are held, waiting whenever the queue
        // is empty for now. Being a set, a class started twice counts once, so a repeated start
        // makes the loop wait for one more distinct screen.
        Set<String> started = new HashSet<>();
        while (started.size() < n) started.add(await(() -> shadowOf(app).getNextStartedActivity()).getComponent().getClassName());
        return started;
    }

    /**
     * Turns classes into the fully qualified names that intent components carry, for comparing
     * with started(n).
     */
    private static Set<String> names(Class<?>... activities) {
        Set<String> names = new HashSet<>();
        for (Class<?> c : activities) names.add(c.getName());
        return names;
    }

    @Test
    public void firstRunAsksForTheAgreement() {
        // Nothing is stored under the first-open key in this test, so building the screen shows
        // the agreement dialog straight away.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertEquals(splash.getString(R.string.dialog_reminder_title),
                ((TextView) agreement.findViewById(R.id.dialog_title)).getText().toString());

        // Disagreeing asks again, in the exit dialog, which cannot be dismissed.
        agreement.findViewById(R.id.dialog_negative_button).performClick();
        // Dismissing the agreement and showing the exit dialog are posted, so the looper must run
        // before either is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(agreement.isShowing());
        // The exit dialog is a TFDialog fragment added under the tag SplashActivity; its negative
        // button carries the exit-app text.
        TFDialog exit = (TFDialog) splash.getSupportFragmentManager().findFragmentByTag("SplashActivity");
        assertFalse(exit.isCancelable());
        assertEquals(splash.getString(R.string.dialog_exit_app),
                ((TextView) exit.getDialog().findViewById(R.id.dialog_negative_button)).getText().toString());
        // Refusing must leave the first-open flag at its default of 0, so the next start asks
        // again.
        assertEquals(0, (int) PreferenceUtils.getValue(app, PreferenceUtils.firstOpenKey, 0));

        // "Agree" there brings the agreement back; agreeing to it stores the flag and starts the components.
        exit.getDialog().findViewById(R.id.dialog_positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.dialog_positive_button).performClick();

        // Agreeing writes 1 and, in the same click, starts the X5 preload service and initialises
        // Fresco, as the next checks show.
        assertEquals(1, (int) PreferenceUtils.getValue(app, PreferenceUtils.firstOpenKey, 0));
        assertEquals(AdvanceLoadX5Service.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(Fresco.hasBeenInitialized());
        // The splash exposure is recorded, then uploaded (and its table cleared) in the background.
        await(() -> server.server.statisticsCount("ee") == 1);
        // The first launch goes to the guide, not the main screen, because no guide flag was
        // stored.
        assertEquals(GuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchRegistersUploadsChecksAndOpensMain() {
        laterRun();
        // The user is registered through the app's own API, using the code the server recorded for
        // this number, so the launch finds a real logged-in account.
        IxbeTecApi api = NetworkManager.getInstance().getService();
        api.requestVeriCodeByType("13700000021", 2).toBlocking().single();
        LoginResponse user = api.registerWithPassword("13700000021", server.server.smsCode("13700000021"), "2", "pw").toBlocking().single();
        UserPrefs.setUserUid(user.getUserInfo().getUserId());
        Map<String, String> profile = new HashMap<>();
        profile.put("nickName", "Xiao Ming");
        assertTrue(api.updateProfile(profile).toBlocking().single().success());
        // One click row and one stay row are put into the local tables, so the launch has
        // statistics of each kind to upload.
        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_023", 0));
        FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_003", 0, 12));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The stay upload is awaited first; by the time it has landed, the device registration and
        // the click and exposure uploads are expected to be on the server too.
        await(() -> server.server.statisticsCount("re") == 1);
        assertEquals(1, server.devices().size());
        assertEquals("4.6.1", server.devices().get(0).get("clientVersion"));
        assertEquals(1, server.server.statisticsCount("ce"));
        assertEquals(1, server.server.statisticsCount("ee"));
        // Uploaded rows are deleted locally; the stay table is polled, and the click and exposure
        // tables must then be empty as well.
        await(() -> SQLite.select().from(StatisticsStayInfo.class).queryList().isEmpty());
        assertTrue(SQLite.select().from(StatisticsClickInfo.class).queryList().isEmpty());
        assertTrue(SQLite.select().from(StatisticsExposureInfo.class).queryList().isEmpty());
        // The whitelist is fetched in the background and stored through UserPrefs; it must equal
        // the server's catalogue entry.
        await(() -> !UserPrefs.getDnsList().isEmpty());
        assertEquals(server.server.catalogue("whitelist"), UserPrefs.getDnsList());

        // After the 3 s splash wait it checks the bound phone and the user limit, then opens the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Exactly the main screen is started after the wait, and the splash finishes so it is not
        // left on the back stack.
        assertEquals(names(MainActivity.class), started(1));
        assertTrue(splash.isFinishing());
        assertEquals(user.getUserInfo().getUserId(), UserPrefs.getUserUid());
    }

    /**
     * Asserts the manifest routes the link to the splash screen before building it with that
     * intent, so a link the manifest does not route fails here rather than later.
     */
    private SplashActivity open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        return Robolectric.buildActivity(SplashActivity.class, view).setup().get();
    }

    @Test
    public void deepLinksOpenTheirScreens() {
        laterRun();
        open("ixbetec://book?bookType=2&dataId=900001");
        // The book link opens three screens; the first one waiting is expected to carry the link's
        // dataId as currBookId.
        assertEquals("900001", await(() -> shadowOf(app).peekNextStartedActivity().getStringExtra("currBookId")));
        // For this book type the link opens the main screen, the crowdfunding screen and the
        // user's book list, in any order.
        assertEquals(names(MainActivity.class, CrowdfundingActivity.class, MineTimeBookActivity.class), started(3));

        open("timeface3Dpress://app/publish");
        assertEquals(names(MainActivity.class, PublishEditActivity.class), started(2));

        open("timeface3Dpress://app/quick_book");
        assertEquals(names(MainActivity.class, SelectBookTypeActivity.class), started(2));
        // No screen beyond the counted ones may have been started by the three links.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aBookLinkOpensThatBookNotTheNewest() {
        // Logs in first, so the books added below can name this user as their author.
        String uid = server.logIn("13800000007", "secret7", "小链");
        laterRun();
        // The server is used from other threads too, so both books are added under its lock; the
        // second is added after the linked one.
        synchronized (server.server) {
            server.server.catalogue("books").add(new LinkedHashMap<>(Map.of("bookId", "700011", "title", "链接的时光书", "authorId", uid, "bookType", 0, "date", System.currentTimeMillis())));
            server.server.catalogue("books").add(new LinkedHashMap<>(Map.of("bookId", "700012", "title", "最新的时光书", "authorId", uid, "bookType", 0, "date", System.currentTimeMillis())));
        }
        open("ixbetec://book?bookType=0&dataId=700011");
        // The book list is built from the intent the link started, and its title must show the
        // linked book rather than the other one added after it.
        MineTimeBookActivity books = Robolectric.buildActivity(MineTimeBookActivity.class, await(() -> ServerRule.started(MineTimeBookActivity.class))).setup().get();
        await(() -> "链接的时光书".equals(((TextView) books.findViewById(R.id.tv_book_title)).getText().toString()));
    }
}
