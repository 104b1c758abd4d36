/*
 * Tests the my-works screen and its book sheets under Robolectric against ServerRule's server.
 * That server's "books" catalogue is a list of maps that the tests both seed and read back. Each
 * test logs in, adds books built by book to that list while holding server.server's lock, and
 * opens MyFragment (tag "2") from MainActivity. It then finds rows with item and category before
 * clicking into sheets, previews and editors. Outcomes are checked either on the same maps the
 * server updates, mostly read under the same lock, or by polling the views.
 */
package cn.ixbetec.ui.myworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.calendar.presenter.TypeEnums;
import cn.ixbetec.support.mvp.model.BookModel;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.book.CreateTimeBookActivity;
import cn.ixbetec.ui.book.PreviewTimeBookActivity;
import cn.ixbetec.ui.book.TimeBookSubjectActivity;
import cn.ixbetec.ui.myworks.mytime.MyTimeSelectorActivity;
import cn.ixbetec.ui.myworks.mytime.SingleBookTimeActivity;
import cn.ixbetec.ui.timebook.TFOTimeBookActivity;
import cn.ixbetec.ui.timebook.edit.EditTimeBookActivity2;
import org.robolectric.RuntimeEnvironment;
import server.Publishing;
import server.ServerRule;
import server.Social;

