/*
 * Exercises the Mine tab against the ServerRule test server. Each test goes through openMine,
 * which logs in, seeds points, opens the tab and waits for its data, and then drives one feature
 * from there. The tests cover the once-a-day sign-in dialog and every item's target screen, and
 * the achievement dialog raised by stored points, followed by levels and coupons. They also cover
 * the collection list and its delete, and the works screen's retry state with the server stopped.
 * openMine sets uid and main for the test body to use afterwards.
 */
package cn.ixbetec.ui.mine;

import static server.ServerRule.next;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.R;
import cn.ixbetec.ui.activities.AchievementActivity;
import cn.ixbetec.ui.activities.AttentionFansActivity;
import cn.ixbetec.ui.activities.FeedbackActivity;
import cn.ixbetec.ui.activities.FindFriendsActivity;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.activities.MyNoticeActivity;
import cn.ixbetec.ui.activities.MyRewardActivity;
import cn.ixbetec.ui.activities.SettingActivity;
import cn.ixbetec.ui.activities.WebViewActivity;
import cn.ixbetec.ui.dialogs.AchievementUpdateDialog;
import cn.ixbetec.ui.dialogs.IntegralDialog;
import cn.ixbetec.ui.mine.activities.MineBookActivity;
import cn.ixbetec.ui.mine.activities.MineCollectionActivity;
import cn.ixbetec.ui.mine.activities.MineGiftCardActivity;
import cn.ixbetec.ui.mine.activities.MineTimeActivity;
import cn.ixbetec.ui.order.MineCouponsActivity;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.views.stateview.TFStateView;
import server.Accounts;
import server.ServerRule;

