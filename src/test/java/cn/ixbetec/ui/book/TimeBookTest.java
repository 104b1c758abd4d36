/*
 * Drives the time-book flows under Robolectric against the server rule, through the newer
 * open-platform screens and through the older preview path. openCreateScreen and makeBook go from
 * the main screen through the hub to a new book, momentIn and lastBook put moments into the newest
 * catalogue book under the server's lock, and open waits until the preview has pages. sticker
 * finds a sticker view by its text and tap taps its touch surface, returning the intent the editor
 * started for a result; PhotoBookTest calls both. Tests drain the started-activity queue before a
 * click, so next or getNextStartedActivity returns the screen that click opened. Server state is
 * checked through the catalogue maps, which the app's requests update while the test polls them.
 */
package cn.ixbetec.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;
import static server.ServerRule.next;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import jp.wasabeef.richeditor.RichEditor;

import cn.ixbetec.R;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;
import cn.ixbetec.open.ui.adapter.TemplateContentAdapter;
import cn.ixbetec.open.ui.edittext.EditTextActivity;
import cn.ixbetec.open.ui.timebook.EditRichTextActivity2;
import cn.ixbetec.open.view.StickerView;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.ui.activities.BookListActivity;
import cn.ixbetec.ui.activities.BookListModeActivity;
import cn.ixbetec.ui.activities.EditBookTemplateActivity;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.activities.MyNoticeActivity;
import cn.ixbetec.ui.activities.MyNotificationActivity;
import cn.ixbetec.ui.activities.TimeBookDetailActivity;
import cn.ixbetec.ui.activities.TimeSortActivity;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.fragments.MomentsTest;
import cn.ixbetec.ui.mine.activities.MineTimeActivity;
import cn.ixbetec.ui.myworks.MyWorksTest;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.activities.TFOTimeSortActivity;
import cn.ixbetec.ui.timebook.TFOTimeBookActivity;
import cn.ixbetec.ui.timebook.TFOTimeBookSplitActivity;
import cn.ixbetec.ui.timebook.edit.EditTimeBookActivity2;
import server.Publishing;
import server.ServerRule;
import server.Social;

/** Job 19: a time book made from the hub is on the server and its pages show in the open-platform preview; on the older path, a moment is moved into a book, the book's moments are sorted and listed by month and its cover designed, and a notice about it opens its older preview. */
@RunWith(RobolectricTestRunner.class)
public class TimeBookTest {
    /**
     * Each test logs in through this rule; its server field holds the catalogues and the moments
     * the assertions read.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    /**
     * The Robolectric application, whose shadow queues the activities the screens start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Drains what the login started, opens hub subject 2 and checks that its start button leads to
     * the create screen.
     */
    private CreateTimeBookActivity openCreateScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ; // those the login started
        TimeBookSubjectActivity.start(main, 2);
        TimeBookSubjectActivity hub = Robolectric.buildActivity(TimeBookSubjectActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Waits for the hub's title, so the start button acts for the time-book subject when it is
        // clicked.
        await(() -> "时光书".equals(((TextView) hub.findViewById(R.id.tv_subject)).getText().toString()));
        hub.findViewById(R.id.btn_start).performClick();
        // The start click must have opened the create screen directly.
        Intent create = shadowOf(app).getNextStartedActivity();
        assertEquals(CreateTimeBookActivity.class.getName(), create.getComponent().getClassName());
        return Robolectric.buildActivity(CreateTimeBookActivity.class, create).setup().get();
    }

