/*
 * Walks the album-book flow from its guide screen. openGuide() starts the guide from the main
 * screen and taps its make button. next() waits for the following started intent and checks its
 * target class, so each step is built from the intent the previous one issued. With albums
 * registered for the user on the server, one of two albums is chosen, imported, renamed and turned
 * into a book, whose title and picture count are checked in the catalogue. Without that, the
 * guide's dialog leads to the authorization screen, whose texts are checked.
 */
package cn.ixbetec.ui.qqbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.R;
import cn.ixbetec.ui.activities.MainActivity;
import server.Publishing;
import server.ServerRule;

/** Job 41: a QQ album book, from the guide through choosing and importing the albums. */
@RunWith(RobolectricTestRunner.class)
public class QQPhotoBookGuideActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent next(Class<?> expected) {
        // getNextStartedActivity returns null until something has been started, so await keeps
        // asking until an intent is there.
        Intent next = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private QQPhotoBookGuideActivity openGuide() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        QQPhotoBookGuideActivity.start(main);
        QQPhotoBookGuideActivity guide = Robolectric.buildActivity(QQPhotoBookGuideActivity.class, next(QQPhotoBookGuideActivity.class)).setup().get();
        android.view.View make = await(() -> guide.findViewById(R.id.make_button));
        make.performClick();
        return guide;
    }

    @Test
    public void importsTheChosenAlbums() {
        String uid = server.logIn("13800000004", "secret4", "小丽");
        // Two albums are registered for the user, the second with 2 pictures, which is why the
        // finished book is expected to hold two pictures.
        Publishing.qqAuthorized(server.server, uid, "旅行", 3, "家人", 2);
        openGuide();
        QQPhotoBookSelectGalleryActivity gallery = Robolectric.buildActivity(QQPhotoBookSelectGalleryActivity.class,
                next(QQPhotoBookSelectGalleryActivity.class)).setup().get();
        RecyclerView albums = gallery.findViewById(R.id.rv_list);
        // Both album rows must be laid out before child 1 is read and its checkbox layer tapped.
        await(() -> albums.getChildCount() == 2);
        assertEquals("家人", ((TextView) albums.getChildAt(1).findViewById(R.id.tv_gallery_name)).getText().toString());
        albums.getChildAt(1).findViewById(R.id.fl_checkbox_layer).performClick();
        ((Toolbar) gallery.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_nextstep, 0);
        QQPhotoImportProgressActivity progress = Robolectric.buildActivity(QQPhotoImportProgressActivity.class,
                next(QQPhotoImportProgressActivity.class)).setup().get();
        // Checked right after the progress screen is set up, so the import call for the chosen
        // album must already have reached the server by then.
        assertEquals(Arrays.asList("qa" + uid + "_2"), Publishing.qqImported(server.server, uid));
        TextView make = progress.findViewById(R.id.qq_make_button);
        // The make button is tapped only once it is shown and the progress text reads 100%.
        await(() -> make.isShown() && "100%".equals(((TextView) progress.findViewById(R.id.qq_import_progress)).getText().toString()));
        make.performClick();
        QQPhotoBookSelectPhotoActivity photos = Robolectric.buildActivity(QQPhotoBookSelectPhotoActivity.class,
                next(QQPhotoBookSelectPhotoActivity.class)).setup().get();
        android.widget.ListView list = photos.findViewById(R.id.lv_albums);
        // Only the imported album is listed, and it must start out checked.
        await(() -> list.getCount() == 1 && list.isItemChecked(0));
        // the album renamed (a long press): a name is needed
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        Intent asked = shadowOf(app).getNextStartedActivity();
        QQPhotoBookEditAlbumActivity album = Robolectric.buildActivity(QQPhotoBookEditAlbumActivity.class, asked).setup().get();
        android.widget.EditText name = album.findViewById(R.id.et_albumName);
        // An empty name is rejected with a toast and the editor stays open; the second save, with
        // a name, finishes it.
        name.setText("");
        album.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.action_save));
        assertEquals("请输入相册名称", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        name.setText("家人相册");
        album.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.action_save));
        await(album::isFinishing);
        // The rename result is handed to the photo screen by hand, with RESULT_OK and the editor's
        // result intent.
        shadowOf(photos).receiveResult(asked, android.app.Activity.RESULT_OK, shadowOf(album).getResultIntent());
        // The row shows the new name followed by the picture count in parentheses, here 2.
        await(() -> ((TextView) list.getChildAt(0)).getText().toString().equals("家人相册 (2)"));
        photos.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.action_nextstep));
        // The book appears on the server only after the next step, so the catalogue is scanned
        // under the lock for the user's entry until one is found.
        java.util.Map<String, Object> book = await(() -> {
            synchronized (server.server) {
                for (java.util.Map<String, Object> b : server.server.catalogue("books")) if (uid.equals(b.get("authorId"))) return b;
            }
            return null;
        });
        assertEquals("家人相册", book.get("title"));
        assertEquals(2, ((java.util.List<?>) book.get("pictures")).size());
    }

    @Test
    public void withoutQqAuthorizationTheAuthorizationScreenSaysSo() {
        server.logIn("13800000005", "secret5", "小亮");
        QQPhotoBookGuideActivity guide = openGuide();
        // The dialog fragment was added with an empty tag, so it is looked up by "".
        android.support.v4.app.Fragment dialog = await(() -> guide.getSupportFragmentManager().findFragmentByTag(""));
        dialog.getView().findViewById(R.id.dialog_positive_button).performClick();
        QQPhotoBookAuthorizationActivity authorization = Robolectric.buildActivity(QQPhotoBookAuthorizationActivity.class,
                next(QQPhotoBookAuthorizationActivity.class)).setup().get();
        // The presentation text includes the display name passed to logIn for this user.
        assertEquals("授权后导入QQ号小亮的相册",
                ((TextView) authorization.findViewById(R.id.authorization_presentation)).getText().toString());
        assertEquals("重新授权", ((TextView) authorization.findViewById(R.id.make_button)).getText().toString());
    }
}
