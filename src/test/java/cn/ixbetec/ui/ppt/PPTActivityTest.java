/*
 * Drives the PPT book screen against the test server. open() drains what the main screen started
 * and launches the PPT screen for a book id through launchForBook. The first test seeds the user's
 * book and waits for two layout buttons and rendered pages. It then renames the book through the
 * cover editor, handing the editor's result back by hand, and puts the vertical layout in the
 * cart. The second test opens an id the server lacks and expects no layout buttons.
 */
package cn.ixbetec.ui.ppt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.R;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.book.dialogs.ApplyToPrintPPTDialog;
import cn.ixbetec.ui.calendar.bean.CalendarBookObj;
import server.Commerce;
import server.ServerRule;

/** Job 22: a PPT book of the user's shows its layouts and slides, its edit button opens the cover editor, whose new title is saved, and one of its layouts is put in the cart. */
@RunWith(RobolectricTestRunner.class)
public class PPTActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only the extra id, a type and a book type are set on the CalendarBookObj. The layouts the
     * screen shows depend on what the server has for that id, as the second test relies on.
     */
    private PPTActivity open(long id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ; // those the login started
        CalendarBookObj book = new CalendarBookObj();
        book.setExtraId(id);
        book.setIxbetecType(17);
        book.setBookType(224); // its landscape layout
        PPTActivity.launchForBook(main, book);
        return Robolectric.buildActivity(PPTActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheLayoutsAndSlidesOfTheBook() {
        String uid = server.logIn("13800000070", "secret70", "小演");
        synchronized (server.server) { // a PPT book the user made on the web
            // Map.of gives an unmodifiable map, so it is copied into a LinkedHashMap. Map.of also
            // takes at most ten pairs, and this call uses eight.
            server.server.catalogue("books").add(new java.util.LinkedHashMap<>(java.util.Map.of("id", 9001L, "bookId", "9001",
                    "authorId", uid, "ixbetecType", 17, "bookType", 224, "title", "我的演示", "slides", Arrays.asList("开场", "结尾"), "totalPage", 24)));
        }
        PPTActivity ppt = open(9001);
        RadioGroup types = ppt.findViewById(R.id.rg_type);
        // The two layout radio buttons appear only after the server's answer, so the count is
        // polled.
        await(() -> types.getChildCount() == 2);
        BookPodView pod = ppt.findViewById(R.id.pod_view);
        await(() -> pod.getPageCount() > 0);
        assertEquals(android.view.View.GONE, ppt.findViewById(R.id.stateView).getVisibility()); // no state text over the page
        ppt.findViewById(R.id.tv_edit).performClick(); // its cover: a new title, saved
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(PPTBookCoverEditActivity.class.getName(), edit.getComponent().getClassName());
        PPTBookCoverEditActivity cover = Robolectric.buildActivity(PPTBookCoverEditActivity.class, edit).setup().get();
        ((android.widget.EditText) cover.findViewById(R.id.et_book_title)).setText("新的演示");
        shadowOf(cover).clickMenuItem(R.id.action_save);
        await(cover::isFinishing);
        // Robolectric does not pass an activity result back on its own, so the editor's result
        // code and intent are handed to the PPT screen here.
        shadowOf(ppt).receiveResult(edit, shadowOf(cover).getResultCode(), shadowOf(cover).getResultIntent());
        // Reads the catalogue without taking the lock; the poll repeats until the stored title has
        // changed.
        await(() -> "新的演示".equals(server.server.catalogue("books").stream().filter(b -> uid.equals(b.get("authorId"))).findFirst().get().get("title")));
        await(() -> "新的演示".equals(((android.support.v7.widget.Toolbar) ppt.findViewById(R.id.toolbar)).getTitle().toString()));

        // Runs the pending main-thread work from the title update before the print button is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ppt.findViewById(R.id.tv_print).performClick(); // apply to print: a layout, then its options, into the cart
        // The dialog fragment can be in the manager before its view exists, so only an instance
        // with a view is taken.
        ApplyToPrintPPTDialog apply = await(() -> (ApplyToPrintPPTDialog) ppt.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ApplyToPrintPPTDialog && f.getView() != null).findFirst().orElse(null));
        RadioButton vertical = apply.getView().findViewById(R.id.rb_vertical);
        await(() -> vertical.getText().toString().startsWith("竖版(")); // the server's size and pages, not the layout's label
        vertical.performClick();
        apply.getView().findViewById(R.id.btn_print_now).performClick();
        // The fragment is added before its Dialog object is created, hence the second wait before
        // the add button is looked up.
        DialogFragment options = await(() -> (DialogFragment) ppt.getSupportFragmentManager().findFragmentByTag("albumBookOrder"));
        await(() -> options.getDialog() != null);
        options.getDialog().findViewById(R.id.btn_add_to_cart).performClick();
        await(() -> Commerce.of(server.server).list(uid, "cart").size() == 1);
    }

    @Test
    public void aBookTheServerDoesNotHaveShowsNoLayouts() {
        server.logIn("13800000071", "secret71", "小空");
        PPTActivity ppt = open(12345);
        // 100 idles of 20 ms each move the main looper on by 2 seconds, giving a server reply time
        // to arrive before the empty result is asserted.
        for (int i = 0; i < 100; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(0, ((RadioGroup) ppt.findViewById(R.id.rg_type)).getChildCount());
    }
}
