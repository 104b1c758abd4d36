/*
 * Covers gift cards reached from the Mine tab: exchanging a code, buying an e-card and opening a
 * card the user already holds. Commerce.of(server.server) issues codes, lists a user's "presents"
 * (owned cards) and "orders", and stands in for the payment answer, and every ownership check goes
 * through it. Each screen is built from the intent that the preceding click started, read with
 * shadowOf(app).getNextStartedActivity(), so the helpers must run in the order the clicks happen.
 */
package cn.ixbetec.ui.giftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.dialogs.GiftCardDialog;
import cn.ixbetec.ui.giftcard.activities.ActiveGiftCardActivity;
import cn.ixbetec.ui.giftcard.activities.GetGiftCardActivity;
import cn.ixbetec.ui.giftcard.activities.GiftCardDetailActivity;
import cn.ixbetec.ui.mine.activities.MineGiftCardActivity;
import cn.ixbetec.ui.order.views.SelectPayWayDialog;
import server.Commerce;
import server.ServerRule;

/** Job 39: gift cards, from Mine. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardTest {
    /**
     * JUnit builds a new test instance per method, so each test gets its own rule and server.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    /**
     * Used through shadowOf(app) to take the intents of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Logs in the same account that myCardIsListedAndOpensFromItsRow logs into directly.
     */
    private MineGiftCardActivity openMine() {
        server.logIn("13800000001", "secret1", "卡友");
        return mine();
    }

    /** Mine, then its 优惠券/礼品卡 item. */
    private MineGiftCardActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the Mine menu item adds the fragment tagged "3", looked up inside await because
        // fragment commits are asynchronous.
        main.findViewById(R.id.menu_mime_tv).performClick();
        Fragment mine = await(() -> main.getSupportFragmentManager().findFragmentByTag("3"));
        mine.getView().findViewById(R.id.item_mycoupon).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Asserting the started class first makes an unexpected screen fail here rather than later
        // at build time.
        assertEquals(MineGiftCardActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MineGiftCardActivity.class, next).setup().get();
    }

    /** Mine, its gift card tab's "get a card" button, then the exchange tab with the code typed in and confirmed. */
    private GetGiftCardActivity exchange(String code) {
        MineGiftCardActivity mine = openMine();
        // Opens the screen for getting a card.
        mine.findViewById(R.id.btn_get_giftcard).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        GetGiftCardActivity get = Robolectric.buildActivity(GetGiftCardActivity.class, next).setup().get();
        ((ViewPager) get.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Idling lets the pager finish moving to the exchange page (item 1) before its code field
        // is filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) get.findViewById(R.id.et_code)).setText(code);
        // Confirms the exchange; the result arrives as a dialog that dialogMessage reads.
        get.findViewById(R.id.tv_ensure_exchange).performClick();
        return get;
    }

    private static String dialogMessage(GetGiftCardActivity get) {
        // The result dialog is a GiftCardDialog added under an empty tag.
        GiftCardDialog dialog = await(() -> (GiftCardDialog) get.getSupportFragmentManager().findFragmentByTag(""));
        // Idling lets the dialog's view bind its message before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) dialog.getView().findViewById(R.id.dialog_message)).getText().toString();
    }

    @Test
    public void anIssuedCodeAddsTheCard() {
        // Issues a valid code for card type "gc100" on the server.
        String code = Commerce.of(server.server).issueCard("gc100");
        GetGiftCardActivity get = exchange(code);
        // The message states the 100-yuan value of a "gc100" card.
        assertEquals("兑换成功，100元礼品卡已放入您的卡包", dialogMessage(get));
        List<Map<String, Object>> cards = Commerce.of(server.server).list(UserPrefs.getUserUid(), "presents");
        // Exactly one card, so an exchange must not add the card twice.
        assertEquals(1, cards.size());
        // cardValue is stored as a Long, so the expected value is 100L rather than 100.
        assertEquals(100L, cards.get(0).get("cardValue"));
    }

    @Test
    public void aWrongCodeIsRefused() {
        // A code that was never issued.
        GetGiftCardActivity get = exchange("000011112222");
        assertEquals("激活码无效，请检查后重新输入", dialogMessage(get));
        // A refused code adds no card to the user's presents.
        assertTrue(Commerce.of(server.server).list(UserPrefs.getUserUid(), "presents").isEmpty());
    }

    @Test
    public void buyingAnECardIsUnpaidUntilThePaymentServiceSaysPaid() {
        MineGiftCardActivity mine = openMine();
        mine.findViewById(R.id.btn_get_giftcard).performClick();
        // The card screen is built from the intent that the button click started.
        GetGiftCardActivity get = Robolectric.buildActivity(GetGiftCardActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Waits until the price label equals the total_price string formatted with 95.0, the price
        // the card is expected to sell for.
        await(() -> app.getString(R.string.total_price, 95.0f).equals(((TextView) get.findViewById(R.id.tv_price)).getText().toString()));
        get.findViewById(R.id.tv_buy).performClick();
        // The buying page is the first fragment of the activity; the pay-way dialog lives in its
        // child fragment manager under tag "dialog".
        Fragment buy = get.getSupportFragmentManager().getFragments().get(0);
        SelectPayWayDialog choice = await(() -> (SelectPayWayDialog) buy.getChildFragmentManager().findFragmentByTag("dialog"));
        shadowOf(Looper.getMainLooper()).idle();
        // Chooses the rb_zhifb way of paying, then confirms.
        choice.getView().findViewById(R.id.rb_zhifb).performClick();
        choice.getView().findViewById(R.id.btn_ok).performClick();
        String uid = UserPrefs.getUserUid();
        // The order appears on the server once confirmed, holding an unpaid status and the card
        // type.
        Map<String, Object> order = await(() -> Commerce.of(server.server).list(uid, "orders").stream().findFirst().orElse(null));
        assertEquals(99, order.get("orderStatus"));
        assertEquals("gc100", order.get("cardId"));
        // Two seconds of main-looper time pass so that delayed work from the pay step can run;
        // even then no card may appear while the order is unpaid.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(Commerce.of(server.server).list(uid, "presents").isEmpty());

        Commerce.of(server.server).paid((String) order.get("orderId")); // the payment service's word, which only a test gives
        // Once the order is marked paid, the 100 card is in the user's presents.
        assertEquals(100L, Commerce.of(server.server).list(uid, "presents").get(0).get("cardValue"));
    }

    @Test
    public void myCardIsListedAndOpensFromItsRow() {
        String code = Commerce.of(server.server).issueCard("gc100");
        server.logIn("13800000001", "secret1", "卡友");
        // The code is exchanged through the app's own service call, blocking, so the card exists
        // before the Mine screens open.
        NetworkManager.getInstance().getService().convertGiftCard(code).toBlocking().first();
        MineGiftCardActivity mine = mine();
        ((ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(1); // the 礼品卡 tab
        // Fragment index 1 is the gift-card page selected above.
        Fragment cards = mine.getSupportFragmentManager().getFragments().get(1);
        View row = await(() -> ((RecyclerView) cards.getView().findViewById(R.id.content_recycler_view)).getChildAt(1)); // below the header
        // Clicking the top part of the row opens the card's detail.
        row.findViewById(R.id.rl_giftcard_top).performClick();
        GiftCardDetailActivity detail = ServerRule.next(GiftCardDetailActivity.class);
        // The detail shows the card's face value of 100.
        assertEquals("面值：100元", ((TextView) detail.findViewById(R.id.tv_value)).getText().toString());
        row.findViewById(R.id.tv_status).performClick(); // 激活/转赠
        ServerRule.next(ActiveGiftCardActivity.class);
    }
}
