/*
 * Opens TimeBookDetailActivity the way a user would, from a comment notification, then tests
 * commenting and collecting on it. The @Before method signs in, adds a friend and a book by the
 * user to the server catalogue, and posts a notice of the friend's comment. It then walks from
 * MyNoticeActivity through MyNotificationActivity to the detail screen. send types into the
 * comment input and clicks send, after which the server's Social area is checked.
 */
package cn.ixbetec.ui.activities;

import static server.ServerRule.next;
import static cn.ixbetec.ui.fragments.MomentsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.ExpressionEditText;
import server.ServerRule;
import server.Social;

/** Job 27: a public book's detail, reached from a comment notification: comments and collect. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private String me;
    private TimeBookDetailActivity detail;

    @Before
    public void openTheBook() {
        me = server.logIn("13800000001", "secret1", "小明");
        Social social = Social.of(server.server);
        String friend = social.addUser("13900000002", "小红");
        Map<String, Object> book = new LinkedHashMap<>();
        book.put("bookId", "910001");
        book.put("title", "小明的时光书");
        book.put("authorId", me);
        book.put("bookType", 0);
        book.put("saleStatus", 3);
        book.put("totalPage", 20);
        // The book is added while holding the server object's monitor, as other catalogue changes
        // in these tests are.
        synchronized (server.server) {
            server.server.catalogue("books").add(book);
        }
        social.notice(me, 3, 2, friend, "910001", "写得真好");
        MyNoticeActivity notices = Robolectric.buildActivity(MyNoticeActivity.class).setup().get();
        notices.findViewById(R.id.my_notice_header_item_comment).performClick();
        MyNotificationActivity comments = next(MyNotificationActivity.class);
        // shown gives back the view that displays the comment text. The list position of that view
        // is looked up so the click lands on that row.
        View row = await(() -> shown(comments.getWindow().getDecorView(), "写得真好"));
        ListView list = comments.findViewById(R.id.pull_refresh_list);
        int position = list.getPositionForView(row);
        // getChildAt counts from the first visible item, so the position is shifted by
        // getFirstVisiblePosition. For example, position 3 with first visible item 1 is child 2.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        detail = next(TimeBookDetailActivity.class);
        await(() -> shown(detail.getWindow().getDecorView(), "小明的时光书"));
    }

    private void send(String text) {
        ExpressionEditText input = detail.findViewById(R.id.time_detail_comment_input);
        input.getEditText().setText(text);
        detail.findViewById(R.id.exp_input_send).performClick();
        // Idling runs the work the send posted, so the toast or the list change is in place when
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBookIsCommentedAndCollected() {
        send("谢谢你的喜欢呀");
        RecyclerView list = detail.findViewById(R.id.pull_refresh_list);
        await(() -> {
            // Scrolls to the last item on every try, so a comment added at the end gets a view and
            // can be found.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shown(list, "谢谢你的喜欢呀");
        });
        assertEquals(me, Social.of(server.server).comments("910001").get(0).get("authorId"));
        shadowOf(detail).clickMenuItem(R.id.action_store);
        // The collected entry joins 2 and the book id in the form the server stores, 2:910001.
        await(() -> Social.of(server.server).collected(me).contains("2:910001"));
    }

    @Test
    public void aShortCommentIsRefused() {
        // A one-character comment is under the six-character minimum that the toast states, and
        // nothing reaches the server.
        send("好");
        assertEquals("评论需要达到6个字才可发布", ShadowToast.getTextOfLatestToast());
        assertTrue(Social.of(server.server).comments("910001").isEmpty());
    }
}
