/*
 * Checks a topic's detail screen and the ways into it, driving real activities against the
 * in-process server and its Social area. openTheTopic() seeds a reply notice on topic 801, opens
 * it through the notice list and the reply list, and keeps the resulting screen in topic, so every
 * test starts on that topic. Screen text is found with shown from the moments tests and polled
 * with await while data loads. Likes and comments are confirmed in the server's records, not only
 * on screen.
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
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ixbetec.R;
import cn.ixbetec.ui.fragments.DiscoveryEventFragment;
import cn.ixbetec.ui.views.ExpressionEditText;
import server.ServerRule;
import server.Social;

/** Job 30: a topic, reached from a reply notification, is liked and commented; events and topics from home and discovery. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {
    @Rule
    public final ServerRule server = new ServerRule();
    /**
     * The logged-in user's id, compared with the likers and comment authors the server records.
     */
    private String me;
    /**
     * The topic screen reached through the reply notice, ready once its title text is shown.
     */
    private TopicDetailActivity topic;

    @Before
    public void openTheTopic() {
        me = server.logIn("13800000001", "secret1", "小明");
        Social social = Social.of(server.server);
        // Adds a second user and a reply notice for me on topic 801 carrying the text the reply
        // list will later show.
        social.notice(me, 3, 5, social.addUser("13900000002", "小红"), "801", "我也是这样过的");
        MyNoticeActivity notices = Robolectric.buildActivity(MyNoticeActivity.class).setup().get();
        notices.findViewById(R.id.my_notice_header_item_comment).performClick();
        MyNotificationActivity replies = next(MyNotificationActivity.class);
        // Polls until the reply text is on screen and returns its view.
        View row = await(() -> shown(replies.getWindow().getDecorView(), "我也是这样过的"));
        ListView list = replies.findViewById(R.id.pull_refresh_list);
        // getPositionForView gives an adapter position, while getChildAt takes an index among
        // visible children, so the first visible position is subtracted; a row at position 5 with
        // position 3 first visible is child 2.
        int position = list.getPositionForView(row);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        topic = next(TopicDetailActivity.class);
        await(() -> shown(topic.getWindow().getDecorView(), "我的周末"));
    }

    /**
     * Sends through the screen's own input and send button, then runs the looper so a toast or the
     * posted comment appears before the caller checks.
     */
    private void send(String text) {
        ExpressionEditText input = topic.findViewById(R.id.time_detail_comment_input);
        input.getEditText().setText(text);
        topic.findViewById(R.id.exp_input_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTopicIsLikedAndCommented() {
        topic.findViewById(R.id.topic_detail_like).performClick();
        // The like must reach the server, so its likers for topic 801 are polled until they
        // include this user.
        await(() -> Social.of(server.server).likers("801").contains(me));
        send("周末去爬山了呢");
        RecyclerView list = topic.findViewById(R.id.pull_refresh_list);
        await(() -> {
            // The new comment may be below the visible rows, so each poll scrolls to the last item
            // before looking for its text.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shown(list, "周末去爬山了呢");
        });
        // Topic 801 had no comments before, so the first one is the one just sent and must name
        // this user as author.
        assertEquals(me, Social.of(server.server).comments("801").get(0).get("authorId"));
    }

    /**
     * Climbs from a found text view to the nearest clickable ancestor, since the row, not its
     * text, takes the click. Some ancestor must be clickable, or the walk reaches a parent that is
     * not a View and the cast fails.
     */
    private static View clickable(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        return view;
    }

    @Test
    public void eventsAndTopicsOpenFromHomeAndDiscovery() {
        Social.of(server.server).addMoment(me, "晒书", "我做的第一本书", "702");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home page is the fragment tagged 0 and the discovery page the one tagged 1, as
        // looked up below.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
        clickable(await(() -> shown(home.getView(), "我和我的书"))).performClick();
        EventDetailActivity event = next(EventDetailActivity.class);
        assertEquals("参加活动", ((TextView) event.findViewById(R.id.tvJoin)).getText().toString());
        ((android.widget.RadioButton) event.getSupportActionBar().getCustomView().findViewById(R.id.rbProduction)).setChecked(true);
        await(() -> shown(event.findViewById(R.id.fl_container), "我做的第一本书"));
        event.findViewById(R.id.tvJoin).performClick();
        // Joining opens the publish screen with this event's id as an extra.
        assertEquals("702", ServerRule.started(PublishEditActivity.class).getStringExtra("event_id"));

        main.findViewById(R.id.menu_discovery_tv).performClick();
        DiscoveryEventFragment discovery = await(() -> (DiscoveryEventFragment) main.getSupportFragmentManager().findFragmentByTag("1"));
        // Tab 2 lists topics and tab 3 lists web campaigns, which open in the web view screen
        // rather than a topic screen.
        discovery.getTabs().getTabAt(2).select();
        clickable(await(() -> shown(discovery.getView(), "晒一晒你的周末时光"))).performClick();
        TopicDetailActivity topic = next(TopicDetailActivity.class);
        await(() -> shown(topic.getWindow().getDecorView(), "晒一晒你的周末时光"));
        discovery.getTabs().getTabAt(3).select();
        clickable(await(() -> shown(discovery.getView(), "冬日时光征集"))).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        discovery.getView().findViewById(R.id.iv_title_discovery).performClick();
        MyEventActivity mine = next(MyEventActivity.class);
        await(() -> shown(mine.getWindow().getDecorView(), "我和我的书"));
        // The user's event list holds the event from home, while the campaign from tab 3 must not
        // appear; shown returns null when the text is absent.
        assertTrue(shown(mine.getWindow().getDecorView(), "冬日时光征集") == null);
    }

    @Test
    public void anEmptyCommentIsRefused() {
        // An empty comment is stopped before any request: a toast asks for content and topic 801
        // gets no comment.
        send("");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(Social.of(server.server).comments("801").isEmpty());
    }
}
