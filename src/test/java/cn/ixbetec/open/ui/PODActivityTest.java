/*
 * Drives PODActivity under Robolectric against the server that ServerRule supplies, and judges
 * each case by bookPodView's page count. Every test builds the screen through open(). Two tests
 * sign in first. One of those rewrites the server's catalogue entry for the book before the screen
 * starts. The third test signs no one in and only advances the main looper.
 */
package cn.ixbetec.open.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static cn.ixbetec.ui.fragments.MomentsTest.shown;
import static server.ServerRule.await;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.support.utils.PreferenceUtils;
import server.ServerRule;

/** The open platform's preview: it authorizes the signed-in user, then shows the server's book; a refused authorization leaves it open and empty. */
@RunWith(RobolectricTestRunner.class)
public class PODActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Both extras must match the catalogue entry with bookId 900001 that the second test rewrites.
     * setup() runs the create, start and resume steps before the screen is returned.
     */
    private PODActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PODActivity.class)
                .putExtra("book_id", "900001").putExtra("book_type", 2);
        return Robolectric.buildActivity(PODActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheBookOfTheServer() {
        server.logIn("13800000021", "secret21", "小开");
        PODActivity activity = open();
        await(() -> activity.bookPodView.getPageCount() > 0);
    }

    @Test
    public void aPageShowsItsTextAfterAPictureOfNoSizeYet() {
        server.logIn("13800000021", "secret21", "小开");
        // The catalogue is changed while holding the server object's monitor, so code that
        // synchronizes on the same object never sees the book half rewritten. The new page list
        // has one content entry, and its first element gives no width or height.
        synchronized (server.server) {
            for (Map<String, Object> b : server.server.catalogue("books")) {
                if ("900001".equals(b.get("bookId"))) b.put("pages", List.of(Map.of("content_id", "900001-1", "content_type", 1, "element_list", List.of(
                        Map.of("element_id", 1, "element_type", 3, "element_content", "http://img1.photobook.example/book/900001.jpg"), // its size not given
                        Map.of("element_id", 2, "element_type", 2, "element_width", 640, "element_height", 200, "element_content", "一路走来")))));
            }
        }
        PODActivity activity = open();
        // At least two pages are awaited so that index 1 exists before setCurrentIndex moves to
        // it.
        await(() -> activity.bookPodView.getPageCount() > 1);
        activity.bookPodView.setCurrentIndex(1);
        await(() -> shown(activity.getWindow().getDecorView(), "一路走来"));
    }

    @Test
    public void aRefusedAuthorizationLeavesTheScreenOpen() {
        // The first open is marked as done and the main process components are started without
        // logIn. The screen's authorization therefore has no signed-in user behind it.
        PreferenceUtils.putValue(RuntimeEnvironment.getApplication(), PreferenceUtils.firstOpenKey, 1);
        IxbeTecApp.getInstance().initMainProcessComponents();
        PODActivity activity = open();
        // A hundred steps of 20 ms move the looper's clock on by two seconds. This gives delayed
        // work time to run before the screen's state is checked.
        for (int i = 0; i < 100; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertFalse(activity.isFinishing());
        assertEquals(0, activity.bookPodView.getPageCount());
    }
}
