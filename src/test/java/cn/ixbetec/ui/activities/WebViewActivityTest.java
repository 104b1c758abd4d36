/*
 * Tests the in-app web screen and the event pages that embed it, sending bridge messages as a
 * page's script would and checking which screens, dialogs and toasts follow. The underlying
 * platform WebView of the X5 view is read through Robolectric's ShadowWebView for loaded URLs, the
 * bridge object and the page client. Each test logs in and stores the server's whitelist first, as
 * the launch screen would, then drains activities already started so next() sees only what the
 * page causes. Started screens are read one at a time, in order, from the application's shadow.
 */
package cn.ixbetec.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.support.utils.BaseWebViewClient;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.dialogs.ShareDialog;
import cn.ixbetec.ui.pod.PodActivity;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import server.ServerRule;

/** Job 48: an in-app web page and the handlers its page calls through the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();
    /**
     * The application whose shadow queues every started activity; next() takes from the head of
     * that queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private String uid;

    @Before
    public void logIn() {
        // Logs in, stores the whitelist fetched from the server, then pulls every queued start so
        // later next() calls see only what the page starts.
        uid = server.logIn("13800000002", "secret2", "小红");
        // the whitelist, as the launch screen fetches it
        UserPrefs.setDnsList(NetworkManager.getInstance().getService().getFilterUrls().toBlocking().first().getData());
        while (shadowOf(app).getNextStartedActivity() != null) ;
    }

    /**
     * A main screen is built as the caller; starts it queues ahead of the web screen are skipped
     * one by one until the web screen's intent is at the head, which then builds the web screen.
     */
    private WebViewActivity open(String url) {
        WebViewActivity.startWebView(Robolectric.buildActivity(MainActivity.class).setup().get(), url, "活动");
        while (!WebViewActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName())) next();
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static ShadowWebView page(WebViewActivity web) {
        // The X5 view wraps a platform WebView, so getView is cast to reach the shadow that
        // records loads, clients and bridge objects.
        com.tencent.smtt.sdk.WebView x5 = web.findViewById(R.id.webView);
        return shadowOf((android.webkit.WebView) x5.getView());
    }

    /** The page calls a handler as its script does: window.WebViewJavascriptBridge.callHandler(name, data, callback). */
    private static void call(ShadowWebView page, String handler, String data) {
        ((BaseWebViewClient) page.getJavascriptInterface("IxbeTecBridge"))
                .receive("{\"handlerName\":\"" + handler + "\",\"data\":" + data + ",\"callbackId\":\"js_1\"}");
        // Runs the main looper after each message, so handler work posted there ends before the
        // caller inspects started screens or the page.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Removes and returns the oldest started intent, so each call moves on to the next screen.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pageReachesTheAppsScreensAndAnswers() {
        WebViewActivity web = open("http://m.storyapp.example/activity/1.html");
        ShadowWebView page = page(web);
        // The page's own URL must be the first thing loaded.
        assertEquals("http://m.storyapp.example/activity/1.html", page.getLastLoadedUrl());

        call(page, "currentUser", "null");
        // The answer goes back to the page by a load, so the last loaded URL carries the user JSON
        // with this uid.
        assertTrue(page.getLastLoadedUrl().contains("\"userId\":\"" + uid + "\""));
        call(page, "openPOD", "{\"dataId\":\"b1\",\"from\":1,\"authorId\":\"" + uid + "\",\"coverImage\":\"\"}");
        Intent pod = next();
        assertEquals(PodActivity.class.getName(), pod.getComponent().getClassName());
        assertEquals("b1", pod.getStringExtra("info_id"));
        call(page, "postTime", "{\"eventId\":\"e7\"}");
        Intent publish = next();
        assertEquals(PublishEditActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("e7", publish.getStringExtra("event_id"));
        call(page, "scan", "null");
        assertEquals(ScanZBarActivity.class.getName(), next().getComponent().getClassName());
        // The page name is an intent URI naming the settings screen, and the params string
        // from=web arrives as a string extra.
        call(page, "openClientView", "{\"pageName\":\"intent:#Intent;component=cn.ixbetec/.ui.activities.SettingActivity;end\",\"params\":\"from=web\"}");
        Intent client = next();
        assertEquals(SettingActivity.class.getName(), client.getComponent().getClassName());
        assertEquals("web", client.getStringExtra("from"));
        call(page, "orders", "null");
        assertEquals(cn.ixbetec.ui.order.WebOrderActivity.class.getName(), next().getComponent().getClassName());
        call(page, "payActivityXD", "{\"orderId\":\"o1\",\"successUrl\":\"http://m.storyapp.example/ok\",\"failUrl\":\"http://m.storyapp.example/fail\"}");
        // Paying shows the pay-way choice as a fragment under the tag dialog instead of starting a
        // screen.
        assertTrue(web.getSupportFragmentManager().findFragmentByTag("dialog") instanceof cn.ixbetec.ui.order.views.SelectPayWayDialog);
        // the handlers that open a screen of the app, with the page's data
        String[][] screens = {{"openTimeDetail", "{\"dataId\":\"t1\"}", "TimeDetailActivity"},
                {"openTopicDetail", "{\"dataId\":\"p1\"}", "TopicDetailActivity"},
                {"openCommentDetail", "{\"dataId\":\"t1\",\"type\":\"1\"}", "CommentDetailActivity"},
                {"openUserDetail", "{\"userId\":\"" + uid + "\"}", "MineActivity"},
                {"openBookDetail", "{\"dataId\":\"b1\"}", "TimeBookDetailActivity"},
                {"search", "null", "SearchActivity"},
                {"dialogList", "{\"userId\":\"" + uid + "\"}", "DialogActivity"},
                {"weChatGuide", "null", "WeChatBookStoreActivity"},
                {"qqBookGuide", "null", "QQPhotoBookGuideActivity"}};
        // Each handler must start exactly one screen; only the class's simple name is compared, as
        // the screens sit in more than one package.
        for (String[] screen : screens) {
            call(page, screen[0], screen[1]);
            assertTrue(screen[0], next().getComponent().getClassName().endsWith("." + screen[2]));
        }
        call(page, "closeWebView", "null");
        // Closing the page finishes the web screen.
        assertTrue(web.isFinishing());
    }

    /** An event's page (WebViewFragment in EventDetailActivity) reaches the book screens its bridge opens. */
    @Test
    public void anEventsPageReachesTheBookScreens() {
        // An active event with a page URL makes the detail screen show its web fragment.
        cn.ixbetec.support.api.models.EventItem event = new cn.ixbetec.support.api.models.EventItem();
        event.setEventId("e9");
        event.setUrl("http://m.storyapp.example/event/9.html");
        event.setActivate(1);
        EventDetailActivity.start(Robolectric.buildActivity(MainActivity.class).setup().get(), event);
        while (!EventDetailActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName())) next();
        // The detail screen is built from the intent the start queued, after other starts were
        // skipped.
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, next()).setup().get();
        // The web view sits in a fragment, so it is polled until the fragment's view exists.
        com.tencent.smtt.sdk.WebView x5 = await(() -> detail.findViewById(R.id.webView));
        ShadowWebView page = shadowOf((android.webkit.WebView) x5.getView());
        // The event page is loaded with this user's uid and tf_app=android appended as query
        // parameters.
        assertEquals("http://m.storyapp.example/event/9.html?uid=" + uid + "&tf_app=android", page.getLastLoadedUrl());
        call(page, "openMineBook", "{\"dataId\":\"b5\"}");
        Intent preview = next();
        assertEquals(cn.ixbetec.ui.book.PreviewTimeBookActivity.class.getName(), preview.getComponent().getClassName());
        // Opening the user's book passes its dataId to the preview screen as book_id.
        assertEquals("b5", preview.getStringExtra("book_id"));
        call(page, "postTimeToBook", "{\"dataId\":\"b5\",\"bookName\":\"旅行书\"}");
        Intent publish = next();
        assertEquals(PublishEditActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("b5", publish.getStringExtra("book_id"));
        // Posting to a book carries both the book's id and its name into the publish screen.
        assertEquals("旅行书", publish.getStringExtra("book_name"));
        call(page, "createTimeBook", "null");
        assertEquals(cn.ixbetec.ui.book.CreateTimeBookActivity.class.getName(), next().getComponent().getClassName());
    }

    /** An event's page pays through the pay choice: WeChat (not installed here) starts no UnionPay payment beside it. */
    @Test
    public void anEventsPagePaysWithWeChatAlone() {
        cn.ixbetec.support.api.models.EventItem event = new cn.ixbetec.support.api.models.EventItem();
        event.setEventId("e9");
        event.setUrl("http://m.storyapp.example/event/9.html");
        event.setActivate(1);
        EventDetailActivity.start(Robolectric.buildActivity(MainActivity.class).setup().get(), event);
        while (!EventDetailActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName())) next();
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, next()).setup().get();
        com.tencent.smtt.sdk.WebView x5 = await(() -> detail.findViewById(R.id.webView));
        call(shadowOf((android.webkit.WebView) x5.getView()), "payActivityXD", "{\"orderId\":\"o1\",\"successUrl\":\"http://m.storyapp.example/ok\",\"failUrl\":\"http://m.storyapp.example/fail\"}");
        // The choice is the fragment tagged dialog that the pay handler adds to the detail screen.
        cn.ixbetec.ui.order.views.SelectPayWayDialog choice = (cn.ixbetec.ui.order.views.SelectPayWayDialog) detail.getSupportFragmentManager().findFragmentByTag("dialog");
        choice.getView().findViewById(R.id.rb_wexin).performClick();
        choice.getView().findViewById(R.id.btn_ok).performClick();
        // WeChat is not installed under Robolectric, so confirming WeChat shows the not-installed
        // toast, and no UnionPay toast may be shown with it.
        assertEquals(app.getString(R.string.wexin_app_not_install), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("您未安装银联客户端"));
    }

    @Test
    public void aPageOutsideTheWhitelistIsNotShown() {
        WebViewActivity web = open("http://evil.example/phish.html");
        // The shadow never drives the page client itself, so onPageStarted is called by hand with
        // the outside address; the screen must then finish.
        page(web).getWebViewClient().onPageStarted((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.webView)).getView(), "http://evil.example/phish.html", null);
        assertTrue(web.isFinishing());
    }

    /** Job 47: the page's share content goes to the chosen platform, which answers cancelled. */
    @Test
    public void sharesThePagesContent() {
        WebViewActivity web = open("http://m.storyapp.example/activity/2.html");
        call(page(web), "setShareContent", "{\"title\":\"春季活动\",\"content\":\"来参加\",\"url\":\"http://m.storyapp.example/a/2\",\"icon\":\"http://img1.photos.example/a.jpg\"}");
        // each platform's button: WeChat, Moments, QQ, QZone, Weibo (which writes its own text)
        int[] buttons = {R.id.wechatButton, R.id.momentsButton, R.id.qqButton, R.id.qzoneButton, R.id.sinaButton};
        String[] platforms = {Wechat.NAME, cn.sharesdk.wechat.moments.WechatMoments.NAME, cn.sharesdk.tencent.qq.QQ.NAME,
                cn.sharesdk.tencent.qzone.QZone.NAME, cn.sharesdk.sina.weibo.SinaWeibo.NAME};
        for (int i = 0; i < buttons.length; i++) {
            // The share menu item is chosen again on each pass, as picking a platform closes the
            // dialog.
            web.onOptionsItemSelected(new RoboMenuItem(R.id.time_detail_oper));
            android.app.Dialog share = ShadowDialog.getLatestDialog();
            assertTrue(share instanceof ShareDialog && share.isShowing());
            share.findViewById(buttons[i]).performClick();
            assertFalse(share.isShowing());
            assertEquals(platforms[i], OnekeyShare.last.getPlatform());
            assertEquals("春季活动", OnekeyShare.last.getTitle());
            // For the first four platforms the text is the content followed by the URL; Weibo, at
            // index 4, gets its own text built from the title and the URL.
            assertEquals(i < 4 ? "来参加 http://m.storyapp.example/a/2" : "春季活动 快点此预览本书>>http://m.storyapp.example/a/2  (来自#拾忆书坊#)", OnekeyShare.last.getText());
            assertEquals("http://m.storyapp.example/a/2", OnekeyShare.last.getUrl());
            // The share library in this test answers each share as cancelled, which shows the
            // cancelled toast.
            assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
        }
        // The page's icon URL is passed to the share as its image.
        assertEquals("http://img1.photos.example/a.jpg", OnekeyShare.last.getImage());
    }
}
