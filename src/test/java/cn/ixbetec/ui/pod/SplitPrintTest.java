/*
 * Covers splitting a time book with too many pages into print volumes. split() seeds one book of a
 * chosen page count and type for a fresh login, then starts the split screen the way the print
 * check would. The tests read the list that the screen fills from the server. A 450-page book
 * yields three volumes, and its footer puts the book in the cart; a type-0 book previews its
 * volumes in the pod viewer instead; a 120-page book gets no list. The last test reaches the same
 * screen through the real create-and-print path, with a 620-page book that becomes four volumes.
 */
package cn.ixbetec.ui.pod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;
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

import cn.ixbetec.R;
import cn.ixbetec.ui.activities.SplitPrintActivity;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.activities.TFPodPortraitActivity;
import cn.ixbetec.ui.book.CreateTimeBookActivity;
import cn.ixbetec.ui.book.TimeBookSubjectActivity;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;
import cn.ixbetec.ui.timebook.TFOTimeBookActivity;
import server.Commerce;
import server.ServerRule;

/** Job 24: a book past the page limit is split into volumes, each previewed on its own. */
@RunWith(RobolectricTestRunner.class)
public class SplitPrintTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    /** The user split() logs in. */
    private String uid;
    /** A volume's line under its title: the day the book was made, today. */
    private static final String MADE_TODAY = "创建时间：" + java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy.MM.dd"));

    /** The split screen for the user's time book of the given pages, as the print check starts it. */
    private SplitPrintActivity split(int pages) {
        // Type 2 is used by two of the tests; the type-0 test calls the two-argument form
        // directly.
        return split(pages, 2);
    }

    private SplitPrintActivity split(int pages, int type) {
        uid = server.logIn("13800000004", "secret4", "小李");
        Map<String, Object> book = new LinkedHashMap<>();
        book.put("bookId", "700020");
        book.put("title", "小李的时光书");
        book.put("authorId", uid);
        book.put("bookType", type);
        book.put("totalPage", pages);
        book.put("date", System.currentTimeMillis());
        // Added under the server object's lock, like every other catalogue change in this class.
        synchronized (server.server) {
            server.server.catalogue("books").add(book);
        }
        android.app.Activity main = Robolectric.buildActivity(cn.ixbetec.ui.activities.MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // as the print check answers 8805 (too many pages) for the book
        SplitPrintActivity.startWithBookInfo(main, 2, "700020", String.valueOf(type), "", "小李的时光书", "0", "小李", String.valueOf(pages), 0, 0);
        // startWithBookInfo only issues the intent; the screen is built here from that queued
        // intent.
        return Robolectric.buildActivity(SplitPrintActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void splitsALongBookIntoVolumes() {
        SplitPrintActivity split = split(450);
        ListView list = split.findViewById(R.id.lv_split);
        // The adapter fills in after the server answers, so the count is polled. With 450 pages it
        // reaches 5 rows: position 0 is the header, 1 to 3 are the volumes and 4 is the footer.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1 + 3 + 1); // header, 3 volumes, footer
        assertEquals(MADE_TODAY, ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_book_time_scope)).getText().toString());
        // Position 2 is the second volume. getView builds a fresh row, and the click on its cover
        // starts the preview.
        list.getAdapter().getView(2, null, list).findViewById(R.id.book_cover_iv).performClick();

        Intent volume = shadowOf(app).getNextStartedActivity();
        assertEquals(TFPodPortraitActivity.class.getName(), volume.getComponent().getClassName());
        assertEquals("2", volume.getStringArrayListExtra("pod_values").get(0));

        list.getAdapter().getView(4, null, list).findViewById(R.id.btn_footer).performClick(); // 加入印刷车, no print options chosen
        // The cart entry is created on the server, so the cart is polled until its single entry
        // appears.
        await(() -> Commerce.of(server.server).list(uid, "cart").size() == 1);
        assertEquals("700020", Commerce.of(server.server).list(uid, "cart").get(0).get("bookId"));
    }

    @Test
    public void aBookOfTypeZeroFromThePrintCheckIsSplitToo() {
        SplitPrintActivity split = split(450, 0); // no order param: the split comes without a size
        ListView list = split.findViewById(R.id.lv_split);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1 + 3 + 1);
        // The same row as in the type-2 test, but here the preview opens the pod viewer rather
        // than the portrait screen.
        list.getAdapter().getView(2, null, list).findViewById(R.id.book_cover_iv).performClick();
        assertEquals(PodActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBookWithinThePageLimitIsNotSplit() {
        SplitPrintActivity split = split(120);
        await(() -> split.findViewById(R.id.stateView).getVisibility() == android.view.View.GONE); // the server's refusal (8806) came back
        ListView list = split.findViewById(R.id.lv_split);
        // Passes only if the list never received an adapter.
        assertEquals(null, list.getAdapter()); // no volumes listed
    }

    @Test
    public void thePrintDialogSplitsABookOverTheLimitIntoTheCart() {
        // A separate login with its own local uid, which hides the field split() sets, since this
        // test never calls split().
        String uid = server.logIn("13800000024", "secret24", "小分");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ; // those the login started
        TimeBookSubjectActivity.start(main, 2); // a time book made from the hub
        TimeBookSubjectActivity hub = ServerRule.next(TimeBookSubjectActivity.class);
        await(() -> "时光书".equals(((TextView) hub.findViewById(R.id.tv_subject)).getText().toString()));
        hub.findViewById(R.id.btn_start).performClick();
        CreateTimeBookActivity create = ServerRule.next(CreateTimeBookActivity.class);
        ((EditText) create.findViewById(R.id.et_book_name)).setText("厚厚的书");
        create.findViewById(R.id.btn_finish).performClick();
        TFOTimeBookActivity tfo = ServerRule.next(TFOTimeBookActivity.class);
        Map<String, Object> book;
        synchronized (server.server) {
            // The newly created book is taken as the last catalogue entry. Its page count is
            // raised to 620 under the lock, before the print button is tapped.
            book = server.server.catalogue("books").get(server.server.catalogue("books").size() - 1);
            book.put("totalPage", 620); // the content the user put in
        }
        tfo.findViewById(R.id.tv_print).performClick();
        CartPrintPropertyDialog dialog = await(() -> (CartPrintPropertyDialog) tfo.getSupportFragmentManager().findFragmentByTag("minebookV2"));
        android.view.View add = await(() -> dialog.getDialog().findViewById(R.id.btn_add_to_cart));
        // The click is made only after the add button turns enabled, that is, once the price has
        // loaded.
        await(add::isEnabled); // the price has come
        add.performClick();

        SplitPrintActivity split = ServerRule.next(SplitPrintActivity.class);
        ListView list = split.findViewById(R.id.lv_split);
        // 620 pages give 6 rows: the header at 0, volumes 1 to 4 and the footer at 5, which is why
        // the footer is read at position 5.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1 + 4 + 1); // header, 4 volumes, footer
        assertEquals(MADE_TODAY, ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_book_time_scope)).getText().toString());
        list.getAdapter().getView(5, null, list).findViewById(R.id.btn_footer).performClick(); // 加入印刷车
        await(() -> Commerce.of(server.server).list(uid, "cart").size() == 1);
        // Compared with the bookId of the entry captured before printing, since this test does not
        // fix that id itself.
        assertEquals(book.get("bookId"), Commerce.of(server.server).list(uid, "cart").get(0).get("bookId"));
    }
}
