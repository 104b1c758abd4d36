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

/** Job 30: a topic, reached from a reply notification, is liked and commented. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private String me;
    private TopicDetailActivity topic;

    @Before
    public void openTheTopic() {
        me = server.logIn("13800000001", "secret1", "小明");
        Social social = Social.of(server.server);
        social.notice(me, 3, 5, social.addUser("13900000002", "小红"), "801", "我也是这样过的");
        MyNoticeActivity notices = Robolectric.buildActivity(MyNoticeActivity.class).setup().get();
        notices.findViewById(R.id.my_notice_header_item_comment).performClick();
        MyNotificationActivity replies = next(MyNotificationActivity.class);
        View row = await(() -> shown(replies.getWindow().getDecorView(), "我也是这样过的"));
        ListView list = replies.findViewById(R.id.pull_refresh_list);
        int position = list.getPositionForView(row);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        topic = next(TopicDetailActivity.class);
        await(() -> shown(topic.getWindow().getDecorView(), "我的周末"));
    }

    private void send(String text) {
        ExpressionEditText input = topic.findViewById(R.id.time_detail_comment_input);
        input.getEditText().setText(text);
        topic.findViewById(R.id.exp_input_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTopicIsLikedAndCommented() {
        topic.findViewById(R.id.topic_detail_like).performClick();
        await(() -> Social.of(server.server).likers("801").contains(me));
        send("周末去爬山了呢");
        RecyclerView list = topic.findViewById(R.id.pull_refresh_list);
        await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shown(list, "周末去爬山了呢");
        });
        assertEquals(me, Social.of(server.server).comments("801").get(0).get("authorId"));
    }

    @Test
    public void anEmptyCommentIsRefused() {
        send("");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(Social.of(server.server).comments("801").isEmpty());
    }
}
