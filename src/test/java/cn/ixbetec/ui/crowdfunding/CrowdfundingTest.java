/*
 * Robolectric tests for the crowdfunding and group-buying book flows, run against the server held
 * by ServerRule. They start from MainActivity's works tab, from a deep link through
 * SplashActivity, or from a book forked up front with forkBook. From there they click through
 * CrowdfundingActivity, the book preview, and its reservation and payment dialogs. Outcomes are
 * read back from the server's book catalogue and Commerce order lists, and screens the app
 * launches are built from intents captured with started or next.
 */
package cn.ixbetec.ui.crowdfunding;

import static server.ServerRule.started;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.activities.SplashActivity;
import cn.ixbetec.ui.book.PreviewTimeBookActivity;
import cn.ixbetec.ui.login.NewLoginActivity;
import cn.ixbetec.ui.myworks.MyWorksTest;
import cn.ixbetec.ui.order.CartTest;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.order.views.SelectPayWayDialog;
import server.Commerce;
import server.ServerRule;

/** Job 40: crowdfunding and group buying. */
@RunWith(RobolectricTestRunner.class)
public class CrowdfundingTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the first catalogue book whose authorId equals uid, or null so that await keeps
     * polling; the catalogue is iterated while holding the server object's lock.
     */
    private Map<String, Object> bookOf(String uid) {
        synchronized (server.server) {
            for (Map<String, Object> b : server.server.catalogue("books")) if (uid.equals(b.get("authorId"))) return b;
        }
        return null;
    }

    @Test
    public void joiningFromMyWorksForksTheBook() {
        String uid = server.logIn("13800000004", "secret4", "众筹人");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This tab shows the works fragment, tagged 2.
        main.findViewById(R.id.menu_timecircle_tv).performClick();
        Fragment works = await(() -> main.getSupportFragmentManager().findFragmentByTag("2"));
        works.getView().findViewById(R.id.iv_add).performClick();
        // The crowdfunding screen is built from the intent that the add button started.
        CrowdfundingActivity crowdfunding = Robolectric.buildActivity(CrowdfundingActivity.class, await(() -> started(CrowdfundingActivity.class))).setup().get();
        View join = await(() -> crowdfunding.findViewById(R.id.btn_join));
        join.performClick();
        // Joining forks the crowdfunded book into one owned by uid; await polls bookOf until it
        // appears.
        Map<String, Object> fork = await(() -> bookOf(uid));
        assertEquals("毕业纪念册众筹", fork.get("title"));
        await(crowdfunding::isFinishing);
    }

    @Test
    public void groupBuyingFromALinkAsksToLogIn() {
        // The first-open preference and the main-process components are set up before the splash
        // screen is built from the link, which leads to CrowdfundingActivity.
        PreferenceUtils.putValue(app, PreferenceUtils.firstOpenKey, 1);
        IxbeTecApp.getInstance().initMainProcessComponents();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ixbetec://book?bookType=2&dataId=gb1"));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        CrowdfundingActivity crowdfunding = Robolectric.buildActivity(CrowdfundingActivity.class, await(() -> started(CrowdfundingActivity.class))).setup().get();
        View buy = await(() -> crowdfunding.findViewById(R.id.btn_buy_now));
        buy.performClick();
        // With no one logged in, buying starts the login screen.
        assertTrue(started(NewLoginActivity.class) != null);
        // The catalogue still has its two books, so no fork was made.
        assertEquals(2, server.server.catalogue("books").size());
    }

    @Test
    public void aForkedBookIsReservedFromItsPreviewAndLeftUnpaid() {
        String uid = server.logIn("13800000004", "secret4", "众筹人");
        // Forks cf1 as this user before the works tab loads, so that tab lists 毕业纪念册众筹.
        NetworkManager.getInstance().getService().forkBook("cf1").toBlocking().first();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_timecircle_tv).performClick();
        Fragment works = await(() -> main.getSupportFragmentManager().findFragmentByTag("2"));
        View forked = await(() -> MyWorksTest.item(works.getView(), "毕业纪念册众筹"));
        assertEquals("本书已经制作了0天0时", ((TextView) forked.findViewById(R.id.tv_all_time)).getText().toString()); // dated when forked
        forked.findViewById(R.id.tv_edit).performClick(); // 查看详情
        PreviewTimeBookActivity preview = ServerRule.next(PreviewTimeBookActivity.class);
        preview.findViewById(R.id.tv_left).performClick(); // 立即预购
        DialogFragment reserve = await(() -> (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("minebookV2"));
        // Lets the reservation dialog show before its fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) reserve.getDialog().findViewById(R.id.et_mobile)).setText("13800000004");
        reserve.getDialog().findViewById(R.id.tv_button).performClick();
        // Submitting opens SelectPayWayDialog, found by type among the preview's fragments.
        SelectPayWayDialog choice = await(() -> (SelectPayWayDialog) preview.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SelectPayWayDialog).findFirst().orElse(null));
        shadowOf(Looper.getMainLooper()).idle();
        choice.getView().findViewById(R.id.rb_zhifb).performClick();
        choice.getView().findViewById(R.id.btn_ok).performClick();
        // The order is read straight from the server's order list for uid.
        Map<String, Object> order = Commerce.of(server.server).list(uid, "orders").get(0);
        assertEquals("cf1", order.get("dataId"));
        assertEquals(99, order.get("orderStatus"));
        // 40.0 is the book price alone; the confirm page below adds shipping: 40.0 + 10 = ¥50.0.
        assertEquals(40.0, order.get("totalPrice"));

        // the orders page's native confirmation of the reservation
        main.findViewById(R.id.menu_mime_tv).performClick();
        // The mine tab, fragment tag 3, opens the web order list.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("3")).getView().findViewById(R.id.item_myorder).performClick();
        // From the web order view the test asks for the native confirm page with dataId=cf1.
        CartTest.openClientView(await(() -> started(WebOrderActivity.class)), ".ui.crowdfunding.CrowdfundingOrderConfirmActivity", "dataId=cf1");
        CrowdfundingOrderConfirmActivity confirm = Robolectric.buildActivity(CrowdfundingOrderConfirmActivity.class, await(() -> started(CrowdfundingOrderConfirmActivity.class))).setup().get();
        await(() -> MyWorksTest.shows(confirm.getWindow().getDecorView(), "毕业纪念册众筹") && MyWorksTest.shows(confirm.getWindow().getDecorView(), "应付：") && MyWorksTest.shows(confirm.getWindow().getDecorView(), "¥50.0")); // with 普通快递 10
    }

    @Test
    public void aClearedReservationCountStartsAgainFromThePlusButton() {
        server.logIn("13800000004", "secret4", "众筹人");
        NetworkManager.getInstance().getService().forkBook("cf1").toBlocking().first();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_timecircle_tv).performClick();
        Fragment works = await(() -> main.getSupportFragmentManager().findFragmentByTag("2"));
        await(() -> MyWorksTest.item(works.getView(), "毕业纪念册众筹")).findViewById(R.id.tv_edit).performClick(); // 查看详情
        PreviewTimeBookActivity preview = ServerRule.next(PreviewTimeBookActivity.class);
        preview.findViewById(R.id.tv_left).performClick(); // 立即预购
        DialogFragment reserve = await(() -> (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("minebookV2"));
        shadowOf(Looper.getMainLooper()).idle();
        EditText count = reserve.getDialog().findViewById(R.id.book_print_number_et);
        count.setText(""); // the count cleared
        reserve.getDialog().findViewById(R.id.book_print_number_plus_ib).performClick();
        // An emptied count is taken as 0, so one press of plus gives 1.
        assertEquals("1", count.getText().toString());
    }
}