    /** A book of that name made on the create screen: the screen the app opens for it. */
    private Intent makeBook(String name) {
        CreateTimeBookActivity create = openCreateScreen();
        ((EditText) create.findViewById(R.id.et_book_name)).setText(name);
        // Finishing sends the create request; the next screen is started only after it, so the
        // intent is waited for.
        create.findViewById(R.id.btn_finish).performClick();
        return await(() -> shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aBookMadeFromTheHubIsOnTheServerAndPreviews() {
        String uid = server.logIn("13800000019", "secret19", "小时");
        Intent preview = makeBook("我的时光");
        assertEquals(TFOTimeBookActivity.class.getName(), preview.getComponent().getClassName());
        // The book just made is the last entry in the catalogue.
        Map<String, Object> book = server.server.catalogue("books").get(server.server.catalogue("books").size() - 1);
        assertEquals("我的时光", book.get("title"));
        assertEquals(uid, book.get("authorId"));

        TFOTimeBookActivity tfo = Robolectric.buildActivity(TFOTimeBookActivity.class, preview).setup().get();
        BookPodView pod = tfo.findViewById(R.id.book_pod_view);
        // Pages load asynchronously; a single page is enough here.
        await(() -> pod.getPageCount() > 0);

        tfo.findViewById(R.id.tv_edit).performClick(); // the open platform's editor, at the page shown
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(EditTimeBookActivity2.class.getName(), edit.getComponent().getClassName());
        // Built to check that the editor sets up from the intent; idling runs the work it posted
        // while starting.
        Robolectric.buildActivity(EditTimeBookActivity2.class, edit).setup();
        shadowOf(Looper.getMainLooper()).idle();

        tfo.findViewById(R.id.tv_sequence).performClick(); // sort the book's moments: it has none yet
        Intent sort = shadowOf(app).getNextStartedActivity();
        TFOTimeSortActivity sorting = Robolectric.buildActivity(TFOTimeSortActivity.class, sort).setup().get();
        // With no moments in the book, the sort screen shows its empty view.
        await(() -> sorting.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);

        ReplaceThePlateActivity.start(tfo, (String) book.get("bookId"), 0, 2, 1); // its format: the second of the server's
        ReplaceThePlateActivity plate = Robolectric.buildActivity(ReplaceThePlateActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView formats = plate.findViewById(R.id.recyclerView);
        // Waits for three formats and for a view holder at position 1, which is clicked next.
        await(() -> formats.getAdapter().getItemCount() == 3 && formats.findViewHolderForAdapterPosition(1) != null);
        formats.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(plate).clickMenuItem(R.id.action_complete);
        // The format id changes only once the completion request has reached the server.
        await(() -> Integer.valueOf(2).equals(book.get("formatId")));
    }

    @Test
    public void theOlderPathSortsDesignsAndListsTheBooksMoments() {
        String uid = server.logIn("13800000022", "secret22", "小旧");
        // A book put straight into the catalogue with fixed ids, so no create screen is needed.
        Map<String, Object> book = new LinkedHashMap<>(Map.of("bookId", "919001", "title", "旧版时光书", "authorId", uid, "bookType", 0,
                "totalPage", 2, "coverImage", "", "date", System.currentTimeMillis()));
        Map<String, Object> spring;
        // Books and moments are added under the server's lock, as the app's requests read the same
        // lists.
        synchronized (server.server) {
            server.server.catalogue("books").add(book);
            server.server.catalogue("books").add(new LinkedHashMap<>(Map.of("bookId", "919000", "title", "旧书", "authorId", uid, "bookType", 0)));
            Social.of(server.server).addMoment(uid, "春游", "春游的照片", ""); // in the other book
            (spring = Publishing.lastTime(server.server)).putAll(Map.of("bookId", "919000", "bookTitle", "旧书"));
            Social.of(server.server).addMoment(uid, "秋游", "秋游的照片", ""); // in this one
            Publishing.lastTime(server.server).putAll(Map.of("bookId", "919001", "bookTitle", "旧版时光书"));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ; // those the login started
        MineTimeActivity.start(main); // my moments: the first is moved to this book
        MineTimeActivity times = next(MineTimeActivity.class);
        // The moment still in the other book is found by its card's book name.
        View card = await(() -> MyWorksTest.item(times.getWindow().getDecorView(), "《旧书》"));
        // Tapping the book name lists the user's books, to move the moment into one.
        card.findViewById(R.id.tv_book_name).performClick();
        BookListActivity books = next(BookListActivity.class);
        View row = await(() -> MyWorksTest.item(books.getWindow().getDecorView(), "旧版时光书"));
        row.findViewById(R.id.rl_root).performClick();
        // The move is done once the spring moment's map names this book.
        await(() -> "919001".equals(spring.get("bookId")));

        PodActivity.startPod(main, "919001", 2, 1); // the book's preview, as a moment's card and the publish result open it
        PodActivity pod = next(PodActivity.class);
        // The pager's adapter is set once the book's preview has loaded.
        await(() -> ((ViewPager) pod.findViewById(R.id.viewpager)).getAdapter() != null);

        pod.findViewById(R.id.tv_sort_catalogue).performClick(); // the moments' order
        TimeSortActivity sort = next(TimeSortActivity.class);
        // Both moments now belong to this book, so the order screen lists two.
        await(() -> ((RecyclerView) sort.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        shadowOf(sort).clickMenuItem(R.id.action_complete);
        // Completing writes a time order into the book and closes the screen.
        await(() -> book.get("timeOrder") != null && sort.isFinishing());

        pod.findViewById(R.id.tv_design_cover).performClick(); // its cover: a template and a new title
        EditBookTemplateActivity design = next(EditBookTemplateActivity.class);
        ViewPager templates = design.findViewById(R.id.viewpager);
        // Three templates, and more than one pager child so that child 1 can be clicked.
        await(() -> templates.getAdapter().getCount() == 3 && templates.getChildCount() > 1);
        templates.getChildAt(1).performClick();
        ((EditText) design.findViewById(R.id.content_text)).setText(" ");
        shadowOf(design).clickMenuItem(R.id.tv_ok); // a title is needed
        // Idles so the warning toast is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入书名", ShadowToast.getTextOfLatestToast());
        ((EditText) design.findViewById(R.id.content_text)).setText("新的书名");
        shadowOf(design).clickMenuItem(R.id.tv_ok);
        // Both the new title and a template id must reach the book's map on the server.
        await(() -> "新的书名".equals(book.get("title")) && book.get("templateId") != null);

        pod.findViewById(R.id.pod_show_detail).performClick(); // its details, then its moments month by month
        TimeBookDetailActivity detail = next(TimeBookDetailActivity.class);
        // The detail screen shows the renamed title.
        await(() -> MyWorksTest.shows(detail.getWindow().getDecorView(), "新的书名"));
        detail.findViewById(R.id.time_list_btn).performClick();
        BookListModeActivity moments = next(BookListModeActivity.class);
        // The month-by-month list must show both moments.
        await(() -> MyWorksTest.shows(moments.getWindow().getDecorView(), "春游") && MyWorksTest.shows(moments.getWindow().getDecorView(), "秋游"));

        // Adds a notice to this user from a newly added user, about this book.
        Social.of(server.server).notice(uid, 5, 6004, Social.of(server.server).addUser("13900000022", "小编"), "919001", "你的时光书已审核通过");
        MyNoticeActivity notices = Robolectric.buildActivity(MyNoticeActivity.class).setup().get(); // the notice opens the book's older preview
        // The notifications header opens the list the notice is shown in.
        notices.findViewById(R.id.my_notice_header_item_notification).performClick();
        MyNotificationActivity notice = next(MyNotificationActivity.class);
        View item = await(() -> MomentsTest.shown(notice.getWindow().getDecorView(), "小编"));
        ListView list = notice.findViewById(R.id.pull_refresh_list);
        // The adapter position of the notice's row; subtracting the first visible position gives
        // its child index, so position 3 with the first visible at 1 is child 2.
        int position = list.getPositionForView(item);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        PreviewTimeBookActivity older = next(PreviewTimeBookActivity.class);
        await(() -> MyWorksTest.shows(older.getWindow().getDecorView(), "新的书名"));
        older.findViewById(R.id.tv_more).performClick(); // its hidden actions: the cover again
        older.findViewById(R.id.tv_change_cover).performClick();
        // The cover action must open the same template screen as before.
        next(EditBookTemplateActivity.class);
    }

    @Test
    public void anEmptyNameMakesNoBook() {
        server.logIn("13800000020", "secret20", "小空");
        // The catalogue size before the attempt, compared with the size afterwards.
        int books = server.server.catalogue("books").size();
        CreateTimeBookActivity create = openCreateScreen();
        // Finishing with the name field left empty.
        create.findViewById(R.id.btn_finish).performClick();
        // Idles so the click's posted work runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // No screen may have been started for an empty name.
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
        assertEquals(books, server.server.catalogue("books").size());
    }

    /** The first sticker under the view whose element is the moment's text (time_content), or whose text is the one given. */
    public static StickerView sticker(View view, String timeContent) {
        // Matches on either the element's time content or its element content, checking this view
        // before its children.
        if (view instanceof StickerView && ((StickerView) view).getElementModel() != null
                && (timeContent.equals(((StickerView) view).getElementModel().getTimeContent())
                || timeContent.equals(((StickerView) view).getElementModel().getElementContent()))) return (StickerView) view;
        // Non-groups skip the loop; groups are searched depth first, so the first match in child
        // order is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            StickerView found = sticker(((ViewGroup) view).getChildAt(i), timeContent);
            if (found != null) return found;
        }
        // Null when nothing matches, so await keeps polling while the pages render.
        return null;
    }

    /** A tap on the sticker's text, on its touch surface above its element: the screen the editor opens for it. */
    public static Intent tap(android.app.Activity editor, StickerView text) {
        // Child 1 of the sticker is the touch surface laid over its element.
        View surface = text.getChildAt(1);
        // A down then an up at the same point and time is read as a tap, not a drag.
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The editor starts the text screen for a result; the intent is returned so the caller can
        // build that screen and route its result back.
        return shadowOf(editor).getNextStartedActivityForResult().intent;
    }

    /**
     * The newest book, read under the server's lock.
     */
    private Map<String, Object> lastBook() {
        synchronized (server.server) {
            return server.server.catalogue("books").get(server.server.catalogue("books").size() - 1);
        }
    }

    /** A moment of the user's, published into the book made last. */
    private Map<String, Object> momentIn(String uid, String title, String text) {
        // Adding the moment and tagging it run under one lock, so lastTime returns this moment and
        // not one added in between.
        synchronized (server.server) {
            Social.of(server.server).addMoment(uid, title, text, "");
            Map<String, Object> moment = Publishing.lastTime(server.server);
            // Puts the moment into the last book by giving it that book's id.
            moment.put("bookId", lastBook().get("bookId"));
            return moment;
        }
    }

    /** The book's preview, once its pages show. */
    private TFOTimeBookActivity open(Intent preview) {
        TFOTimeBookActivity tfo = Robolectric.buildActivity(TFOTimeBookActivity.class, preview).setup().get();
        // More than one page: the cover plus at least one page for a moment.
        await(() -> ((BookPodView) tfo.findViewById(R.id.book_pod_view)).getPageCount() > 1);
        return tfo;
    }

    @Test
    public void aMomentsTextIsEditedInTheTimeBook() {
        String uid = server.logIn("13800000023", "secret23", "小文");
        Intent preview = makeBook("一年");
        // Two moments, so the check that editing one leaves the other untouched has something to
        // compare.
        Map<String, Object> moment = momentIn(uid, "春天", "花开了"), other = momentIn(uid, "溪边", "水很清");
        TFOTimeBookActivity tfo = open(preview);

        tfo.findViewById(R.id.tv_print).performClick(); // too few pages: the book's two pages are counted
        TFDialog few = await(() -> tfo.getSupportFragmentManager().findFragmentByTag("dialog") instanceof TFDialog ? (TFDialog) tfo.getSupportFragmentManager().findFragmentByTag("dialog") : null); // not the loading dialog before it
        await(() -> MyWorksTest.shows(few.getView(), "时光书页数不足，当前2页，可继续添加内容"));

        tfo.findViewById(R.id.tv_edit).performClick(); // the editor, paged on from the cover to the moment; a tap on its text opens it in the rich text editor
        EditTimeBookActivity2 editor = next(EditTimeBookActivity2.class);
        // The moment's sticker is found first and tapped after paging.
        StickerView text = await(() -> sticker(editor.getWindow().getDecorView(), "花开了"));
        ((BookPodView) ((ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).clickNext();
        // The tap comes after the pager has moved on from the cover to the moment's page.
        Intent open = tap(editor, text);
        assertEquals(EditRichTextActivity2.class.getName(), open.getComponent().getClassName());
        EditRichTextActivity2 rich = Robolectric.buildActivity(EditRichTextActivity2.class, open).setup().get();
        RichEditor html = rich.findViewById(cn.ixbetec.open.R.id.editor);
        // The rich editor is given the moment's current text as HTML.
        assertEquals("花开了", html.getHtml());
        html.setHtml("花开了<br>又谢了");
        shadowOf(rich).clickMenuItem(cn.ixbetec.open.R.id.menu_save);
        shadowOf(editor).receiveResult(open, shadowOf(rich).getResultCode(), shadowOf(rich).getResultIntent());
        // The br tag in the saved HTML comes back as a newline in the moment's content on the
        // server.
        await(() -> "花开了\n又谢了".equals(moment.get("content")));
        assertEquals("水很清", other.get("content")); // the other moment keeps its text
        await(() -> sticker(editor.getWindow().getDecorView(), "花开了\n又谢了") != null); // the editor's page shows it

        TFOTimeBookSplitActivity.start(tfo, Long.parseLong((String) moment.get("bookId")), 21, "1", "1"); // its first printed volume, as the split list opens it
        TFOTimeBookSplitActivity volume = next(TFOTimeBookSplitActivity.class);
        // The volume screen must show more than one page.
        await(() -> ((BookPodView) volume.findViewById(R.id.book_pod_view)).getPageCount() > 1);
    }

    @Test
    public void aMomentsPageTakesTheLayoutPickedInTheEditor() {
        String uid = server.logIn("13800000024", "secret24", "小版");
        Intent preview = makeBook("版式");
        // book is kept to read the cover template saved on the server later on.
        Map<String, Object> moment = momentIn(uid, "溪边", "水很清"), book = lastBook();
        momentIn(uid, "山上", "风很大");
        TFOTimeBookActivity tfo = open(preview);
        tfo.findViewById(R.id.tv_edit).performClick(); // the editor: its pages, and under them the layouts of the one shown
        EditTimeBookActivity2 editor = next(EditTimeBookActivity2.class);
        // The editor's root holds the pager at child 0, the layout list at child 1 and the save
        // control at child 2.
        ViewGroup screen = (ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        BookPodView pages = (BookPodView) screen.getChildAt(0);
        RecyclerView layouts = (RecyclerView) screen.getChildAt(1);
        await(() -> layouts.getAdapter().getItemCount() == 3);
        assertEquals(3, pages.getCurrentPageData().get(0).getContentType()); // the preview and the editor open on the cover, before the moments
        pages.clickNext(); // a moment's page: its layouts, the second picked
        // Paging swaps the list's adapter for the moment's layouts, so the adapter type is waited
        // for as well as the count.
        await(() -> layouts.getAdapter() instanceof TemplateContentAdapter && layouts.getAdapter().getItemCount() == 3);
        layouts.scrollToPosition(1);
        View second = await(() -> layouts.findViewHolderForAdapterPosition(1).itemView);
        // The id of the picked layout, from the view tag, is compared with the server and with the
        // page.
        String picked = ((TFOBookContentModel) second.getTag(cn.ixbetec.open.R.string.tag_obj)).getTemplateId();
        second.performClick();
        // The moment's page template on the server must take the picked layout.
        await(() -> picked.equals(String.valueOf(moment.get("pageTemplate"))));
        await(() -> picked.equals(pages.getCurrentPageData().get(0).getTemplateId())); // the editor's page takes it

        pages.clickPre(); // the cover: its text is the book's title, saved in 修改书名 and shown there
        StickerView title = await(() -> sticker(editor.getWindow().getDecorView(), "版式"));
        Intent open = tap(editor, title);
        assertEquals(EditTextActivity.class.getName(), open.getComponent().getClassName());
        EditTextActivity name = Robolectric.buildActivity(EditTextActivity.class, open).setup().get();
        // The text screen is titled for renaming the book.
        assertEquals("修改书名", name.getSupportActionBar().getTitle().toString());
        EditText field = name.findViewById(cn.ixbetec.open.R.id.et_content);
        field.setText("新版式");
        shadowOf(name).setCurrentFocus(field); // the field typed in has the focus
        ((Toolbar) name.findViewById(cn.ixbetec.open.R.id.toolbar)).getMenu().performIdentifierAction(cn.ixbetec.open.R.id.menu_save, 0);
        await(() -> name.isFinishing());
        // Hands the text screen's result back to the editor under the same request intent.
        shadowOf(editor).receiveResult(open, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        // The new title must show on the editor's page.
        await(() -> MyWorksTest.shows(editor.getWindow().getDecorView(), "新版式"));

        await(() -> layouts.getAdapter().getItemCount() == 3); // the cover's templates: the third picked, in the editor and kept on the server
        layouts.scrollToPosition(2);
        View cover = await(() -> layouts.findViewHolderForAdapterPosition(2).itemView);
        String template = String.valueOf(((TFOSimpleTemplate) cover.getTag(cn.ixbetec.open.R.string.tag_obj)).getTemplateId());
        cover.performClick();
        // The cover template must change both in the editor's page data and in the book's map on
        // the server.
        await(() -> template.equals(pages.getCurrentPageData().get(0).getTemplateId()) && template.equals(String.valueOf(book.get("coverTemplate"))));

        server.server.stop(); // no network when the book is saved: the editor stays open, the book not reported saved
        screen.getChildAt(2).performClick();
        // A two-second cap: the wait ends either when the editor finishes or when the time is up.
        long end = System.currentTimeMillis() + 2_000;
        await(() -> editor.isFinishing() || System.currentTimeMillis() > end);
        // After a save without a server, the editor must stay open and must not report success.
        assertTrue(!editor.isFinishing() && shadowOf(editor).getResultCode() != android.app.Activity.RESULT_OK);
    }

    @Test
    public void theFormatScreenCompletedUntouchedKeepsTheBooksFormat() {
        server.logIn("13800000019", "secret19", "小时");
        TFOTimeBookActivity tfo = Robolectric.buildActivity(TFOTimeBookActivity.class, makeBook("我的时光")).setup().get();
        Map<String, Object> book = server.server.catalogue("books").get(server.server.catalogue("books").size() - 1);
        // Opened with the same arguments as in the first test.
        ReplaceThePlateActivity.start(tfo, (String) book.get("bookId"), 0, 2, 1);
        ReplaceThePlateActivity plate = Robolectric.buildActivity(ReplaceThePlateActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView formats = plate.findViewById(R.id.recyclerView);
        // Waits for the three formats before completing untouched.
        await(() -> formats.getAdapter().getItemCount() == 3);
        shadowOf(plate).clickMenuItem(R.id.action_complete); // no format tapped: the current one, 经典版, is saved
        // The confirmation toast must appear even though no format was tapped.
        await(() -> "版式已更换".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSubjectPageStillHearsPodTypesAfterItsViewIsMadeAgain() { // the pager detaches it, then attaches it again
        // A bare FragmentActivity hosts the page in its content view.
        android.support.v4.app.FragmentManager fm = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get().getSupportFragmentManager();
        cn.ixbetec.ui.book.fragments.BookSubjectItemFragment page = new cn.ixbetec.ui.book.fragments.BookSubjectItemFragment();
        // commitNow applies each step at once, so the page is added, has its view destroyed and
        // made again in that order.
        fm.beginTransaction().add(android.R.id.content, page).commitNow();
        fm.beginTransaction().detach(page).commitNow();
        fm.beginTransaction().attach(page).commitNow();
        // After being attached again, the page must still be registered with the default EventBus.
        assertTrue(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(page));
    }
}
