/*
 * Drives the app's WeChat-book screens end to end under Robolectric against the in-process server
 * that ServerRule starts for each test. The flows covered are binding a WeChat account from the
 * book hub or from the store's guide, narrowing and editing a made book's posts, copying a made
 * book, and refusing a malformed WeChat number. Each test logs a fresh user in and empties the
 * queue of activities MainActivity started. It then builds every screen from the Intent the
 * previous screen started and clicks its views. Results are checked on screen and in the server's
 * records through the Publishing helpers.
 */
package cn.ixbetec.ui.wxbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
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
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.activities.WeChatBookStoreActivity;
import cn.ixbetec.ui.book.TimeBookSubjectActivity;
import server.Publishing;
import server.ServerRule;

/** Job 42: a WeChat book from the book hub: bind the WeChat account, then add the editor as a friend. */
@RunWith(RobolectricTestRunner.class)
public class BindingWeChatActivityTest {
    /**
     * ServerRule starts a new FakeServer before each test and routes the app to it through the JVM
     * proxy properties; its public server field is what the Publishing reads below inspect.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    /**
     * The Robolectric application whose shadow queues every activity the app starts, consumed one
     * by one by next and ServerRule.next.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by each test's login and used to read that user's WeChat record from the server.
     */
    private String uid;

    /**
     * Like ServerRule.next it awaits the next started activity and checks its class, but it
     * returns the Intent unbuilt, so a caller can build it itself or just consume it.
     */
    private Intent next(Class<?> expected) {
        Intent next = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Reaches the binding screen the way a user does: log in, open the main screen, open the book
     * hub, press its start button, then build the activity that button started.
     */
    private BindingWeChatActivity openBinding() {
        uid = server.logIn("13800000006", "secret6", "小美");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        TimeBookSubjectActivity.start(main, 3);
        TimeBookSubjectActivity hub = Robolectric.buildActivity(TimeBookSubjectActivity.class, next(TimeBookSubjectActivity.class)).setup().get();
        // Advances the main looper's clock by a second so that work the hub posted, delayed or
        // not, runs before btn_start is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        hub.findViewById(R.id.btn_start).performClick();
        return Robolectric.buildActivity(BindingWeChatActivity.class, next(BindingWeChatActivity.class)).setup().get();
    }

    @Test
    public void bindsTheWeChatAccountAndShowsTheEditor() {
        BindingWeChatActivity binding = openBinding();
        ((EditText) binding.findViewById(R.id.et_add_wx_number)).setText("wx_xiaomei");
        binding.findViewById(R.id.bt_next).performClick();
        AddEditorFriendActivity editor = Robolectric.buildActivity(AddEditorFriendActivity.class, next(AddEditorFriendActivity.class)).setup().get();
        TextView editorNum = editor.findViewById(R.id.tv_wx_editor_num);
        // await keeps ticking while this is false, so it returns only once the editor's number is
        // shown.
        await(() -> editorNum.getText().toString().equals("微信号: ixbetec_editor"));
        assertEquals("wx_xiaomei", Publishing.weChat(server.server, uid).get("wechatName"));
        assertEquals(1, Publishing.weChat(server.server, uid).get("weChatStatus"));
        // the WeChat book store (from a book's preview) says the book is being made
        WeChatBookStoreActivity.launch(editor);
        WeChatBookStoreActivity store = Robolectric.buildActivity(WeChatBookStoreActivity.class, next(WeChatBookStoreActivity.class)).setup().get();
        // The null check and await's catching of NullPointerException both let this wait span the
        // time before the store's tip view exists.
        await(() -> store.findViewById(R.id.tvMainTip) != null
                && ((TextView) store.findViewById(R.id.tvMainTip)).getText().toString().startsWith("您已成功绑定小编帐号"));
    }

    /** The WeChat book store's guide (no binding yet) binds the account on WeChatBindAccountActivity: an empty one is refused. */
    @Test
    public void theStoresGuideBindsTheAccount() {
        uid = server.logIn("13800000026", "secret26", "小东");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        WeChatBookStoreActivity.launch(main);
        WeChatBookStoreActivity store = ServerRule.next(WeChatBookStoreActivity.class);
        // await hands back the view itself once findViewById stops returning null.
        android.view.View start = await(() -> store.findViewById(R.id.btnStart));
        start.performClick();
        cn.ixbetec.ui.activities.WeChatBindAccountActivity bind = ServerRule.next(cn.ixbetec.ui.activities.WeChatBindAccountActivity.class);
        // With the account field still empty the click only shows the toast; no screen is started,
        // so the queue still has nothing in it.
        bind.findViewById(R.id.btnOK).performClick();
        assertEquals("请输入您的微信帐号", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.etAccount)).setText("wx_xiaodong");
        // Lets a frame pass before the second click, since ButterKnife takes one click a frame and
        // would drop it otherwise.
        shadowOf(Looper.getMainLooper()).idle();
        bind.findViewById(R.id.btnOK).performClick();
        // Only the class check matters here; the built screen is not used.
        ServerRule.next(cn.ixbetec.ui.activities.WeChatAddFriendActivity.class);
        assertEquals("wx_xiaodong", Publishing.weChat(server.server, uid).get("wechatName"));
    }

