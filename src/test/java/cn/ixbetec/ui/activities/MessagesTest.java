/*
 * Exercises private messages, likes and notices between users on the server. Each test starts
 * logged in as 小明, with a message from 小红 already opened in DialogActivity. It then logs in as
 * other users in turn to act on 小明's book or moment, and checks what his notice screens show.
 * Server state is seeded and read through Social and the "books" catalogue, while screens are
 * reached by clicking through the activities that next returns. Logging in switches the current
 * user, so the order of the logIn calls decides who makes each action.
 */
package cn.ixbetec.ui.activities;

import static server.ServerRule.next;
import static cn.ixbetec.ui.fragments.MomentsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static server.ServerRule.await;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.BaseWebViewClient;
import cn.ixbetec.ui.book.PreviewTimeBookActivity;
import cn.ixbetec.ui.group.activity.GroupTimeDetailActivity;
import cn.ixbetec.ui.mine.activities.MineBookActivity;
import cn.ixbetec.ui.times.timedetail.TimeDetailActivity;
import cn.ixbetec.ui.views.ExpressionEditText;
import server.ServerRule;
import server.Social;

/** Job 31: a private message another user sent is read and answered; the notification lists. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private String me;
    private String friend;
    private DialogActivity dialog;

    @Before
    public void openTheConversation() {
        me = server.logIn("13800000001", "secret1", "小明");
        Social social = Social.of(server.server);
        friend = social.addUser("13900000002", "小红");
        social.message(friend, me, "周末一起去看展吗");
        MyNoticeActivity notices = Robolectric.buildActivity(MyNoticeActivity.class).setup().get();
        // The row is found by its text and then climbed to the ancestor with id swipe, the view
        // that takes the click; if no ancestor has that id, the climb runs past the view tree and
        // the cast fails.
        View row = await(() -> shown(notices.getWindow().getDecorView(), "周末一起去看展吗"));
        while (row.getId() != R.id.swipe) row = (View) row.getParent();
        row.performClick();
        dialog = next(DialogActivity.class);
        await(() -> shown(dialog.getWindow().getDecorView(), "周末一起去看展吗"));
    }

    private void send(String text) {
        ExpressionEditText input = dialog.findViewById(R.id.etWrite);
        input.getEditText().setText(text);
        dialog.findViewById(R.id.exp_input_send).performClick();
        // Idling the main looper runs whatever the send click posted before the caller checks the
        // screen or the server.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMessageIsReadAndAnswered() {
        send("好呀，几点见");
        await(() -> shown(dialog.getWindow().getDecorView(), "好呀，几点见"));
        // dialogs() holds the seeded message at index 0 and the reply at index 1; sending the
        // reply also marks the seeded message as read.
        Map<String, Object> last = Social.of(server.server).dialogs().get(1);
        assertEquals(me, last.get("from"));
        assertEquals(friend, last.get("to"));
        assertEquals(true, Social.of(server.server).dialogs().get(0).get("read"));
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        send("  ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Two spaces count as empty: the toast appears and the server still holds only the seeded
        // message.
        assertEquals(1, Social.of(server.server).dialogs().size());
    }

    /** A book of mine, 小明的旅行 (910002), in the server's catalogue. */
    private Map<String, Object> myBook() {
        // A LinkedHashMap keeps the entries mutable, and the same map is both added and returned,
        // so a later put, such as the one for "right", changes the catalogue's entry itself.
        Map<String, Object> book = new java.util.LinkedHashMap<>();
        book.put("bookId", "910002");
        book.put("title", "小明的旅行");
        book.put("authorId", me);
        // The catalogue is changed while holding the server object's monitor, so this add cannot
        // interleave with other code that synchronizes on that object.
        synchronized (server.server) {
            server.server.catalogue("books").add(book);
        }
        return book;
    }

    @Test
    public void aLikeOnMyBookLeavesNoNotice() {
        myBook();
        String liker = server.logIn("13900000003", "secret3", "小刚");
        WebViewActivity.startWebView(dialog, "http://m.photobook.example/book/910002", "时光书");
        // The page's underlying WebView is taken so the like can be handed, as a JSON message with
        // handlerName likeTime and dataId 910002, to the object registered under IxbeTecBridge.
        com.tencent.smtt.sdk.WebView page = next(WebViewActivity.class).findViewById(R.id.webView);
        ((BaseWebViewClient) shadowOf((WebView) page.getView()).getJavascriptInterface("IxbeTecBridge"))
                .receive("{\"handlerName\":\"likeTime\",\"data\":{\"dataId\":\"910002\",\"type\":\"1\",\"operate\":\"1\"}}");
        await(() -> Social.of(server.server).likers("910002").contains(liker));
        server.logIn("13800000001", "secret1", "小明");
        MyNoticeActivity notices = Robolectric.buildActivity(MyNoticeActivity.class).setup().get();
        notices.findViewById(R.id.my_notice_header_item_prise).performClick();
        MyNotificationActivity likes = next(MyNotificationActivity.class);
        // After the like is recorded for 小刚, 小明's likes screen must still read 没有新的赞: a like on a
        // book adds nothing there.
        await(() -> shown(likes.getWindow().getDecorView(), "没有新的赞"));
    }

    /** 通知, from the messages screen's header. */
    private static MyNotificationActivity notifications() {
        MyNoticeActivity notices = Robolectric.buildActivity(MyNoticeActivity.class).setup().get();
        notices.findViewById(R.id.my_notice_header_item_notification).performClick();
        return next(MyNotificationActivity.class);
    }

    @Test
    public void aBookPermissionApplicationIsAgreedTo() {
        Social social = Social.of(server.server);
        String applicant = server.logIn("13900000003", "secret3", "小刚");
        server.logIn("13800000001", "secret1", "小明");
        Map<String, Object> book = myBook();
        book.put("right", 1); // 仅自己可见
        // Gives 小明 a notice from 小刚 about book 910002, of the kind the 通知 screen shows with a 同意
        // button.
        social.notice(me, 5, 6014, applicant, "910002", "");
        MyNotificationActivity notifications = notifications();
        View agree = await(() -> shown(notifications.getWindow().getDecorView(), "同意"));
        assertNotNull(shown(notifications.getWindow().getDecorView(), "小刚申请访问您的时光书《小明的旅行》"));
        agree.performClick();
        // Agreeing adds the applicant to the book's permitted users, and the button then reads
        // 已同意.
        await(() -> social.permitted("910002").contains(applicant));
        await(() -> shown(notifications.getWindow().getDecorView(), "已同意"));

        // 小刚 taps 小明's 已同意 in his 通知: the book (仅自己可见) opens for him
        server.logIn("13900000003", "secret3", "小刚");
        MyNotificationActivity his = notifications();
        View agreed = await(() -> shown(his.getWindow().getDecorView(), "已同意您访问时光书"));
        ListView rows = his.findViewById(R.id.pull_refresh_list);
        // The tap goes through the list's item click with the row's own position, and PodActivity
        // must then be started for 小刚.
        rows.performItemClick(agreed, rows.getPositionForView(agreed), 0);
        await(() -> ServerRule.started(cn.ixbetec.ui.pod.PodActivity.class));
        server.logIn("13800000001", "secret1", "小明");

        // 我的 → 我的作品 → the book's 编辑 → 更多 → 改权限: under 仅自己 the applicant is listed; 取消权限 takes him out
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_mime_tv).performClick();
        // await returns the 我的 fragment once it is added under tag "3"; its tv_mybook opens
        // MineBookActivity.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("3")).getView().findViewById(R.id.tv_mybook).performClick();
        MineBookActivity works = next(MineBookActivity.class);
        await(() -> shown(works.getWindow().getDecorView(), "编辑")).performClick();
        PreviewTimeBookActivity preview = next(PreviewTimeBookActivity.class);
        preview.findViewById(R.id.tv_more).performClick();
        preview.findViewById(R.id.tv_change_right).performClick();
        PermissionActivity permission = next(PermissionActivity.class);
        permission.findViewById(R.id.bookcreatetwo_mine).performClick();
        ListView users = permission.findViewById(R.id.premission_list);
        View him = await(() -> shown(users, "小刚"));
        // He is the only permitted user, so his row is at position 0; completing the menu removes
        // him, so permitted becomes empty, while the book's title stays unchanged.
        users.performItemClick(him, 0, 0);
        shadowOf(permission).clickMenuItem(R.id.action_complete);
        await(() -> social.permitted("910002").isEmpty());
        await(permission::isFinishing);
        assertEquals("小明的旅行", book.get("title"));
    }

    @Test
    public void aLikeOnMyMomentIsListedAsALike() {
        String timeId = Social.of(server.server).addMoment(me, "溪边", "溪水很清", "");
        Social.of(server.server).addPicture(timeId, "http://img1.photobook.example/time/1.jpg");
        String liker = server.logIn("13900000003", "secret3", "小刚");
        TimeDetailActivity.launchWithId(dialog, timeId);
        TimeDetailActivity detail = next(TimeDetailActivity.class);
        // The like is clicked only once good_view carries a tag under tag_obj.
        await(() -> detail.findViewById(R.id.good_view).getTag(R.string.tag_obj));
        detail.findViewById(R.id.good_view).performClick();
        await(() -> Social.of(server.server).likers(timeId).contains(liker));
        server.logIn("13800000001", "secret1", "小明");
        MyNoticeActivity notices = Robolectric.buildActivity(MyNoticeActivity.class).setup().get();
        notices.findViewById(R.id.my_notice_header_item_prise).performClick();
        MyNotificationActivity likes = next(MyNotificationActivity.class);
        // Unlike the like on a book, the like on a moment is listed, as 赞了你的 followed by the
        // moment's title.
        View like = await(() -> shown(likes.getWindow().getDecorView(), "赞了你的溪边"));
        // the notice opens the moment, published in no circle: its title, text and picture
        ListView list = likes.findViewById(R.id.pull_refresh_list);
        list.performItemClick(like, list.getPositionForView(like), 0);
        GroupTimeDetailActivity moment = next(GroupTimeDetailActivity.class);
        await(() -> "溪边".equals(String.valueOf(moment.getSupportActionBar().getTitle())) && shown(moment.findViewById(R.id.rv_content), "溪水很清") != null);
        // The picture's grid item must be laid out with a positive height, not merely be present.
        assertTrue(await(() -> moment.<View>findViewById(R.id.iv_grid_item)).getLayoutParams().height > 0);
    }
}