/** Jobs 17 and 33: the Mine tab, its daily sign-in and items, points, achievements, coupons and collection. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Runs the main looper's queued tasks, so posted dismissals and view updates land before
     * anything is counted or read.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a TextView showing the text is on screen under the view. */
    static boolean shows(View view, String text) {
        // Matches by containment, so "已签到" also matches a longer label. A view that is not shown
        // never counts.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        // Searches children depth first and stops at the first hit.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }


    /**
     * Set by openMine. Later server calls such as giveCoupon and collectedIds are keyed on it.
     */
    String uid;
    MainActivity main;

    /**
     * Points are added on the server before MainActivity is built, so Mine's first load already
     * sees them. The achievement test passes 120 and then expects Lv.2.
     */
    Fragment openMine(int points) {
        uid = server.logIn("13300000001", "secret1", "我");
        server.server.area(Accounts.class).addPoints(uid, points);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_mime_tv).performClick();
        Fragment mine = await(() -> main.getSupportFragmentManager().findFragmentByTag("3"));
        // The text "我的作品 0" marks that Mine's data has loaded, so every test starts from a filled
        // screen.
        await(() -> shows(mine.getView(), "我的作品 0"));
        return mine;
    }

    @Test
    public void signInOnceADayAndEveryItemOpensItsScreen() {
        Fragment mine = openMine(0);
        View root = mine.getView();
        root.findViewById(R.id.btn_check_in).performClick();
        // The sign-in dialog is a child fragment of Mine, not of the activity, so it is looked up
        // through getChildFragmentManager.
        await(() -> mine.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof IntegralDialog));
        await(() -> shows(root, "已签到"));
        idle(); // a fade that ended in the last wait takes its dialog away before the count
        long dialogs = mine.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof IntegralDialog).count(); // the first fades out by itself after 3 s
        // A second sign-in on the same day must add no dialog. The count taken above is the
        // baseline for the comparison after idle.
        root.findViewById(R.id.btn_check_in).performClick();
        idle();
        assertEquals(dialogs, mine.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof IntegralDialog).count());

        // Each pair is a clickable view id and the activity its click must start. next, from
        // ServerRule, takes the started activity of that class.
        Object[][] items = {{R.id.iv_msg, MyNoticeActivity.class}, {R.id.item_setting, SettingActivity.class},
                {R.id.edit, EditMineDataActivity.class}, {R.id.tv_attention, AttentionFansActivity.class},
                {R.id.tv_fans, AttentionFansActivity.class}, {R.id.tv_mybook, MineBookActivity.class},
                {R.id.tv_mytime, MineTimeActivity.class}, {R.id.item_myorder, WebOrderActivity.class},
                {R.id.item_mycart, WebOrderActivity.class}, {R.id.item_mycoupon, MineGiftCardActivity.class},
                {R.id.item_mycollection, MineCollectionActivity.class}, {R.id.item_help, WebViewActivity.class},
                {R.id.item_opinion, FeedbackActivity.class}, {R.id.item_share, FindFriendsActivity.class}};
        for (Object[] item : items) {
            View v = root.findViewById((Integer) item[0]);
            // The message entry is clicked through its toolbar container, fl_toolbar_home, rather
            // than through the icon itself.
            if (v.getId() == R.id.iv_msg) v = root.findViewById(R.id.fl_toolbar_home);
            v.performClick();
            next((Class<? extends Activity>) item[1]);
        }
        // Points are checked apart from the table because the rewards screen's content is also
        // waited on.
        root.findViewById(R.id.item_myscore).performClick();
        MyRewardActivity rewards = next(MyRewardActivity.class);
        await(() -> shows(rewards.getWindow().getDecorView(), "每日签到"));
    }

    @Test
    public void achievementReachedShowsItsDialogThenTheLevelsAndCoupons() {
        openMine(120);
        // The coupon is given on the server before any coupon list is opened, so the list built at
        // the end has an entry showing an expiry line.
        server.server.area(Accounts.class).giveCoupon(uid, 10, 99);
        // The level-up dialog is tagged "dialog" on the activity's manager and appears once Mine
        // has loaded the seeded points.
        AchievementUpdateDialog update = await(() -> (AchievementUpdateDialog) main.getSupportFragmentManager().findFragmentByTag("dialog"));
        update.getDialog().findViewById(R.id.btn_see_achievement).performClick();
        AchievementActivity achievement = next(AchievementActivity.class);
        await(() -> shows(achievement.getWindow().getDecorView(), "Lv.2"));

        // This returns to Mine after the achievement screen. Idle lets the tab switch commit
        // before the fragment tagged "3" is read.
        main.findViewById(R.id.menu_mime_tv).performClick();
        idle();
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("3");
        mine.getView().findViewById(R.id.item_mycoupon).performClick();
        next(MineGiftCardActivity.class);
        // MineGiftCardActivity is only checked as the target. The coupon list itself is checked by
        // building MineCouponsActivity directly and waiting for 有效期至.
        MineCouponsActivity coupons = Robolectric.buildActivity(MineCouponsActivity.class).setup().get();
        await(() -> shows(coupons.getWindow().getDecorView(), "有效期至"));
    }

    @Test
    public void collectionShowsWhatWasCollectedAndDropsAnItem() {
        Fragment mine = openMine(0);
        // The first catalogue book is collected directly through Accounts, so the test knows the
        // expected id and title without browsing.
        String bookId = (String) server.server.catalogue("books").get(0).get("bookId");
        String title = (String) server.server.catalogue("books").get(0).get("title");
        server.server.area(Accounts.class).collectBook(uid, bookId);
        mine.getView().findViewById(R.id.item_mycollection).performClick();
        MineCollectionActivity collection = next(MineCollectionActivity.class);
        android.support.v7.widget.RecyclerView list = collection.findViewById(R.id.content_recycler_view);
        await(() -> list.getAdapter().getItemCount() == 1);
        await(() -> shows(list, title));
        // Confirms the server holds exactly that one id before the delete, so the empty state
        // afterwards can only come from the delete.
        assertEquals(List.of(bookId), server.server.area(Accounts.class).collectedIds(uid));
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        // Both the server record and the adapter must be empty. The adapter count alone would pass
        // even if the row were only removed locally.
        await(() -> server.server.area(Accounts.class).collectedIds(uid).isEmpty());
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void myWorksWithoutNetworkShowTheErrorAndRetry() {
        Fragment mine = openMine(0);
        server.server.stop(); // no network when my works load
        mine.getView().findViewById(R.id.tv_mybook).performClick();
        MineBookActivity works = next(MineBookActivity.class);
        TFStateView state = works.findViewById(R.id.stateView);
        // With no server, the state view shows its retry button, and no progress dialog tagged
        // progressDialog may be left over.
        await(() -> state.getRetryButton().isShown());
        assertNull(works.getSupportFragmentManager().findFragmentByTag("progressDialog"));
        state.getRetryButton().performClick();
        // After retrying while still offline, the progress dialog must be gone again, so a failed
        // retry does not leave the screen blocked.
        await(() -> works.getSupportFragmentManager().findFragmentByTag("progressDialog") == null);
    }
}
