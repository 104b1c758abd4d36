package cn.ixbetec.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.R;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.activities.TFOTimeSortActivity;
import cn.ixbetec.ui.timebook.TFOTimeBookActivity;
import cn.ixbetec.ui.timebook.edit.EditTimeBookActivity2;
import server.ServerRule;

/** Job 19: a time book made from the hub is on the server and its pages show in the open-platform preview. */
@RunWith(RobolectricTestRunner.class)
public class TimeBookTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    private CreateTimeBookActivity openCreateScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ; // those the login started
        TimeBookSubjectActivity.start(main, 2);
        TimeBookSubjectActivity hub = Robolectric.buildActivity(TimeBookSubjectActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> "时光书".equals(((TextView) hub.findViewById(R.id.tv_subject)).getText().toString()));
        hub.findViewById(R.id.btn_start).performClick();
        Intent create = shadowOf(app).getNextStartedActivity();
        assertEquals(CreateTimeBookActivity.class.getName(), create.getComponent().getClassName());
        return Robolectric.buildActivity(CreateTimeBookActivity.class, create).setup().get();
    }

    @Test
    public void aBookMadeFromTheHubIsOnTheServerAndPreviews() {
        String uid = server.logIn("13800000019", "secret19", "小时");
        CreateTimeBookActivity create = openCreateScreen();
        ((EditText) create.findViewById(R.id.et_book_name)).setText("我的时光");
        create.findViewById(R.id.btn_finish).performClick();
        Intent preview = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(TFOTimeBookActivity.class.getName(), preview.getComponent().getClassName());
        Map<String, Object> book = server.server.catalogue("books").get(server.server.catalogue("books").size() - 1);
        assertEquals("我的时光", book.get("title"));
        assertEquals(uid, book.get("authorId"));

        TFOTimeBookActivity tfo = Robolectric.buildActivity(TFOTimeBookActivity.class, preview).setup().get();
        BookPodView pod = tfo.findViewById(R.id.book_pod_view);
        await(() -> pod.getPageCount() > 0);

        tfo.findViewById(R.id.tv_edit).performClick(); // the open platform's editor, at the page shown
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(EditTimeBookActivity2.class.getName(), edit.getComponent().getClassName());
        Robolectric.buildActivity(EditTimeBookActivity2.class, edit).setup();
        shadowOf(Looper.getMainLooper()).idle();

        tfo.findViewById(R.id.tv_sequence).performClick(); // sort the book's moments: it has none yet
        Intent sort = shadowOf(app).getNextStartedActivity();
        TFOTimeSortActivity sorting = Robolectric.buildActivity(TFOTimeSortActivity.class, sort).setup().get();
        await(() -> sorting.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anEmptyNameMakesNoBook() {
        server.logIn("13800000020", "secret20", "小空");
        int books = server.server.catalogue("books").size();
        CreateTimeBookActivity create = openCreateScreen();
        create.findViewById(R.id.btn_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
        assertEquals(books, server.server.catalogue("books").size());
    }
}