/** Job 16: my works, for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /** Whether a TextView showing the text is under the view. */
    public static boolean shows(View view, String text) {
        // Unlike the MineTest helper, this matches the exact text and ignores visibility. So
        // "小明的时光书" does not match the copy "小明的时光书(1)", which keeps the original and the copy
        // apart in the checks below.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Builds a catalogue entry for the given author with a fixed cover image and the current time
     * in milliseconds as its date. The tests pass bookType 0 for time books and 1 for the WeChat
     * book.
     */
    static Map<String, Object> book(String uid, String bookId, String title, int bookType) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("bookId", bookId);
        b.put("title", title);
        b.put("authorId", uid);
        b.put("bookType", bookType);
        b.put("coverImage", "http://img1.photos.example/cover.jpg");
        b.put("date", System.currentTimeMillis());
        return b;
    }

    @Test
    public void myWorksListsTheUsersBooks() {
        String uid = server.logIn("13800000001", "secret1", "小明");
        // Additions to the shared catalogue are made while holding server.server's lock, as copyOf
        // and the status polls below also do.
        synchronized (server.server) {
            server.server.catalogue("books").add(book(uid, "700001", "小明的时光书", 0));
            // A book by another author id checks that my works lists only the logged-in user's
            // books.
            server.server.catalogue("books").add(book("99999", "700002", "别人的书", 0));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_timecircle_tv).performClick();
        // MyFragment is added under tag "2" after the tab click, so the lookup is polled.
        MyFragment mine = await(() -> (MyFragment) main.getSupportFragmentManager().findFragmentByTag("2"));
        await(() -> shows(mine.getView(), "小明的时光书"));
        assertTrue(!shows(mine.getView(), "别人的书"));

        // the book's sheet copies it, then deletes the copy
        mine.getView().findViewById(R.id.iv_mine_book_more).performClick();
        // The time-book sheet is tagged timebottomdialog on the activity's fragment manager.
        DialogFragment sheet = await(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("timebottomdialog"));
        sheet.getDialog().findViewById(R.id.xfl_copy_book).performClick();
        // The copy is titled with "(1)" appended, and the exact-match shows waits for that row
        // specifically.
        await(() -> shows(mine.getView(), "小明的时光书(1)"));
        String copyId = copyOf(uid, "小明的时光书(1)");
        // Idle lets the copy's row settle before its more button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View copyItem = await(() -> item(mine.getView(), "小明的时光书(1)"));
        copyItem.findViewById(R.id.iv_mine_book_more).performClick();
        // The sheet tag is reused, so the wait ignores the first sheet instance and takes only a
        // new one. Returning null keeps the wait going.
        DialogFragment sheet2 = await(() -> {
            DialogFragment d = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("timebottomdialog");
            return d != sheet && d != null ? d : null;
        });
        sheet2.getDialog().findViewById(R.id.xfl_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete confirmation is a TFDialog found by type, taken only once its view exists,
        // because its positive button is needed.
        View confirm = await(() -> {
            for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof cn.ixbetec.ui.dialogs.TFDialog && f.getView() != null) return f.getView().findViewById(R.id.dialog_positive_button);
            }
            return null;
        });
        confirm.performClick();
        // The lambda yields null while the copy is still in the catalogue and true once it is
        // gone, so the wait ends only after the server deleted it.
        await(() -> copyOf(uid, "小明的时光书(1)") == null ? true : null);
        await(() -> !shows(mine.getView(), "小明的时光书(1)"));
    }

    @Test
    public void anOnSaleBookSeenOnlyByMeIsTakenDownFromItsSheet() {
        String uid = server.logIn("13800000007", "secret7", "小售");
        Map<String, Object> onSale = book(uid, "700007", "在售的时光书", 0);
        onSale.put("saleStatus", 3); // on sale
        onSale.put("right", 1); // seen only by me
        synchronized (server.server) {
            server.server.catalogue("books").add(onSale);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_timecircle_tv).performClick();
        MyFragment mine = await(() -> (MyFragment) main.getSupportFragmentManager().findFragmentByTag("2"));
        // item finds the row only once it is shown inside a RecyclerView, so this also waits for
        // the list to load.
        await(() -> item(mine.getView(), "在售的时光书")).findViewById(R.id.iv_mine_book_more).performClick();
        DialogFragment sheet = await(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("timebottomdialog"));
        sheet.getDialog().findViewById(R.id.xfl_apply_sale).performClick(); // 下架
        // The server updates this same map, so polling it under the lock sees the status change.
        await(() -> {
            synchronized (server.server) {
                return Integer.valueOf(4).equals(onSale.get("saleStatus")); // taken down, not put up for review
            }
        });
    }

    @Test
    public void anOnSaleWeChatBookOpenedToFriendsStaysOnSale() {
        String uid = server.logIn("13800000008", "secret8", "小微");
        Map<String, Object> onSale = book(uid, "700008", "在售的微信书", 1);
        onSale.put("saleStatus", 3); // on sale
        onSale.put("right", 0); // public
        synchronized (server.server) {
            server.server.catalogue("books").add(onSale);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_timecircle_tv).performClick();
        MyFragment mine = await(() -> (MyFragment) main.getSupportFragmentManager().findFragmentByTag("2"));
        await(() -> item(mine.getView(), "在售的微信书")).findViewById(R.id.iv_mine_book_more).performClick();
        // A book of type 1 opens a different sheet, tagged wechatbottomdialog.
        DialogFragment sheet = await(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("wechatbottomdialog"));
        sheet.getDialog().findViewById(R.id.xfl_set_permission).performClick();
        // The permission screen is built from the recorded start intent that ServerRule.started
        // returns for WeChatPermissionActivity.
        WeChatPermissionActivity permission = Robolectric.buildActivity(WeChatPermissionActivity.class, await(() -> ServerRule.started(WeChatPermissionActivity.class))).setup().get();
        permission.findViewById(R.id.rb_book_permission_friend).performClick(); // 好友可见
        shadowOf(permission).clickMenuItem(R.id.action_complete);
        // Choosing friends-only must store right 2. The check that follows requires saleStatus to
        // stay 3, so changing visibility must not take the book off sale.
        await(() -> {
            synchronized (server.server) {
                return Integer.valueOf(2).equals(onSale.get("right"));
            }
        });
        assertEquals(3, onSale.get("saleStatus"));
    }

    @Test
    public void aTimeBookRowBoundAfterAnEndedActivityBookCanBePrinted() {
        String uid = server.logIn("13800000011", "secret11", "小活");
        Map<String, Object> ended = book(uid, "700012", "结束的活动书", 0);
        // activityId and phase put this book in the ended-activity state, whose grey print button
        // the last assertion rules out for the other row.
        ended.put("activityId", "cf1");
        ended.put("phase", "phase_end");
        ended.put("updateTime", System.currentTimeMillis()); // edited last: the top of 最近编辑
        synchronized (server.server) {
            server.server.catalogue("books").add(book(uid, "700011", "小活的时光书", 0));
            server.server.catalogue("books").add(ended);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_timecircle_tv).performClick();
        MyFragment mine = await(() -> (MyFragment) main.getSupportFragmentManager().findFragmentByTag("2"));
        // the ended book is deleted from its preview; the time book's row takes its place
        await(() -> item(category(mine, "最近编辑"), "结束的活动书")).findViewById(R.id.tv_edit).performClick(); // 查看详情
        // ServerRule.next takes the preview started by the row's 查看详情 click.
        PreviewTimeBookActivity preview = ServerRule.next(PreviewTimeBookActivity.class);
        preview.findViewById(R.id.tv_more).performClick(); // 更多 → 删除 → 提交
        preview.findViewById(R.id.tv_delete).performClick();
        // Idle lets the confirmation dialog attach before its positive button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("")).getView().findViewById(R.id.dialog_positive_button).performClick();
        // After the delete, the plain time book's row is bound where the ended book's was. Its
        // print button must read 申请印刷, be enabled and not be grey, so none of the ended book's
        // styling carries over.
        TextView print = await(() -> item(category(mine, "最近编辑"), "小活的时光书")).findViewById(R.id.tv_print);
        assertEquals("申请印刷", print.getText().toString());
        assertTrue(print.isEnabled());
        assertNotEquals(0xFFEEEEEE, print.getCurrentTextColor()); // not the ended book's grey
    }

    @Test
    public void aBookPutOnlineByItsModelIsTakenOfflineAgain() {
        String uid = server.logIn("13800000009", "secret9", "小上");
        Map<String, Object> book = book(uid, "700009", "上下架的时光书", 0);
        synchronized (server.server) {
            server.server.catalogue("books").add(book);
        }
        // BookModel is used without any screen. toBlocking().first() waits for each request, so
        // the map already holds the new status when it is read.
        BookModel model = new BookModel();
        model.applyStatus("700009", 0, TypeEnums.OnlineState.online).toBlocking().first();
        synchronized (server.server) {
            assertEquals(2, book.get("saleStatus")); // put up for review
        }
        model.applyStatus("700009", 0, TypeEnums.OnlineState.offline).toBlocking().first();
        synchronized (server.server) {
            assertEquals(4, book.get("saleStatus")); // taken down
        }
    }

    @Test
    public void aBookDeletedFromItsPreviewLeavesMyWorks() {
        server.logIn("13800000006", "secret6", "小删");
        // Forking cf1 through the API gives the user a book, and the row awaited below is titled
        // 毕业纪念册众筹.
        NetworkManager.getInstance().getService().forkBook("cf1").toBlocking().first();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_timecircle_tv).performClick();
        MyFragment mine = await(() -> (MyFragment) main.getSupportFragmentManager().findFragmentByTag("2"));
        await(() -> item(mine.getView(), "毕业纪念册众筹")).findViewById(R.id.tv_edit).performClick(); // 编辑
        PreviewTimeBookActivity preview = ServerRule.next(PreviewTimeBookActivity.class);
        preview.findViewById(R.id.tv_more).performClick(); // 更多 → 删除 → 提交
        preview.findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("")).getView().findViewById(R.id.dialog_positive_button).performClick();
        // The preview finishing marks that the delete went through before the list is checked.
        await(preview::isFinishing);
        await(() -> !shows(mine.getView(), "毕业纪念册众筹"));
    }

    @Test
    public void theAddButtonOfMyMomentsListsABooksMoments() {
        String uid = server.logIn("13800000003", "secret3", "小亮");
        synchronized (server.server) {
            server.server.catalogue("books").add(book(uid, "700003", "小亮的时光书", 0));
            // Seeds one moment for the user and a last-publishing record naming book 700003, the
            // data the selector and the book's moments page are checked against.
            Social.of(server.server).addMoment(uid, "秋游", "秋游的照片", "");
            Publishing.lastTime(server.server).putAll(Map.of("bookId", "700003", "bookTitle", "小亮的时光书"));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_timecircle_tv).performClick();
        MyFragment mine = await(() -> (MyFragment) main.getSupportFragmentManager().findFragmentByTag("2"));
        ((android.support.v4.view.ViewPager) mine.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // those the login started
        // The drain loop above empties the recorded starts, so next below takes the selector
        // started by this click.
        mine.getView().findViewById(R.id.iv_add).performClick();
        MyTimeSelectorActivity selector = ServerRule.next(MyTimeSelectorActivity.class);
        // The selector shows the title inside book-title marks, 《小亮的时光书》, and the row's ll_content
        // opens that book's moments.
        await(() -> item(selector.getWindow().getDecorView(), "《小亮的时光书》")).findViewById(R.id.ll_content).performClick();
        SingleBookTimeActivity times = ServerRule.next(SingleBookTimeActivity.class);
        await(() -> item(times.getWindow().getDecorView(), "秋游"));
    }

    @Test
    public void aTimeBookMadeFromTheHubIsListedAndItsRowEditsAndPrints() {
        String uid = server.logIn("13800000005", "secret5", "小制");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // those the login started
        // Starting the subject screen from main only records an intent, which next turns into a
        // built activity.
        TimeBookSubjectActivity.start(main, 2); // 开始制作 → name → 完成
        ServerRule.next(TimeBookSubjectActivity.class).findViewById(R.id.btn_start).performClick();
        CreateTimeBookActivity create = ServerRule.next(CreateTimeBookActivity.class);
        ((EditText) create.findViewById(R.id.et_book_name)).setText("新做的时光书");
        create.findViewById(R.id.btn_finish).performClick();
        ServerRule.next(TFOTimeBookActivity.class);
        // The new book's id is read from the catalogue, polling until the server has stored a book
        // with this author and title.
        String bookId = await(() -> copyOf(uid, "新做的时光书"));

        main.findViewById(R.id.menu_timecircle_tv).performClick();
        MyFragment mine = await(() -> (MyFragment) main.getSupportFragmentManager().findFragmentByTag("2"));
        // The book must appear both in 最近编辑 and in 时光书. The row used below comes from 时光书.
        await(() -> item(category(mine, "最近编辑"), "新做的时光书"));
        View row = await(() -> item(category(mine, "时光书"), "新做的时光书"));
        row.findViewById(R.id.tv_edit).performClick(); // 编辑: the open platform's editor, of this book
        // The editor must receive this book's id under the book_id extra.
        assertEquals(bookId, ServerRule.next(EditTimeBookActivity2.class).getIntent().getStringExtra("book_id"));
        row.findViewById(R.id.tv_print).performClick(); // 申请印刷: the book has no pages yet
        // With zero pages, print shows a dialog tagged "dialog" with the page-count message
        // instead of going on.
        await(() -> shows(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog")).getView(), "时光书页数不足，当前0页，可继续添加内容"));
    }

    /** My works' list of the category (最近编辑, 时光书...). */
    private static View category(MyFragment mine, String name) {
        // Looks for MyWorksFragment in the manager holding MyFragment, then among its child
        // BookDetailFragments for the one whose bookTypeName argument equals the name. Returns
        // that list's view, or null when none matches.
        for (android.support.v4.app.Fragment f : mine.getFragmentManager().getFragments()) {
            if (!(f instanceof MyWorksFragment)) continue;
            for (android.support.v4.app.Fragment list : f.getChildFragmentManager().getFragments()) {
                if (list instanceof BookDetailFragment && name.equals(list.getArguments().getString("bookTypeName"))) return list.getView();
            }
        }
        return null;
    }

    /** The list item (a RecyclerView's child) showing the text. */
    public static View item(View view, String text) {
        // A view counts as an item only if its direct parent is a RecyclerView, it is shown and
        // its subtree has the text. So for a title deep inside a row, the whole row is returned,
        // and its buttons can then be found by id.
        if (view.getParent() instanceof android.support.v7.widget.RecyclerView && view.isShown() && shows(view, text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = item(((ViewGroup) view).getChildAt(i), text);
                // The first match in depth-first order wins, so with two rows holding the same
                // text, the earlier child is returned.
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Scans the catalogue under the server lock for a book with this author id and exact title,
     * and returns its id, or null if there is none. The tests use it both as a wait condition and
     * as a presence check.
     */
    private String copyOf(String uid, String title) {
        synchronized (server.server) {
            for (Map<String, Object> b : server.server.catalogue("books")) {
                if (uid.equals(b.get("authorId")) && title.equals(b.get("title"))) return (String) b.get("bookId");
            }
            return null;
        }
    }
}
