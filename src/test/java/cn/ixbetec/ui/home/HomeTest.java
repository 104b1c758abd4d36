/*
 * Drives the home tab of MainActivity under Robolectric against the fake server that ServerRule
 * provides. A logged-in user gets the achievement dialog and follows a recommended user, and each
 * banner, the photo-book tile and the top bar must start the expected activity. A banner whose
 * link has a share flag followed by more parameters must open WebViewActivity without its menu,
 * and a guest tapping a banner must be sent to login. The helpers build the screen, click banners
 * and tiles, and idle the main looper. The shared await polls until the server's asynchronous
 * answers reach the views.
 */
package cn.ixbetec.ui.home;

import static server.ServerRule.next;
import static cn.ixbetec.ui.fragments.MomentsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.R;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.ui.activities.BrandIntroductionActivity;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.activities.WebViewActivity;
import cn.ixbetec.ui.book.TimeBookSubjectActivity;
import cn.ixbetec.ui.dialogs.AchievementUpdateDialog;
import cn.ixbetec.ui.login.NewLoginActivity;
import server.ServerRule;
import server.Social;

/** Job 14: the home tab's banners, top bar, make-book tiles, recommended users and a new achievement level. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the first tab, tagged "0". Clearing the started activities drops whatever
     * MainActivity launched during setup, so later next() and getNextStartedActivity calls see
     * only intents the test's own clicks cause.
     */
    private Fragment home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        return main.getSupportFragmentManager().findFragmentByTag("0");
    }

    private void clickBanner(Fragment home, int index) {
        // Takes the banner container's first child to be its ViewPager; the cast fails if the
        // layout puts anything else first.
        ViewPager banners = (ViewPager) ((ViewGroup) home.getView().findViewById(R.id.banner)).getChildAt(0);
        // The adapter is set only after the banner list arrives from the server, so this polls
        // until it is non-null.
        await(() -> banners.getAdapter());
        ((View) banners.getAdapter().instantiateItem(banners, index)).performClick();
        // Runs what the click posted, such as starting an activity, before the caller checks for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Climbs from the found text to the ancestor carrying the given id and clicks that, because
     * the listener sits on the tile, not on its text. With no such ancestor the walk ends in an
     * exception rather than a silent miss.
     */
    private static void clickUp(View view, int id) {
        while (view.getId() != id) view = (View) view.getParent();
        view.performClick();
    }

    @Test
    public void aUserFollowsARecommendedUserAndOpensBannersAndTiles() {
        String me = server.logIn("13800000001", "secret1", "小明");
        String friend = Social.of(server.server).addUser("13900000002", "小红");
        // The award is what should make the home screen raise AchievementUpdateDialog under the
        // tag "dialog".
        Social.of(server.server).award(me, 20);
        Fragment home = home();
        await(() -> home.getActivity().getSupportFragmentManager().findFragmentByTag("dialog") instanceof AchievementUpdateDialog);
        View name = await(() -> shown(home.getView(), "小红"));
        // The follow button is looked up among the siblings of the name, inside the same
        // recommended-user row.
        Button follow = ((View) name.getParent()).findViewById(R.id.btn_relationship);
        assertEquals("+欣赏", follow.getText().toString());
        follow.performClick();
        // The server's follow list is checked before the label, so the click is known to have
        // reached the server and not just changed the button.
        await(() -> Social.of(server.server).following(me).contains(friend));
        await(() -> "已欣赏".equals(follow.getText().toString()));

        clickBanner(home, 0);
        // The default of 0 passed to getIntExtra makes a missing extra fail the assertion instead
        // of matching.
        assertEquals(99, next(TimeBookSubjectActivity.class).getIntent().getIntExtra("TimeBookSubject:Type", 0));
        clickUp(await(() -> shown(home.getView(), "时光书")), R.id.ll_photo_book);
        assertEquals(2, next(TimeBookSubjectActivity.class).getIntent().getIntExtra("TimeBookSubject:Type", 0));
        home.getView().findViewById(R.id.fl_top_bar).performClick();
        BrandIntroductionActivity brand = next(BrandIntroductionActivity.class);
        await(() -> shown(brand.getWindow().getDecorView(), "记录时光，印成一本书"));
    }

    @Test
    public void aUserOpensABannerWithAShareFlagFollowedByMoreParameters() {
        server.logIn("13800000001", "secret1", "小明");
        // Gives banner 1 a link with share=1 followed by another parameter. The default of true in
        // getBooleanExtra means the menu flag must really be sent as false.
        server.server.catalogue("banners").get(1).put("adUri", "http://m.photobook.example/indexDesc/photo?id=2&share=1&from=app");
        Fragment home = home();
        clickBanner(home, 1);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertFalse(web.getBooleanExtra("isShowMenu", true));
    }

    @Test
    public void aGuestIsAskedToLogInByABanner() {
        // The first-open preference is set and the main-process components are initialised with no
        // logIn, so the home screen is built for a guest.
        PreferenceUtils.putValue(app, PreferenceUtils.firstOpenKey, 1);
        IxbeTecApp.getInstance().initMainProcessComponents();
        Fragment home = home();
        clickBanner(home, 1);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        // A guest must not see the scan icon.
        assertTrue(home.getView().findViewById(R.id.iv_scan).getVisibility() != View.VISIBLE);
    }
}
