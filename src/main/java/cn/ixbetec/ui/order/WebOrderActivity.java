/*
 * Opens order and cart pages in a web view. Each static helper builds a page URL with WebUrls and
 * a title from string resources, and all of them go through startWebView. Back navigation is
 * handed to the page's own goBack script while the web view has history, and the activity closes
 * only when it has none.
 */
package cn.ixbetec.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;

import cn.ixbetec.R;
import cn.ixbetec.common.WebUrls;
import cn.ixbetec.ui.activities.WebViewActivity;

public class WebOrderActivity extends WebViewActivity {

    public static void openOrderById(Context context, String itemId) {
        startWebView(context, WebUrls.confirmOrderUrl(itemId), context.getString(R.string.confirm_order));
    }

    public static void openConfirmOrder(Context context, String orderId) {
        startWebView(context, WebUrls.confirmZcOrderUrl(orderId), context.getString(R.string.confirm_order));
    }

    public static void openMyOrders(Context context) {
        startWebView(context, WebUrls.orderListUrl(), context.getString(R.string.my_order));
    }

    public static void openOrderDetail(Context context, String orderId) {
        startWebView(context, WebUrls.orderDetailUrl(orderId), context.getString(R.string.order_detail));
    }
    public static void openCart(Context context) {
        startWebView(context, WebUrls.cartUrl(), context.getString(R.string.title_activity_cart));
    }


    public static void startWebView(Context context, String url, String title) {
        Intent intent = new Intent(context, WebOrderActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        // The url and title travel under the webview_url and webview_title keys, and isShowMenu is
        // false for every one of these pages.
        intent.putExtra("isShowMenu", false);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on hardware acceleration for this window after the base setup has run.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow follows the same path as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            // Asks the page's goBack script to navigate, instead of calling the web view's own
            // goBack.
            webView.loadUrl("javascript:goBack()");
        } else {
            finish();
        }
    }
    /**
     * 返回键处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 监听返回键
            // Consumes the back key only when the page can go back; otherwise the key goes on to
            // the superclass.
            if (webView.canGoBack()) {
                webView.loadUrl("javascript:goBack()");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
