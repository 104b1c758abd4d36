/*
 * Drives the discovery page's moments tab under Robolectric, against a server held by a JUnit rule
 * that Social seeds before each step and reads back afterwards. openMoments logs a user in, adds
 * one moment by that user and one by a second user, opens discovery (the fragment tagged "1") and
 * selects tab 1, so each test starts on that tab with both moments loaded. The helpers chain
 * together: openDetail finds a card by its text and opens its detail, openComments likes the
 * second user's moment there and opens its comments, and send and delete act on that comments
 * screen. Checks are made through await, either on text shown in the view tree or on what the
 * server recorded.
 */
package cn.ixbetec.ui.fragments;

import static server.ServerRule.next;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.ixbetec.R;
import cn.ixbetec.ui.activities.CommentDetailActivity;
import cn.ixbetec.ui.activities.GoodDetailActivity;
import cn.ixbetec.ui.activities.TimePhotoDetailActivity;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.activities.SearchActivity;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.login.NewLoginActivity;
import cn.ixbetec.ui.times.timedetail.TimeDetailActivity;
import cn.ixbetec.ui.views.ExpressionEditText;
import server.ServerRule;
import server.Social;

/** Jobs 15 and 26: the moments tab of discovery, a moment's detail, its like, its likers, its pictures and its comments (given and deleted). */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh rule, and
     * server.server is the store that Social.of seeds and reads.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    /**
     * Used through shadowOf(app) to read the intents of activities the app started, for example
     * the login screen in the logged-out like test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Uid returned by server.logIn in openMoments; later compared with the server's likers and
     * with a comment's authorId.
     */
    private String me;
    /**
     * Id of the second user's moment, the one most tests like, comment on or add pictures to.
     */
    private String timeId;
    /**
     * The discovery fragment found under tag "1"; its view is the root that shown searches for
     * cards.
     */
    private Fragment discovery;

    /** The first TextView showing the text on screen under the view, or null. */
    public static View shown(View view, String text) {
        // isShown is false when this view or any ancestor is hidden or detached. EditText is
        // skipped so that text still sitting in the comment input box is not taken as a posted
        // comment. contains, not equals, lets a fragment of a longer label match.
        if (view instanceof TextView && !(view instanceof android.widget.EditText) && view.isShown() && ((TextView) view).getText().toString().contains(text)) return view;
        // The search is depth-first in child order, so the first match in layout order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = shown(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        // Returning null lets the awaits that call this treat the text as not there yet.
        return null;
    }

    /**
     * Prints one line per view, with its class, visibility, size and any text, adding two spaces
     * of indent per level: a TextView directly inside the root prints with two leading spaces.
     */
    public static void dump(View v, String ind) {
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }


    /**
     * The second user's moment is listed above the first, at position 0; myOwnMomentIsDeleted
     * relies on this when it scrolls to position 1.
     */
    @Before
    public void openMoments() {
        // Keeps the uid so that later checks can find this user among likers and comment authors.
        me = server.logIn("13800000001", "secret1", "小明");
        Social social = Social.of(server.server);
        social.addMoment(me, "溪边", "溪水很清", "");
        // Both moments are added before MainActivity is built, so the tab's first load already
        // holds them; only the second moment's id is kept.
        timeId = social.addMoment(social.addUser("13900000002", "小红"), "周末", "去公园散步了", "");
        // setup() takes the activity through create, start and resume, so its views exist before
        // the menu item is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_discovery_tv).performClick();
        // Fragment commits are asynchronous, so the fragment under tag "1" is looked up inside
        // await rather than straight after the click.
        discovery = await(() -> main.getSupportFragmentManager().findFragmentByTag("1"));
        ((DiscoveryEventFragment) discovery).getTabs().getTabAt(1).select();
    }

    /** The detail of the moment whose card shows the text, once its author (the name) shows. */
    private TimeDetailActivity openDetail(String text, String author) {
        // The card's text and the source label "来自 Android客户端" must both be on screen before the
        // card is clicked.
        View card = await(() -> shown(discovery.getView(), text));
        await(() -> shown(discovery.getView(), "来自 Android客户端"));
        while (card.getId() != R.id.llItemMain) card = (View) card.getParent();
        card.performClick();
        // Takes the TimeDetailActivity that the card click started.
        TimeDetailActivity detail = next(TimeDetailActivity.class);
        // The author's name showing on the detail is the sign that the moment's data has loaded.
        await(() -> shown(detail.getWindow().getDecorView(), author));
        return detail;
    }

    private CommentDetailActivity openComments() {
        TimeDetailActivity detail = openDetail("去公园散步了", "小红");
        // The like click is held back until the like view carries a tag under R.string.tag_obj,
        // which this test treats as the point where the detail can be liked.
        await(() -> detail.findViewById(R.id.good_view).getTag(R.string.tag_obj));
        detail.findViewById(R.id.good_view).performClick();
        // Waiting on the server's likers, not on the screen, makes the like count certain before
        // the comments screen opens; the first test then expects "1人赞过" there.
        await(() -> Social.of(server.server).likers(timeId).contains(me));
        detail.findViewById(R.id.comment_view).performClick();
        return next(CommentDetailActivity.class);
    }

    /**
     * Types into the EditText inside the ExpressionEditText and taps send.
     */
    private void send(CommentDetailActivity comments, String text) {
        ExpressionEditText input = comments.findViewById(R.id.comment_detail_comment_input);
        input.getEditText().setText(text);
        comments.findViewById(R.id.exp_input_send).performClick();
        // Idling the main looper runs the work the send posted, so a refusal toast can be asserted
        // straight after this returns, as aShortCommentIsRefused does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMomentIsLikedAndCommented() {
        // Comes back with the moment already liked once by this user.
        CommentDetailActivity comments = openComments();
        await(() -> shown(comments.getWindow().getDecorView(), "1人赞过"));
        send(comments, "好漂亮的公园呀");
        // The matched view cannot be the input box, because shown skips EditText.
        TextView mine = await(() -> (TextView) shown(comments.getWindow().getDecorView(), "好漂亮的公园呀"));
        // get(0) is the only comment, since the moment had none before this send.
        assertEquals(me, Social.of(server.server).comments(timeId).get(0).get("authorId"));
        // The user's own comment ends with a "删除" link; delete() later clicks the last
        // ClickableSpan of this same text.
        assertTrue(mine.getText().toString().trim().endsWith("删除"));
        assertEquals(1, Social.of(server.server).notices(timeId).get(1).get("type"));

        ((View) shown(comments.getWindow().getDecorView(), "1人赞过").getParent()).performClick();
        // Clicking the parent of the "1人赞过" label opens the likers list.
        GoodDetailActivity likers = next(GoodDetailActivity.class);
        await(() -> shown(likers.getWindow().getDecorView(), "小明"));
        // The title counts one liker, matching the single like made in openComments.
        assertEquals("赞(1)", likers.getSupportActionBar().getTitle().toString());

        // A second comments screen is built from the same intent while the comment still exists,
        // so it keeps a row that goes stale once the first screen deletes the comment.
        CommentDetailActivity again = Robolectric.buildActivity(CommentDetailActivity.class, comments.getIntent()).setup().get();
        TextView stale = await(() -> (TextView) shown(again.getWindow().getDecorView(), "好漂亮的公园呀"));
        delete(comments, mine);
        // The server must lose the comment before the first screen's row is checked.
        await(() -> Social.of(server.server).comments(timeId).isEmpty());
        // The deleting screen drops the comment's row: shown returns null once no visible TextView
        // holds the text.
        await(() -> shown(comments.getWindow().getDecorView(), "好漂亮的公园呀") == null);
        delete(again, stale); // the comment is gone from the server already
        // Deleting from the stale screen yields the "评论不存在" toast instead of a second deletion.
        await(() -> "评论不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLikeTappedLoggedOutGoesOutOnceLoggedIn() {
        UserPrefs.setUserUid(""); // logged out
        TimeDetailActivity detail = openDetail("去公园散步了", "小红");
        await(() -> detail.findViewById(R.id.good_view).getTag(R.string.tag_obj));
        detail.findViewById(R.id.good_view).performClick();
        // With no uid, the like click starts NewLoginActivity instead of liking.
        assertEquals(NewLoginActivity.class.getName(), await(() -> shadowOf(app).getNextStartedActivity()).getComponent().getClassName());
        String other = server.logIn("13900000003", "secret3", "小刚"); // then back on the same detail
        // The second click is on the same detail instance, now liking as the newly logged-in user,
        // whose uid must reach the server's likers.
        detail.findViewById(R.id.good_view).performClick();
        await(() -> Social.of(server.server).likers(timeId).contains(other));
    }

    /** Taps 删除, the link on one's own comment, and confirms. */
    private static void delete(CommentDetailActivity screen, TextView comment) {
        // The comment's text is a Spanned, because its "删除" link is a ClickableSpan inside it.
        Spanned text = (Spanned) comment.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Takes the last span, the "删除" that ends the text as the first test asserts, and calls
        // its onClick directly, since performClick on the TextView would not hit a span.
        links[links.length - 1].onClick(comment);
        // Idling lets the confirm dialog fragment be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is a fragment added under an empty tag; its positive button confirms
        // the deletion.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("").getView()).findViewById(R.id.dialog_positive_button).performClick();
    }

    @Test
    public void aPictureOfAMomentIsViewedLikedAndCommented() {
        Social.of(server.server).addPicture(timeId, "http://img1.photobook.example/time/1.jpg");
        // Two pictures are added after openMoments has loaded the tab, so tabs 0 and then 1 are
        // reselected to reload the list with them.
        Social.of(server.server).addPicture(timeId, "http://img1.photobook.example/time/2.jpg");
        ((DiscoveryEventFragment) discovery).getTabs().getTabAt(0).select();
        ((DiscoveryEventFragment) discovery).getTabs().getTabAt(1).select();
        // The lambda allows for a card that has not appeared yet: the climb stops at null, and
        // null is returned so the wait goes on.
        View picture = await(() -> {
            View card = shown(discovery.getView(), "去公园散步了");
            while (card != null && card.getId() != R.id.llItemMain) card = (View) card.getParent();
            return card == null ? null : card.findViewById(R.id.iv_img);
        });
        picture.performClick();
        // Takes the TimePhotoDetailActivity that the picture click started.
        TimePhotoDetailActivity photos = next(TimePhotoDetailActivity.class);
        // "1/2" shows the first of the two pictures.
        await(() -> shown(photos.getWindow().getDecorView(), "1/2"));
        photos.findViewById(R.id.pic_good).performClick();
        await(() -> Social.of(server.server).likers(timeId).contains(me));
        // The like count on the picture screen becomes "1" once the server has the like.
        await(() -> "1".equals(((TextView) photos.findViewById(R.id.pic_good)).getText().toString()));
        photos.findViewById(R.id.pic_comment).performClick();
        // The comment button opens the comments of the whole moment: its dataId extra is the
        // moment's id.
        assertEquals(timeId, next(CommentDetailActivity.class).getIntent().getStringExtra("dataId"));
    }

    @Test
    public void thePictureViewedStaysShownAfterItsComments() {
        Social.of(server.server).addPicture(timeId, "http://img1.photobook.example/time/1.jpg");
        Social.of(server.server).addPicture(timeId, "http://img1.photobook.example/time/2.jpg");
        ((DiscoveryEventFragment) discovery).getTabs().getTabAt(0).select();
        ((DiscoveryEventFragment) discovery).getTabs().getTabAt(1).select();
        View picture = await(() -> {
            View card = shown(discovery.getView(), "去公园散步了");
            while (card != null && card.getId() != R.id.llItemMain) card = (View) card.getParent();
            return card == null ? null : card.findViewById(R.id.iv_img);
        });
        picture.performClick();
        // The screen is built through an ActivityController instead of next so that the test can
        // pause and resume it later.
        ActivityController<TimePhotoDetailActivity> screen = Robolectric.buildActivity(TimePhotoDetailActivity.class,
                await(() -> shadowOf(app).getNextStartedActivity())).setup();
        TimePhotoDetailActivity photos = screen.get();
        await(() -> shown(photos.getWindow().getDecorView(), "1/2"));
        ((ViewPager) photos.findViewById(R.id.view_pager)).setCurrentItem(1); // swiped to the second picture
        // Setting the pager's item is followed by a wait until the position label reads "2/2".
        await(() -> shown(photos.getWindow().getDecorView(), "2/2"));
        photos.findViewById(R.id.pic_comment).performClick(); // its comments cover the screen, then back
        // pause() then resume() stands for the comments screen covering this one and then closing.
        screen.pause().resume();
        // Idling runs any work posted during resume before the position is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        // Item 1 is the second picture; after resume the pager must not fall back to item 0.
        assertEquals(1, ((ViewPager) photos.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.pic_position)).getText().toString());
    }

    @Test
    public void myOwnMomentIsDeletedFromItsMenu() {
        // Finds the other user's card only to reach the RecyclerView that holds both cards.
        View card = await(() -> shown(discovery.getView(), "去公园散步了"));
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        ((RecyclerView) card.getParent()).scrollToPosition(1); // mine, below 小红's
        // The user's own moment opens a detail that carries the delete menu item.
        TimeDetailActivity detail = openDetail("溪水很清", "小明");
        shadowOf(detail).clickMenuItem(R.id.time_detail_oper); // 删除, then 提交
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is the fragment tagged "delete"; its positive button submits.
        detail.getSupportFragmentManager().findFragmentByTag("delete").getView().findViewById(R.id.dialog_positive_button).performClick();
        // Both the success toast and the detail finishing are required.
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && detail.isFinishing());
    }

    @Test
    public void aShortCommentIsRefused() {
        CommentDetailActivity comments = openComments();
        // A one-character comment is below the minimum stated in the toast, six characters.
        send(comments, "好");
        assertEquals("评论需要达到6个字才可发布", ShadowToast.getTextOfLatestToast());
        // The refused comment never reaches the server.
        assertTrue(Social.of(server.server).comments(timeId).isEmpty());
    }

    @Test
    public void theTitleIconOpensSearch() {
        ((DiscoveryEventFragment) discovery).getTabs().getTabAt(0).select();
        // Tab 0 was selected first so that this title icon is on screen, which the next line
        // asserts.
        View icon = discovery.getView().findViewById(R.id.iv_title_discovery);
        assertTrue(icon.isShown());
        // Clears the activities started during setup, so the next one read is the one from this
        // click.
        shadowOf(app).clearNextStartedActivities();
        icon.performClick();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing search_type extra fails this check as well as
        // a wrong value.
        assertEquals(2, search.getIntExtra("search_type", 0));
    }
}
