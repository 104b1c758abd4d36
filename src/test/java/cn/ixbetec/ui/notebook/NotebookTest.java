/*
 * Drives the notebook flow of the app under Robolectric against ServerRule's test server. One test
 * walks from the subject hub through the cover, photo page and paper screens to the preview, then
 * checks the saved book record, the stored photo and the cart. The other opens the cover screen
 * with no one signed in and checks that nothing loads. Each screen is taken as the next started
 * activity of its class, and each asynchronous load is waited on with await before the next click,
 * so the steps only work in the order written.
 */
package cn.ixbetec.ui.notebook;

import static server.ServerRule.next;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.R;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.albumbook.PhotoBookTest;
import cn.ixbetec.ui.book.TimeBookSubjectActivity;
import server.Books;
import server.Commerce;
import server.ServerRule;

/** Job 20: a notebook designed from the hub (cover, photo pages with the device's photo, paper) is saved in the user's works and put in the cart. */
@RunWith(RobolectricTestRunner.class)
public class NotebookTest {
    /**
     * A fresh ServerRule for each test; its server field holds the catalogues and the Commerce
     * area that the assertions read.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();


    /**
     * Fires a toolbar menu item as if tapped, going through the activity's own menu handling; if
     * the id is not in the toolbar's menu, nothing happens and the following next() call finds no
     * new screen.
     */
    private static void menu(Activity activity, int item) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void aNotebookMadeFromTheHubIsInTheWorks() throws Exception {
        // The returned user id is compared later with the saved book's authorId and used to read
        // that user's cart.
        String uid = server.logIn("13800000052", "secret52", "小记");
        // Puts a magenta picture named n.jpg into the media store, so the photo picker has one
        // device photo to offer.
        PhotoBookTest.mediaStore(PhotoBookTest.picture("n.jpg", java.awt.Color.MAGENTA));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ; // those the login started
        // 52 is the book type the hub is opened with; the saved book's bookType must come back as
        // the same 52.
        TimeBookSubjectActivity.start(main, 52);
        TimeBookSubjectActivity hub = next(TimeBookSubjectActivity.class);
        // The hub fills in its subject asynchronously; start is clicked only once the title reads
        // 时光记事本.
        await(() -> "时光记事本".equals(((TextView) hub.findViewById(R.id.tv_subject)).getText().toString()));
        hub.findViewById(R.id.btn_start).performClick();

        NotebookActivity cover = next(NotebookActivity.class);
        RecyclerView styles = cover.findViewById(R.id.rv_styles);
        await(() -> styles.getAdapter().getItemCount() > 0);
        menu(cover, R.id.action_nextstep);
        NotebookPhotoPageActivity photos = next(NotebookPhotoPageActivity.class);
        await(() -> ((RecyclerView) photos.findViewById(R.id.rv_templates)).getAdapter().getItemCount() > 0);
        // The upload dialog is found by its tag; await hands it back once the fragment exists.
        android.support.v4.app.DialogFragment upload = await(() -> (android.support.v4.app.DialogFragment) photos.getSupportFragmentManager().findFragmentByTag("uploadImageDialog"));
        upload.getDialog().findViewById(R.id.tv_ok).performClick(); // 批量上传: the device's photo, into the first photo page
        PhotoBookTest.pickAll(photos);
        // Element 1 of content page 1 is where the picked photo lands; its content, once set, is
        // kept to be compared after the book is saved.
        String photo = await(() -> BookModelCache.getInstance().getBookModel().getContentList().get(1).getElementList().get(1).getElementContent());
        menu(photos, R.id.action_nextstep);
        NotebookPaperSettingActivity paper = next(NotebookPaperSettingActivity.class);
        await(() -> ((RecyclerView) paper.findViewById(R.id.rv_pager_style)).getAdapter().getItemCount() > 0);
        menu(paper, R.id.menu_complete);

        NotebookPreviewActivity preview = next(NotebookPreviewActivity.class);
        await(() -> ((BookPodView) preview.findViewById(R.id.book_pod_view)).getPageCount() > 1);
        // The newest entry in the books catalogue is taken as the book this flow saved.
        Map<String, Object> saved = server.server.catalogue("books").get(server.server.catalogue("books").size() - 1);
        assertEquals(uid, saved.get("authorId"));
        assertEquals(52, saved.get("bookType"));
        assertTrue(String.valueOf(saved.get("bookTitle")).contains("时光记事本"));
        assertEquals(photo, BookModelCache.getInstance().getBookModel().getContentList().get(1).getElementList().get(1).getElementContent()); // the saved book's photo page
        // The part of the photo path from times/ onward is looked up among the server's stored
        // objects, showing that the upload reached storage.
        assertTrue(Books.object(server.server, photo.substring(photo.indexOf("times/"))) != null);

        preview.findViewById(R.id.tv_print).performClick(); // its print options, then into the cart
        // The print options dialog is looked up by its tag notebook.
        android.support.v4.app.DialogFragment options = await(() -> (android.support.v4.app.DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("notebook"));
        // getDialog stays null until the fragment has shown its dialog, so the button is not
        // looked up before then.
        await(() -> options.getDialog() != null);
        options.getDialog().findViewById(R.id.btn_add_to_cart).performClick();
        // The cart of this user must end up with exactly one item.
        await(() -> Commerce.of(server.server).list(uid, "cart").size() == 1);
    }

    @Test
    public void withoutASignedInUserTheCoverScreenShowsTheRefusal() {
        // Sets firstOpenKey to 1 and initialises the main-process components without a log in, so
        // the cover screen opens with no signed-in user.
        PreferenceUtils.putValue(app, PreferenceUtils.firstOpenKey, 1);
        IxbeTecApp.getInstance().initMainProcessComponents();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        NotebookActivity.start(main);
        NotebookActivity cover = next(NotebookActivity.class);
        View state = cover.findViewById(R.id.stateView);
        // Advances the main looper 100 times by 20 ms, two seconds of virtual time, so any delayed
        // work on the cover screen has run before the checks.
        for (int i = 0; i < 100; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // The state view shows the refusal, no styles were loaded, and the screen was not closed.
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals(0, ((RecyclerView) cover.findViewById(R.id.rv_styles)).getAdapter().getItemCount());
        assertFalse(cover.isFinishing());
    }
}
