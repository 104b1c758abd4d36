/*
 * Opens the report screen the way a web page does: an openClientView message is passed to the web
 * view's bridge, and the test checks what the send action does. Setup logs in, adds a second user
 * as the reported author, and gives the bridge a JSON message. Its pageName is an intent URI for
 * ReportActivity, and its params carry type, dataId, dataTitle and userId. Both tests start from
 * the screen this message opens.
 */
package cn.ixbetec.ui.activities;

import static server.ServerRule.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.content.Intent;
import android.widget.EditText;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.BaseWebViewClient;
import server.ServerRule;
import server.Social;

/** Job 32: a page in the app's web view opens the report screen through openClientView; the report reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private String author;
    private ReportActivity report;

    @Before
    public void openTheReportScreen() throws ReflectiveOperationException {
        server.logIn("13800000001", "secret1", "小明");
        author = Social.of(server.server).addUser("13900000002", "小红");
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("webview_url", "http://m.photobook.example/time/800001").putExtra("webview_title", "时光");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The queue is cleared after the web view starts, so the only intent queued afterwards
        // comes from the bridge message.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // bridgeClient is private, so reflection is used to reach it.
        java.lang.reflect.Field field = WebViewActivity.class.getDeclaredField("bridgeClient");
        field.setAccessible(true);
        BaseWebViewClient bridge = (BaseWebViewClient) field.get(web);
        bridge.receive("{\"handlerName\":\"openClientView\",\"data\":{\"pageName\":\"#Intent;component=cn.ixbetec/.ui.activities.ReportActivity;end\","
                + "\"params\":\"type=1&dataId=800001&dataTitle=周末&userId=" + author + "\"}}");
        // await retries until some activity has been started, then builds it as a ReportActivity.
        report = await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null ? null : next(ReportActivity.class));
    }

    @Test
    public void aReportReachesTheServer() {
        ((EditText) report.findViewById(R.id.report_edit)).setText("内容不适合公开");
        shadowOf(report).clickMenuItem(R.id.action_send);
        await(() -> !Social.of(server.server).reports().isEmpty());
        Map<String, String> sent = Social.of(server.server).reports().get(0);
        // orid carries dataId from the params, buserid carries userId, and content carries the
        // typed text.
        assertEquals("800001", sent.get("orid"));
        assertEquals(author, sent.get("buserid"));
        assertEquals("内容不适合公开", sent.get("content"));
        await(() -> report.isFinishing());
    }

    @Test
    public void anEmptyReportIsNotSent() {
        // With the edit box empty, the send action shows a prompt toast and sends nothing. Both
        // checks run right after the click, with no wait.
        shadowOf(report).clickMenuItem(R.id.action_send);
        assertEquals("请填写举报理由", ShadowToast.getTextOfLatestToast());
        assertTrue(Social.of(server.server).reports().isEmpty());
    }
}
