/*
 * Opens MainActivity for a user who is not logged in and checks its tabs, which the fragment
 * manager holds under the tags "0" to "3". Home and discovery must show the server's banners and
 * book titles. The third and fourth tabs start NewLoginActivity instead of adding their fragment.
 * One test instead logs in a new user and follows the publish tab to the coupon guide. The shared
 * state is the activity built in openMain; the helpers search the view tree and wait for each
 * catalogue title in turn.
 */
package cn.ixbetec.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.R;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.fragments.DiscoveryEventFragment;
import cn.ixbetec.ui.home.HomeFragmentV3;
import cn.ixbetec.ui.login.NewLoginActivity;
import cn.ixbetec.ui.order.MineCouponsActivity;
import server.ServerRule;

/** Jobs 14-17: the main screen's four tabs, for a user who is not logged in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void openMain() {
        PreferenceUtils.putValue(app, PreferenceUtils.firstOpenKey, 1);
        IxbeTecApp.getInstance().initMainProcessComponents();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Whether a TextView showing the text is on screen under the view. */
    private static boolean shows(View view, String text) {
        // Searches depth first and stops at the first match; isShown also needs every ancestor to
        // be visible, so a matching title on a hidden page does not count.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private void showsTheServersBooks(Fragment tab) {
        // Waits for each title in the server's "books" catalogue in turn; an empty catalogue lets
        // the check pass at once.
        for (Map<String, Object> book : server.server.catalogue("books")) await(() -> shows(tab.getView(), (String) book.get("title")));
    }

    @Test
    public void homeShowsTheBannersAndBooksOfTheServer() {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(home instanceof HomeFragmentV3);
        // The banner widget's first child is its pager; await returns once the pager has an
        // adapter, whose count must then equal the number of banners the server holds.
        ViewPager banners = (ViewPager) ((ViewGroup) home.getView().findViewById(R.id.banner)).getChildAt(0);
        await(() -> banners.getAdapter());
        assertEquals(server.server.catalogue("banners").size(), banners.getAdapter().getCount());
        showsTheServersBooks(home);
    }

    @Test
    public void discoveryShowsThePublicBooks() {
        main.findViewById(R.id.menu_discovery_tv).performClick();
        Fragment discovery = await(() -> main.getSupportFragmentManager().findFragmentByTag("1"));
        assertTrue(discovery instanceof DiscoveryEventFragment);
        assertTrue(discovery.isVisible());
        showsTheServersBooks(discovery);
    }

    private void opensLoginFrom(int tab, int navId) {
        main.findViewById(navId).performClick();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        // isFrom must carry the tab's index; -1 is only the default for a missing extra, so a
        // missing extra fails as well.
        assertEquals(tab, login.getIntExtra("isFrom", -1));
        // No fragment is added under the tab's tag when the tap opens the login screen.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("" + tab));
    }

    /** A new user who leaves the publish screen without publishing is given a 5 yuan coupon, which the guide's 去看看 lists. */
    @Test
    public void aNewUserSeesTheCouponGuideAndTheCoupon() {
        server.logIn("13800000009", "secret9", "新人");
        UserPrefs.setNewUser(1);
        // A fresh MainActivity is built after logging in and marking the user as new; this local
        // hides the field that openMain built before the login.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        main.findViewById(R.id.menu_publish_tv).performClick();
        // The publish screen is set up and destroyed straight away, so nothing is published;
        // afterwards the main screen must show five_ok_view.
        Robolectric.buildActivity(PublishEditActivity.class, shadowOf(app).getNextStartedActivity()).setup().destroy();
        View guide = main.findViewById(R.id.five_ok_view);
        assertTrue(guide.isShown());
        await(() -> ShadowToast.showedToast("恭喜获得5元印刷券"));
        guide.performClick();
        // A single tap both hides the guide and sets the new-user flag to 0.
        assertTrue(!guide.isShown() && UserPrefs.getNewUser() == 0);
        MineCouponsActivity coupons = ServerRule.next(MineCouponsActivity.class);
        await(() -> coupons.findViewById(R.id.tv_expired));
    }

    @Test
    public void myWorksAsksToLogIn() {
        opensLoginFrom(2, R.id.menu_timecircle_tv);
    }

    @Test
    public void mineAsksToLogIn() {
        opensLoginFrom(3, R.id.menu_mime_tv);
    }
}
