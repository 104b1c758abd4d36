/*
 * Tests the native cart and the order steps that follow it, against ServerRule's test server.
 * openCart logs in, optionally adds one cart item through the API, walks Main, Mine and my orders,
 * and has the web orders page ask the bridge for CartActivity. openClientView is the shared way a
 * web page asks for a native screen, and later tests use it again for the confirm screen. Tests
 * then either edit the server's catalogues directly, holding the server's monitor, or click
 * through the screens and read orders, cart and coupons back through Commerce and Accounts.
 * openCart sets the uid field, so it must run before any use of uid.
 */
package cn.ixbetec.ui.order;

import static server.ServerRule.started;
import static cn.ixbetec.ui.fragments.MomentsTest.shown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.support.utils.BaseWebViewClient;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.activities.MineTimeBookActivity;
import cn.ixbetec.ui.activities.SelectRegionActivity;
import cn.ixbetec.ui.order.views.SelectPayWayDialog;
import server.Accounts;
import server.Commerce;
import server.ServerRule;

/** Job 38: the native cart, opened from the web orders page through the bridge's openClientView. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * A fresh ServerRule for each test; its server field is the test server whose catalogues and
     * areas the tests read and edit.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openCart and null before it runs; the assertions and the direct catalogue edits use
     * it as the owner of the cart and orders.
     */
    private String uid;

    /** The next started activity of that class, skipping others. */
    /** A book in the user's cart, then Mine, "my orders", and the page asking for the native cart. */
    private CartActivity openCart() {
        // The cart holding the one book item, the case most tests need.
        return openCart(true);
    }

    /**
     * With withBook false, the user has an empty cart and the method returns without waiting for
     * rows.
     */
    private CartActivity openCart(boolean withBook) {
        uid = server.logIn("13800000003", "secret3", "印书人");
        // Adds book 900001 with one print spec whose num is 3, which is where the factor 3 in the
        // price checks comes from; toBlocking().first() waits for the server's answer, so the cart
        // holds the item before the screen loads.
        if (withBook) NetworkManager.getInstance().getService().addCartItem("900001", 2, 0, "[{\"size\":\"2\",\"pack\":2,\"color\":1,\"paper\":1,\"num\":3}]", "").toBlocking().first();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_mime_tv).performClick();
        // The Mine fragment is found under tag 3 once the tab has switched.
        Fragment mine = await(() -> main.getSupportFragmentManager().findFragmentByTag("3"));
        mine.getView().findViewById(R.id.item_myorder).performClick();
        // The next started Intent here is the web orders page that the my orders item opened; that
        // page then asks for CartActivity with the params from=web.
        openClientView(shadowOf(app).getNextStartedActivity(), ".ui.order.CartActivity", "from=web");
        // The cart is built from the very Intent the bridge started, so its extras reach the
        // activity.
        Intent next = await(() -> started(CartActivity.class));
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, next).setup().get();
        RecyclerView list = cart.findViewById(R.id.pull_refresh_list);
        // With a book, waits until the list has laid out a row; without one the condition holds at
        // once, and the caller waits for the empty view itself.
        await(() -> list.getChildCount() > 0 || !withBook);
        return cart;
    }

    /** The web page (a WebOrderActivity opened with the Intent) asking for a native screen of the app through the bridge's openClientView. */
    public static void openClientView(Intent page, String component, String params) {
        // Builds the web page from the given Intent and takes the platform WebView out of the
        // com.tencent.smtt.sdk WebView, since its shadow keeps the registered JavaScript
        // interfaces.
        WebOrderActivity web = Robolectric.buildActivity(WebOrderActivity.class, page).setup().get();
        // The JSON handed to the IxbeTecBridge interface imitates the page's script: handler
        // openClientView, pageName an intent URI for the given component in package cn.ixbetec,
        // and params passed through unchanged.
        WebView webView = (WebView) ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.webView)).getView();
        ((BaseWebViewClient) shadowOf(webView).getJavascriptInterface("IxbeTecBridge")).receive(
                "{\"handlerName\":\"openClientView\",\"data\":{\"pageName\":\"#Intent;component=cn.ixbetec/" + component + ";end\",\"params\":\"" + params + "\"}}");
    }

    @Test
    public void anEmptyCartsPrintButtonOpensMyTimeBooks() {
        // No cart item, so the cart must show its empty layout.
        CartActivity cart = openCart(false);
        android.view.ViewGroup empty = cart.findViewById(R.id.ll_cart_empty);
        await(() -> empty.getVisibility() == android.view.View.VISIBLE);
        // The book is added to the server's books catalogue while holding the server's monitor, as
        // every direct catalogue edit in these tests does.
        synchronized (server.server) {
            server.server.catalogue("books").add(new java.util.LinkedHashMap<>(Map.of("bookId", "700009", "title", "印书人的时光书", "authorId", uid, "bookType", 0, "date", System.currentTimeMillis())));
        }
        // Child 1 of the empty layout is the button that opens the user's time books.
        empty.getChildAt(1).performClick();
        MineTimeBookActivity books = ServerRule.next(MineTimeBookActivity.class);
        await(() -> cn.ixbetec.ui.myworks.MyWorksTest.shows(books.getWindow().getDecorView(), "印书人的时光书"));
        android.view.ViewGroup page = (android.view.ViewGroup) books.getWindow().getDecorView();
        // The record added above has no page count, so printing is refused with a dialog reporting
        // 0 pages.
        shown(page, "申请印刷").performClick(); // its print: too few pages yet
        android.support.v4.app.FragmentManager dialogs = books.getSupportFragmentManager();
        // A fragment under tag dialog is accepted only once it is a TFDialog, so any other
        // fragment under that tag is passed over.
        Fragment few = await(() -> dialogs.findFragmentByTag("dialog") instanceof cn.ixbetec.ui.dialogs.TFDialog ? dialogs.findFragmentByTag("dialog") : null);
        await(() -> cn.ixbetec.ui.myworks.MyWorksTest.shows(few.getView(), "时光书页数不足，当前0页，请补充内容后再印刷"));
        ((android.view.ViewGroup) books.findViewById(R.id.viewpager)).getChildAt(0).findViewById(R.id.iv_book_cover).performClick(); // the cover opens its preview
        // Tapping the first page's cover starts PodActivity with this book's id as info_id.
        assertEquals("700009", started(cn.ixbetec.ui.pod.PodActivity.class).getStringExtra("info_id"));
        // Counting the decor view's children before and after the guide tap shows that exactly one
        // overlay was added.
        int layers = page.getChildCount();
        books.findViewById(R.id.guide_layout).performClick(); // the guide lays its pointer to 添加内容 over the page
        assertEquals(layers + 1, page.getChildCount());
        shown(page, "更多").performClick(); // its other actions: a new cover
        shown(page, "换封面").performClick();
        // Finding the cover template editor among the started activities is the check here.
        ServerRule.next(cn.ixbetec.ui.activities.EditBookTemplateActivity.class);
    }

    @Test
    public void theSelectedBookBecomesAnOrder() {
        CartActivity cart = openCart();
        RecyclerView list = cart.findViewById(R.id.pull_refresh_list);
        // The first row shows the title the server holds for book 900001.
        assertEquals("我们的旅行", ((TextView) list.getChildAt(0).findViewById(R.id.tv_book_title)).getText().toString());
        // Select all is on when the cart opens, so submitting takes the one item.
        assertTrue(((android.widget.ImageView) cart.findViewById(R.id.iv_select_all)).isSelected());
        cart.findViewById(R.id.tv_add_order).performClick();
        Intent order = await(() -> started(WebOrderActivity.class));
        List<Map<String, Object>> orders = Commerce.of(server.server).list(uid, "orders");
        assertEquals(1, orders.size());
        // The order's total for the single item: 3 × (48 × 0.5 × 1.5 + 30 + 10) = 3 × 76 = 228.
        assertEquals(3 * (48 * 0.5 * 1.5 + 30 + 10), orders.get(0).get("totalPrice"));
        // The confirm URL is built from the user id and the new order's id.
        assertEquals("http://m.storyapp.example/orderService/" + uid + "/confirm_order/" + orders.get(0).get("orderId"), order.getStringExtra("webview_url"));
        // Turning the item into an order empties the cart.
        assertTrue(Commerce.of(server.server).list(uid, "cart").isEmpty());
    }

    @Test
    public void aBookThatIsGoneIsRefused() {
        CartActivity cart = openCart();
        synchronized (server.server) {
            // The book is removed from the server after the cart has already shown it.
            server.server.catalogue("books").removeIf(b -> "900001".equals(b.get("bookId")));
        }
        cart.findViewById(R.id.tv_add_order).performClick();
        // The server refuses the order and the toast shows 作品不存在.
        await(() -> "作品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Commerce.of(server.server).list(uid, "orders").isEmpty());
        // Nothing changed on refusal: no order, and the cart item is still there.
        assertEquals(1, Commerce.of(server.server).list(uid, "cart").size());
    }

    @Test
    public void theOrderIsConfirmedWithANewAddressAndACouponAndLeftUnpaid() {
        CartActivity cart = openCart();
        // Gives the user a coupon worth 20, which is chosen later in the coupon spinner.
        server.server.area(Accounts.class).giveCoupon(uid, 20, 0);
        cart.findViewById(R.id.tv_add_order).performClick();
        Intent page = await(() -> started(WebOrderActivity.class));
        String orderId = (String) Commerce.of(server.server).list(uid, "orders").get(0).get("orderId");
        // The confirm page asks the bridge for the native confirm screen, passing the order id in
        // params.
        openClientView(page, ".ui.order.MyOrderConfirmActivity", "orderId=" + orderId); // the confirm page's native screen
        MyOrderConfirmActivity confirm = Robolectric.buildActivity(MyOrderConfirmActivity.class, await(() -> started(MyOrderConfirmActivity.class))).setup().get();
        // The submit button is waited on because the confirm screen builds its views after loading
        // the order.
        android.view.View submit = await(() -> confirm.findViewById(R.id.btn_submit_order));
        submit.performClick();
        // Submitting with no address is refused with a toast asking for one, and the order is left
        // as it was.
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());

        confirm.findViewById(R.id.book_delivery_address_add_rl).performClick();
        SelectReceiverAddActivity addresses = ServerRule.next(SelectReceiverAddActivity.class);
        // Opens the empty address form from the address list's menu.
        shadowOf(addresses).clickMenuItem(R.id.action_add);
        AddressAddActivity add = ServerRule.next(AddressAddActivity.class);
        ((EditText) add.findViewById(R.id.receiver_name_et)).setText("张三");
        ((EditText) add.findViewById(R.id.receiver_phone_et)).setText("13800000003");
        ((EditText) add.findViewById(R.id.address_detail_et)).setText("长安街1号");
        add.findViewById(R.id.add_region_tv).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        SelectRegionActivity region = Robolectric.buildActivity(SelectRegionActivity.class, pick).setup().get();
        // Picks the first row at each of three region levels; the address assertion later reads
        // the result as 北京市北京市东城区.
        for (int level = 0; level < 3; level++) shadowOf((ListView) region.findViewById(R.id.region_list)).performItemClick(0); // 北京市 北京市 东城区
        // The region screen was built by hand, not started for a result, so its result code and
        // Intent are handed back to the form explicitly, keyed by the same request Intent.
        shadowOf(add).receiveResult(pick, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        shadowOf(add).clickMenuItem(R.id.action_save);
        ListView rows = addresses.findViewById(R.id.lv_list);
        // The list shows the one saved address; tapping it makes it the order's address.
        await(() -> rows.getAdapter().getCount() == 1);
        shadowOf(rows).performItemClick(0);
        // Two dispatch rows appear once an address is chosen.
        await(() -> ((RecyclerView) confirm.findViewById(R.id.rv_dispatch)).getChildCount() == 2); // the address's dispatch options
        ((CheckBox) confirm.findViewById(R.id.cb_use_coupons)).setChecked(true);
        Spinner coupons = confirm.findViewById(R.id.spinner_use_coupon);
        // The spinner lists two entries once coupons have loaded; entry 1 is selected, and the
        // price check below shows that the coupon of 20 was applied.
        await(() -> coupons.getAdapter().getCount() == 2);
        coupons.setSelection(1);
        ((CheckBox) confirm.findViewById(R.id.cb_agree_service)).setChecked(true);
        submit.performClick();
        // The pay dialog is found by its type among all fragments, not by a tag.
        SelectPayWayDialog choice = await(() -> (SelectPayWayDialog) confirm.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SelectPayWayDialog).findFirst().orElse(null));
        // Runs pending main-looper work so the dialog's views exist before the clicks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        choice.getView().findViewById(R.id.rb_zhifb).performClick();
        choice.getView().findViewById(R.id.btn_ok).performClick();

        OrderDetailCartActivity detail = Robolectric.buildActivity(OrderDetailCartActivity.class, await(() -> started(OrderDetailCartActivity.class))).setup().get();
        Map<String, Object> order = Commerce.of(server.server).order(orderId);
        // Choosing a pay way without a completed payment leaves orderStatus at 99, the same value
        // OrderPaymentTest checks for an unpaid order.
        assertEquals(99, order.get("orderStatus"));
        assertEquals("北京市北京市东城区长安街1号", order.get("address"));
        // 228 + 10 − 20 = 218.
        assertEquals(3 * (48 * 0.5 * 1.5 + 30 + 10) + 10 - 20, order.get("orderPrice")); // 普通快递 10, the coupon 20 off: what is paid
        TextView date = await(() -> detail.findViewById(R.id.order_apply_date_tv));
        // The apply date shown is today's date in ISO form, taken when the test runs.
        assertEquals(java.time.LocalDate.now().toString(), date.getText().toString());
        detail.findViewById(R.id.logistics_info_ll).performClick();
        LogisticsDetailActivity logistics = Robolectric.buildActivity(LogisticsDetailActivity.class, await(() -> started(LogisticsDetailActivity.class))).setup().get();
        TextView step = await(() -> logistics.findViewById(R.id.logistics_info_tv));
        // Only the end of the first logistics step is checked, since the text before it is not
        // fixed here.
        assertTrue(step.getText().toString().endsWith(" 订单已提交，等待付款"));
        RecyclerView lines = detail.findViewById(R.id.pull_refresh_list);
        TextView coupon = await(() -> {
            // Scrolling to the last row makes the footer bound, and until then findViewById
            // returns null, so await keeps retrying.
            lines.scrollToPosition(lines.getAdapter().getItemCount() - 1); // the footer with the order's amounts
            return detail.findViewById(R.id.tv_coupon);
        });
        // Coupon and total are read together: 20 off and 218 to pay, as worked out above.
        assertEquals("—¥20.0 合计：¥218.0", coupon.getText() + " " + ((TextView) detail.findViewById(R.id.order_total_price_tv)).getText());
    }

    @Test
    public void anOrderWithThePointsFieldClearedIsSubmittedWithoutPoints() {
        CartActivity cart = openCart();
        // Gives the user 500 points, so the points option has something to spend.
        server.server.area(Accounts.class).addPoints(uid, 500);
        // The address is added through the API with region codes, so the list has one row without
        // going through the form.
        NetworkManager.getInstance().getService().addAddress(new java.util.HashMap<>(Map.of("id", "", "contacts", "张三", "contactsPhone", "13800000003",
                "address", "长安街1号", "prov", "110000", "city", "110100", "area", "110101"))).toBlocking().first();
        cart.findViewById(R.id.tv_add_order).performClick();
        openClientView(await(() -> started(WebOrderActivity.class)), ".ui.order.MyOrderConfirmActivity", "orderId=" + Commerce.of(server.server).list(uid, "orders").get(0).get("orderId"));
        MyOrderConfirmActivity confirm = Robolectric.buildActivity(MyOrderConfirmActivity.class, await(() -> started(MyOrderConfirmActivity.class))).setup().get();
        // The address row is waited on; tapping it opens the address list.
        await(() -> confirm.<android.view.View>findViewById(R.id.book_delivery_address_add_rl)).performClick();
        ListView rows = ServerRule.next(SelectReceiverAddActivity.class).findViewById(R.id.lv_list);
        await(() -> rows.getAdapter().getCount() == 1);
        shadowOf(rows).performItemClick(0);
        await(() -> ((RecyclerView) confirm.findViewById(R.id.rv_dispatch)).getChildCount() == 2);
        ((CheckBox) confirm.findViewById(R.id.cb_use_point)).setChecked(true); // 积分抵扣, then its field cleared
        ((EditText) confirm.findViewById(R.id.et_exchange_points)).setText("");
        ((CheckBox) confirm.findViewById(R.id.cb_agree_service)).setChecked(true);
        confirm.findViewById(R.id.btn_submit_order).performClick();
        await(() -> confirm.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SelectPayWayDialog));
        // The order as stored records 0 for pointsExchanged.
        assertEquals(0, Commerce.of(server.server).list(uid, "orders").get(0).get("pointsExchanged"));
    }
}