    /** The made book's posts edited through the content filter: a keyword keeps the posts holding it, one no post holds says so. */
    @Test
    public void editsTheMadeBookThroughItsContentFilter() {
        uid = server.logIn("13800000016", "secret16", "小芳");
        String bookId = Publishing.weChatBookMade(server.server, uid, "春天的花", 1_700_000_000_000L, "夏天的海", 1_710_000_000_000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // the book's preview: its update asks the editor (wx/updateWxBookData), its 编辑内容 opens the editor
        cn.ixbetec.ui.book.PreviewTimeBookActivity.startWithId(main, bookId, 1);
        cn.ixbetec.ui.book.PreviewTimeBookActivity preview = ServerRule.next(cn.ixbetec.ui.book.PreviewTimeBookActivity.class);
        // contentEquals is used because getText returns a CharSequence, not a String.
        await(() -> "我的微信书".contentEquals(((android.widget.TextView) preview.findViewById(R.id.tv_book_title)).getText())); // the book is bound
        android.view.View update = await(() -> preview.findViewById(R.id.tv_modify_content));
        await(update::isShown);
        update.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The idle before this commits the dialog fragment so its view, tagged "update content",
        // exists to be clicked.
        preview.getSupportFragmentManager().findFragmentByTag("update content").getView().findViewById(R.id.dialog_positive_button).performClick();
        await(() -> Integer.valueOf(2).equals(Publishing.weChat(server.server, uid).get("weChatStatus")));
        next(AddEditorFriendActivity.class); // the update's answer closes the preview for the editor's screen
        preview.findViewById(R.id.tv_add_content).performClick();
        cn.ixbetec.ui.activities.WeChatBookEditActivity edit = ServerRule.next(cn.ixbetec.ui.activities.WeChatBookEditActivity.class);
        android.support.v7.widget.RecyclerView list = edit.findViewById(R.id.list);
        // Both seeded posts are listed before any filter is applied.
        await(() -> list.getChildCount() == 2);
        // Two passes, 冬 first and then 海, each opening the filter screen, adding the word through
        // its dialog, confirming, and handing the filter's result back to the edit screen by hand,
        // as Robolectric does not deliver it on its own.
        for (String word : new String[]{"冬", "海"}) {
            edit.findViewById(R.id.tv_filter).performClick();
            Intent asked = shadowOf(app).getNextStartedActivity();
            cn.ixbetec.ui.activities.WeChatBookContentFilterActivity filter = Robolectric.buildActivity(cn.ixbetec.ui.activities.WeChatBookContentFilterActivity.class, asked).setup().get();
            android.support.v7.widget.RecyclerView words = filter.findViewById(R.id.recyclerview);
            // Waits until the list has bound the item that holds the add-filter button.
            await(() -> words.findViewById(R.id.tv_add_filter));
            words.findViewById(R.id.tv_add_filter).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            android.view.View dialog = filter.getSupportFragmentManager().findFragmentByTag("addFilter").getView();
            ((cn.ixbetec.ui.views.EditTextWithCount) dialog.findViewById(R.id.et_filter)).setText(word);
            dialog.findViewById(R.id.tv_add).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            filter.findViewById(R.id.btn_sure).performClick();
            // Delivers the filter's setResult Intent to the edit screen as if it had come back
            // from startActivityForResult.
            shadowOf(edit).receiveResult(asked, android.app.Activity.RESULT_OK, shadowOf(filter).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 冬: no post holds it, a screen says so; 海: the summer post alone
        cn.ixbetec.ui.activities.FilterContentEmptyActivity empty = ServerRule.next(cn.ixbetec.ui.activities.FilterContentEmptyActivity.class);
        assertEquals(android.view.View.VISIBLE, empty.findViewById(R.id.stateView).getVisibility());
        // After 海 only one post is listed, and its summary is checked to be the summer post's.
        await(() -> list.getChildCount() == 1
                && "夏天的海".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_summary)).getText().toString()));
        // its text rewritten on InputTextActivity, then saved (wx/updateContent)
        list.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        Intent write = shadowOf(app).getNextStartedActivity();
        cn.ixbetec.ui.activities.InputTextActivity input = Robolectric.buildActivity(cn.ixbetec.ui.activities.InputTextActivity.class, write).setup().get();
        ((EditText) input.findViewById(R.id.et_input_text)).setText("夏天的海边");
        // A RoboMenuItem with the complete action's id stands in for tapping that menu item, which
        // sets the input screen's result.
        input.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.action_complete));
        shadowOf(edit).receiveResult(write, android.app.Activity.RESULT_OK, shadowOf(input).getResultIntent());
        edit.findViewById(R.id.btn_save).performClick();
        // The edit screen finishes once its save is answered, so the server's record is read only
        // after that.
        await(edit::isFinishing);
        assertEquals("夏天的海边", Publishing.weChatPosts(server.server, bookId).get(1).get("summary"));
    }

    /** The made book's preview 复制微信书 → 确认: a copy holding its posts. */
    @Test
    public void copiesTheMadeBookWithItsPosts() {
        uid = server.logIn("13800000036", "secret36", "小文");
        // A made book with a single post, whose summary the copy must carry.
        String bookId = Publishing.weChatBookMade(server.server, uid, "秋天的叶", 1_700_000_000_000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        cn.ixbetec.ui.book.PreviewTimeBookActivity.startWithId(main, bookId, 1);
        cn.ixbetec.ui.book.PreviewTimeBookActivity preview = ServerRule.next(cn.ixbetec.ui.book.PreviewTimeBookActivity.class);
        android.view.View copy = await(() -> preview.findViewById(R.id.tv_copy_wechatbook));
        await(copy::isShown);
        copy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The idle before this commits the "copy content" dialog so its positive button can be
        // clicked.
        preview.getSupportFragmentManager().findFragmentByTag("copy content").getView().findViewById(R.id.dialog_positive_button).performClick();
        await(preview::isFinishing);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The last entry of the server's books catalogue is taken as the copy, and its first post
        // is checked.
        List<Map<String, Object>> books = server.server.catalogue("books");
        assertEquals("秋天的叶", Publishing.weChatPosts(server.server, (String) books.get(books.size() - 1).get("bookId")).get(0).get("summary"));
    }

    @Test
    public void aWrongWeChatNumberIsNotSent() {
        BindingWeChatActivity binding = openBinding();
        ((EditText) binding.findViewById(R.id.et_add_wx_number)).setText("1abc");
        shadowOf(Looper.getMainLooper()).idle();
        binding.findViewById(R.id.bt_next).performClick();
        // Runs the click's posted work so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("微信账号仅支持6-20个字母、数字、下划线或减号，以字母开头", ShadowToast.getTextOfLatestToast());
        // No name reached the server, so the refused number was never sent.
        assertNull(Publishing.weChat(server.server, uid).get("wechatName"));
    }
}
