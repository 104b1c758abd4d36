/*
 * Drives the shopping cart web page end to end against the test server. A logged-in user opens the
 * cart from the "mine" tab, and the URL the web view loaded is checked. An order is then created
 * through the app's own network service, and a pay message carrying that order is pushed into the
 * page's JavaScript bridge. The bridge opens the pay-way dialog, and choosing an option and
 * confirming ends with the web view on the fail URL. The test finally checks that the server holds
 * the order with status 99.
 */
package cn.ixbetec.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.common.WebUrls;
import cn.ixbetec.support.utils.BaseWebViewClient;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.order.views.SelectPayWayDialog;
import server.Commerce;
import server.ServerRule;

/** Job 37: the web cart and orders, and paying from the page. */
@RunWith(RobolectricTestRunner.class)
public class WebOrderTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theCartPagePaysThroughThePayChoiceAndLoadsTheFailPage() {
        String uid = server.logIn("13800000002", "secret2", "买书人");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_mime_tv).performClick();
        // The fragment can only be found once the tab switch has gone through, so await keeps
        // retrying the lookup until tag "3" resolves and then returns the fragment.
        Fragment mine = await(() -> main.getSupportFragmentManager().findFragmentByTag("3"));
        mine.getView().findViewById(R.id.item_mycart).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        WebOrderActivity page = Robolectric.buildActivity(WebOrderActivity.class, next).setup().get();
        // The SDK web view wraps a platform WebView; getView unwraps it so Robolectric's shadow
        // can report loaded URLs and registered JavaScript interfaces.
        WebView webView = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
        assertEquals("http://m.storyapp.example/orderService/" + uid + "/cart", shadowOf(webView).getLastLoadedUrl());

        // the page's own order (its server made it), then its call of the bridge
        String orderId = NetworkManager.getInstance().getService()
                .addOrderByData("[{\"bookId\":\"900001\",\"bookType\":2,\"size\":\"1\",\"pack\":1,\"color\":1,\"paper\":1,\"num\":2}]")
                .toBlocking().first().getOrderId();
        // The message needs a real order id, so the order is made first, with toBlocking().first()
        // waiting for the service's answer. The bridge is then handed a JSON string with
        // handlerName, callbackId and data, in the shape the page itself would send.
        BaseWebViewClient bridge = (BaseWebViewClient) shadowOf(webView).getJavascriptInterface("IxbeTecBridge");
        bridge.receive("{\"handlerName\":\"payActivityXD\",\"callbackId\":\"js_1\",\"data\":{\"orderId\":\"" + orderId
                + "\",\"successUrl\":\"http://m.storyapp.example/orderService/paySuccess\",\"failUrl\":\"http://m.storyapp.example/orderService/payFail\"}}");
        SelectPayWayDialog choice = await(() -> (SelectPayWayDialog) page.getSupportFragmentManager().findFragmentByTag("dialog"));
        // Runs the pending main-looper tasks so the dialog's views exist before its radio button
        // and OK button are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        choice.getView().findViewById(R.id.rb_zhifb).performClick();
        choice.getView().findViewById(R.id.btn_ok).performClick();
        await(() -> shadowOf(webView).getLastLoadedUrl().contains("payFail"));
        // The fail URL gets "?uid=" plus the logged-in id, so a user with id 42 would end on
        // .../payFail?uid=42.
        assertEquals("http://m.storyapp.example/orderService/payFail?uid=" + uid, shadowOf(webView).getLastLoadedUrl());
        assertEquals(99, Commerce.of(server.server).order(orderId).get("orderStatus"));
    }
}
