package cn.ixbetec.ui.order;

import static server.ServerRule.started;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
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
import server.Commerce;
import server.ServerRule;

/** Job 38: the native cart, opened from the web orders page through the bridge's openClientView. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    private String uid;

    /** The next started activity of that class, skipping others. */
    /** A book in the user's cart, then Mine, "my orders", and the page asking for the native cart. */
    private CartActivity openCart() {
        return openCart(true);
    }

    private CartActivity openCart(boolean withBook) {
        uid = server.logIn("13800000003", "secret3", "印书人");
        if (withBook) NetworkManager.getInstance().getService().addCartItem("900001", 2, 0, "[{\"size\":\"2\",\"pack\":2,\"color\":1,\"paper\":1,\"num\":3}]", "").toBlocking().first();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_mime_tv).performClick();
        Fragment mine = await(() -> main.getSupportFragmentManager().findFragmentByTag("3"));
        mine.getView().findViewById(R.id.item_myorder).performClick();
        WebOrderActivity page = Robolectric.buildActivity(WebOrderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView webView = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
        ((BaseWebViewClient) shadowOf(webView).getJavascriptInterface("IxbeTecBridge")).receive(
                "{\"handlerName\":\"openClientView\",\"data\":{\"pageName\":\"#Intent;component=cn.ixbetec/.ui.order.CartActivity;end\",\"params\":\"from=web\"}}");
        Intent next = await(() -> started(CartActivity.class));
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, next).setup().get();
        RecyclerView list = cart.findViewById(R.id.pull_refresh_list);
        await(() -> list.getChildCount() > 0 || !withBook);
        return cart;
    }

    @Test
    public void anEmptyCartsPrintButtonOpensMyTimeBooks() {
        CartActivity cart = openCart(false);
        android.view.ViewGroup empty = cart.findViewById(R.id.ll_cart_empty);
        await(() -> empty.getVisibility() == android.view.View.VISIBLE);
        synchronized (server.server) {
            server.server.catalogue("books").add(new java.util.LinkedHashMap<>(Map.of("bookId", "700009", "title", "印书人的时光书", "authorId", uid, "bookType", 0, "date", System.currentTimeMillis())));
        }
        empty.getChildAt(1).performClick();
        MineTimeBookActivity books = ServerRule.next(MineTimeBookActivity.class);
        await(() -> cn.ixbetec.ui.myworks.MyWorksTest.shows(books.getWindow().getDecorView(), "印书人的时光书"));
    }

    @Test
    public void theSelectedBookBecomesAnOrder() {
        CartActivity cart = openCart();
        RecyclerView list = cart.findViewById(R.id.pull_refresh_list);
        assertEquals("我们的旅行", ((TextView) list.getChildAt(0).findViewById(R.id.tv_book_title)).getText().toString());
        assertTrue(((android.widget.ImageView) cart.findViewById(R.id.iv_select_all)).isSelected());
        cart.findViewById(R.id.tv_add_order).performClick();
        Intent order = await(() -> started(WebOrderActivity.class));
        List<Map<String, Object>> orders = Commerce.of(server.server).list(uid, "orders");
        assertEquals(1, orders.size());
        assertEquals(3 * (48 * 0.5 * 1.5 + 30 + 10), orders.get(0).get("totalPrice"));
        assertEquals("http://m.storyapp.example/orderService/" + uid + "/confirm_order/" + orders.get(0).get("orderId"), order.getStringExtra("webview_url"));
        assertTrue(Commerce.of(server.server).list(uid, "cart").isEmpty());
    }

    @Test
    public void aBookThatIsGoneIsRefused() {
        CartActivity cart = openCart();
        synchronized (server.server) {
            server.server.catalogue("books").removeIf(b -> "900001".equals(b.get("bookId")));
        }
        cart.findViewById(R.id.tv_add_order).performClick();
        await(() -> "作品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Commerce.of(server.server).list(uid, "orders").isEmpty());
        assertEquals(1, Commerce.of(server.server).list(uid, "cart").size());
    }
}
