package cn.ixbetec.ui.pod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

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
import cn.ixbetec.ui.activities.TFPodPortraitActivity;
import server.ServerRule;

/** Job 24: a book past the page limit is split into volumes, each previewed on its own. */
@RunWith(RobolectricTestRunner.class)
public class SplitPrintTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The split screen for the user's time book of the given pages, as the print check starts it. */
    private SplitPrintActivity split(int pages) {
        String uid = server.logIn("13800000004", "secret4", "小李");
        Map<String, Object> book = new LinkedHashMap<>();
        book.put("bookId", "700020");
        book.put("title", "小李的时光书");
        book.put("authorId", uid);
        book.put("bookType", 2);
        book.put("totalPage", pages);
        synchronized (server.server) {
            server.server.catalogue("books").add(book);
        }
        android.app.Activity main = Robolectric.buildActivity(cn.ixbetec.ui.activities.MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // as the print check answers 8805 (too many pages) for the book
        SplitPrintActivity.startWithBookInfo(main, 2, "700020", "2", "", "小李的时光书", "0", "小李", String.valueOf(pages), 0, 0);
        return Robolectric.buildActivity(SplitPrintActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void splitsALongBookIntoVolumes() {
        SplitPrintActivity split = split(450);
        ListView list = split.findViewById(R.id.lv_split);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1 + 3 + 1); // header, 3 volumes, footer
        list.getAdapter().getView(2, null, list).findViewById(R.id.book_cover_iv).performClick();

        Intent volume = shadowOf(app).getNextStartedActivity();
        assertEquals(TFPodPortraitActivity.class.getName(), volume.getComponent().getClassName());
        assertEquals("2", volume.getStringArrayListExtra("pod_values").get(0));
    }

    @Test
    public void aBookWithinThePageLimitIsNotSplit() {
        SplitPrintActivity split = split(120);
        await(() -> split.findViewById(R.id.stateView).getVisibility() == android.view.View.GONE); // the server's refusal (8806) came back
        ListView list = split.findViewById(R.id.lv_split);
        assertEquals(null, list.getAdapter()); // no volumes listed
    }
}
