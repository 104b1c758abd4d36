/*
 * Checks paying an order from its native detail screen. An order is created through the API, the
 * web orders page asks the bridge for MyOrderActivity, the first order's detail opens, and Alipay
 * is chosen in the pay dialog. That first answer leaves the order at status 99 with no
 * PaySuccessActivity started. Only after the server marks the order paid and a PayResult is posted
 * on the default EventBus does the success screen start, carrying the order's id.
 */
package cn.ixbetec.ui.order;

import static server.ServerRule.started;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.support.utils.BaseWebViewClient;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.order.event.PayResult;
import cn.ixbetec.ui.order.views.SelectPayWayDialog;
import server.Commerce;
import server.ServerRule;

/** Job 38: the native order list (from the web page's openClientView), an order's detail, paying it. */
@RunWith(RobolectricTestRunner.class)
public class OrderPaymentTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void unpaidUntilThePaymentServiceSaysPaidThenPaySuccess() {
        server.logIn("13800000038", "secret38", "付款人");
        // Creates one order for book 900001 directly through the API and keeps its id; the list
        // screen then has this single order to show.
        String orderId = NetworkManager.getInstance().getService()
                .addOrderByData("[{\"bookId\":\"900001\",\"bookType\":2,\"size\":\"1\",\"pack\":1,\"color\":1,\"paper\":1,\"num\":1}]").toBlocking().first().getOrderId();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_mime_tv).performClick();
        Fragment mine = await(() -> main.getSupportFragmentManager().findFragmentByTag("3"));
        mine.getView().findViewById(R.id.item_myorder).performClick();
        // The web orders page is built from the Intent that the my orders item started.
        WebOrderActivity page = Robolectric.buildActivity(WebOrderActivity.class, started(WebOrderActivity.class)).setup().get();
        WebView webView = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
        ((BaseWebViewClient) shadowOf(webView).getJavascriptInterface("IxbeTecBridge")).receive(
                "{\"handlerName\":\"openClientView\",\"data\":{\"pageName\":\"#Intent;component=cn.ixbetec/.ui.order.MyOrderActivity;end\",\"params\":\"from=web\"}}");
        // The native order list is built from the Intent the bridge started.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, await(() -> started(MyOrderActivity.class))).setup().get();
        RecyclerView list = orders.findViewById(R.id.pull_refresh_list);
        await(() -> list.getChildCount() > 0);
        // The iv_click view of the first row opens that order's detail.
        list.getChildAt(0).findViewById(R.id.iv_click).performClick();
        OrderDetailCartActivity detail = Robolectric.buildActivity(OrderDetailCartActivity.class, started(OrderDetailCartActivity.class)).setup().get();
        RecyclerView rows = detail.findViewById(R.id.pull_refresh_list);
        View pay = await(() -> {
            // The last row is the footer with the action buttons; findViewById returns null until
            // it is bound, so await scrolls and retries.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1); // the footer with its buttons
            return detail.findViewById(R.id.order_action_btn);
        });
        pay.performClick();
        // The pay dialog is found under tag dialog once the pay button has shown it.
        SelectPayWayDialog choice = await(() -> (SelectPayWayDialog) detail.getSupportFragmentManager().findFragmentByTag("dialog"));
        // Runs pending main-looper work so the dialog's views exist before the clicks.
        shadowOf(Looper.getMainLooper()).idle();
        choice.getView().findViewById(R.id.rb_zhifb).performClick();
        choice.getView().findViewById(R.id.btn_ok).performClick();
        // Alipay answers that nothing was paid: the order stays unpaid and no success screen opens
        await(() -> detail.getSupportFragmentManager().findFragmentByTag("dialog2") == null
                || !detail.getSupportFragmentManager().findFragmentByTag("dialog2").isAdded());
        // The order is still 99 on the server, and started finds no PaySuccessActivity Intent.
        assertEquals(99, Commerce.of(server.server).order(orderId).get("orderStatus"));
        assertEquals(null, started(PaySuccessActivity.class));

        // the payment service's word that it was paid, which only a test gives
        Commerce.of(server.server).paid(orderId);
        // The order is marked paid before the result is posted; posting channel TB with code 9000
        // then leads to PaySuccessActivity starting with this order's id.
        EventBus.getDefault().post(new PayResult(PayResult.PayChannel2.TB, "9000"));
        Intent success = await(() -> started(PaySuccessActivity.class));
        assertEquals(orderId, success.getStringExtra("orderId"));
    }
}
