/*
 * Drives the photo-book flows under Robolectric against the rule's in-process server, from the
 * device's pictures to a saved, edited and listed book. A MediaStore provider registered with the
 * shadow content resolver answers the app's picture queries with rows built from JPEG files that
 * picture writes into the app's external DCIM folder. The helpers chooseAll and pickAll run the
 * scan service the screens start, then tick every picture, and runService replays the last start
 * of a service the way the system would. Tests first reset the static flags
 * SavePicInfoService.isSaved and CompressPicService.compressFinished, and they drain the app's
 * started-activity queue before a click, so the next started intent is the screen that click
 * opened. Server state is read from the catalogue maps inside synchronized (server.server),
 * because the app's requests update those maps while the test polls them.
 */
package cn.ixbetec.ui.albumbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import cn.ixbetec.R;
import cn.ixbetec.open.ui.edittext.EditTextActivity;
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;
import cn.ixbetec.open.ui.editbook.EditBookActivity;
import cn.ixbetec.open.view.EditControllerView;
import cn.ixbetec.ui.book.TimeBookTest;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.albumbook.service.CompressPicService;
import cn.ixbetec.ui.albumbook.service.PublishBookService;
import cn.ixbetec.ui.albumbook.service.SavePicInfoService;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.support.utils.PreferenceUtils;
import org.robolectric.shadows.ShadowToast;
import server.Books;
import server.ServerRule;

/** Job 18: a photo book from the device's pictures, saved to the server. */
@RunWith(RobolectricTestRunner.class)
public class PhotoBookTest {
    /**
     * Each test logs in through this rule; its server field holds the catalogues, such as "books",
     * that the assertions read and poll.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    /**
     * The Robolectric application, whose shadow queues the activities and services that the
     * screens start and holds the permissions that tests grant.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device's MediaStore, holding the given pictures (the first with a place). */
    public static void mediaStore(File... pictures) {
        // Registers the provider under the MediaStore authority, so a MediaStore query the app
        // makes is answered by query below; each test calls this with its own pictures before the
        // scan runs.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                // Nothing to prepare here: the rows are rebuilt from the captured pictures array
                // on every query.
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // The cursor's columns follow the caller's projection, so it fits whatever columns
                // the scan asks for; selection, args and order are not read, so every picture
                // comes back, in array order.
                MatrixCursor c = new MatrixCursor(projection);
                for (int i = 0; i < pictures.length; i++) {
                    Object[] row = new Object[projection.length];
                    for (int k = 0; k < projection.length; k++) {
                        switch (projection[k]) {
                            // IDs are 1-based strings, so the second picture gets "2".
                            case MediaStore.Images.Media._ID: row[k] = String.valueOf(i + 1); break;
                            case MediaStore.Images.Media.DATA: row[k] = pictures[i].getPath(); break;
                            // The real size of the file on disk, which picture has just written.
                            case MediaStore.Images.Media.SIZE: row[k] = pictures[i].length(); break;
                            case MediaStore.Images.Media.DISPLAY_NAME: case MediaStore.Images.Media.TITLE: row[k] = pictures[i].getName(); break;
                            case MediaStore.Images.Media.MIME_TYPE: row[k] = "image/jpeg"; break;
                            // Each later picture is dated one second before the previous one: with
                            // two pictures, the second is 1000 ms older than the first, which
                            // keeps them in a fixed order by date.
                            case MediaStore.Images.Media.DATE_TAKEN: row[k] = System.currentTimeMillis() - i * 1000L; break;
                            // Every picture is in the same bucket, so the scan groups them into
                            // one album.
                            case MediaStore.Images.Media.BUCKET_ID: row[k] = "1"; break;
                            case MediaStore.Images.Media.LATITUDE: row[k] = i == 0 ? 39.93 : 0.0; break; // the first taken in Beijing
                            case MediaStore.Images.Media.LONGITUDE: row[k] = i == 0 ? 116.42 : 0.0; break;
                            case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row[k] = "Camera"; break;
                            // Columns not handled above come back null instead of failing the
                            // query.
                            default: row[k] = null;
                        }
                    }
                    c.addRow(row);
                }
                return c;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            // The scan only reads; inserts, deletes and updates do nothing and report null or 0.
            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    /**
     * Writes a 64x48 JPEG of the given colour into the DCIM folder under the app's external files
     * dir and returns the file, ready to pass to mediaStore.
     */
    public static File picture(String name, Color color) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM");
        // The result of mkdirs is not checked, so the call also works when the folder already
        // exists from an earlier picture.
        dir.mkdirs();
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // Adding x*y to the packed colour makes the pixels vary across the image (0 added at the
        // corner, 63*47 = 2961 at the far corner), so pictures of different colours have different
        // contents.
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, color.getRGB() + x * y);
        File f = new File(dir, name);
        ImageIO.write(image, "jpg", f);
        return f;
    }

    /** Runs the last start of the service the app asked for, as the system would. */
    public static void runService(Class<? extends android.app.Service> type) {
        // Keeps the last intent that names this service, so a service started several times runs
        // once, with its latest extras.
        Intent last = null;
        Application app = RuntimeEnvironment.getApplication();
        // Drains the whole started-service queue; intents for other services are dropped along the
        // way.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (i.getComponent().getClassName().equals(type.getName())) last = i;
        }
        // Fails the test when the app never asked for this service.
        assertNotNull(last);
        // Builds the service from the app's intent, then calls create and onStartCommand (flags 0,
        // start id 1) on this thread.
        Robolectric.buildService(type, last).create().startCommand(0, 1);
    }

    /** The device's pictures, once the scan has listed them on the photo screen, all ticked at once (a day's 全选). */
    static void chooseAll(android.app.Activity screen) {
        // Runs the picture scan the screen asked for, so its list can fill with the MediaStore
        // rows.
        runService(SavePicInfoService.class);
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // Waits for an adapter with more than one item and for the select-all box to be laid out,
        // because that box is clicked next.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && list.findViewById(R.id.cbAllSel) != null);
        list.findViewById(R.id.cbAllSel).performClick();
        // Runs the work the click posted to the main looper before the caller reads or submits the
        // selection.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's pictures, all chosen in the photo picker (PhotoSelectionActivity) the caller started for a result, and handed back to it. */
    public static void pickAll(android.app.Activity caller) {
        // Granted before the picker is built, since it reads the pictures from external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        SavePicInfoService.isSaved = false; // a fresh install: nothing scanned yet
        // The intent the caller used to start the picker; it is kept as the request that the
        // picker's result answers.
        Intent open = ServerRule.started(cn.ixbetec.ui.activities.PhotoSelectionActivity.class);
        cn.ixbetec.ui.activities.PhotoSelectionActivity select = Robolectric.buildActivity(cn.ixbetec.ui.activities.PhotoSelectionActivity.class, open).setup().get();
        chooseAll(select);
        select.findViewById(R.id.tv_done).performClick();
        // Delivers the picker's result code and intent to the caller as onActivityResult would,
        // matched to the request by the original intent.
        shadowOf(caller).receiveResult(open, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** The row of my works' book list showing the title. */
    static android.view.View book(android.view.View view, String title) {
        // A RecyclerView backed by MyBookAdapter is searched row by row without recursing into the
        // rows; the first row showing the title wins.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof cn.ixbetec.ui.myworks.MyBookAdapter) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                android.view.View row = ((RecyclerView) view).getChildAt(i);
                if (cn.ixbetec.ui.myworks.MyWorksTest.shows(row, title)) return row;
            }
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View row = book(((android.view.ViewGroup) view).getChildAt(i), title);
                if (row != null) return row;
            }
        }
        // Null when no row shows the title yet, so a caller polling with await keeps trying while
        // the list loads.
        return null;
    }

    /** From the book types to the laid-out book: the device's pictures chosen, a whole day at once. */
    private AlbumBookCreateBookActivity chooseAndLayOut(boolean signedIn) {
        SelectBookTypeActivity types = Robolectric.buildActivity(SelectBookTypeActivity.class).setup().get();
        RecyclerView rows = types.findViewById(R.id.recyclerView); // the server's rows of photo books (tag/list, a guest's too)
        // Waits for three rows with the photo book first, because row 0 is clicked next.
        await(() -> rows.getChildCount() == 3 && cn.ixbetec.ui.myworks.MyWorksTest.shows(rows.getChildAt(0), "照片书"));
        rows.getChildAt(0).performClick();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        SavePicInfoService.isSaved = false; // a fresh install: nothing scanned yet
        // The photo screen is built from the intent that the row click started.
        SelectPhotoActivity select = Robolectric.buildActivity(SelectPhotoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        chooseAll(select);
        select.findViewById(R.id.tv_done).performClick();

        // Waits for the done click to start the next screen and checks that it is the book layout
        // screen.
        Intent create = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(AlbumBookCreateBookActivity.class.getName(), create.getComponent().getClassName());
        return Robolectric.buildActivity(AlbumBookCreateBookActivity.class, create).setup().get();
    }

    @Test
    public void aBabyBooksPhotosStartAtMidnightOfTheBirthday() throws Exception {
        int utcHour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour(); // an afternoon on the device's clock
        // Hours to add to UTC so the local clock reads 15:xx: at 10 UTC the offset is (15 - 10 +
        // 24) % 24 = 5.
        int offset = (15 - utcHour + 24) % 24;
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // Offsets above 14 become negative, within the range ZoneOffset accepts: at 20 UTC the
        // offset is 19, used as -5, so the local hour is again 15.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(offset > 14 ? offset - 24 : offset)));
        // The finally block restores the default zone, so later tests do not run in the shifted
        // zone.
        try {
            AlbumBookSetBirthdayActivity set = Robolectric.buildActivity(AlbumBookSetBirthdayActivity.class).setup().get();
            set.findViewById(R.id.tvBirthday).performClick(); // born today
            // Confirming the birthday starts the next screen with the birth day's start in its
            // start_time extra.
            shadowOf(set).clickMenuItem(R.id.action_confirm);
            // The calendar uses the shifted default zone, the same zone the screen computed the
            // start time in.
            java.util.Calendar start = java.util.Calendar.getInstance();
            // With the -1 default, a missing extra formats as a date before 1970, which fails the
            // comparison below.
            start.setTimeInMillis(shadowOf(app).getNextStartedActivity().getLongExtra("start_time", -1));
            assertEquals(String.format("%tF 00:00", java.util.Calendar.getInstance()), String.format("%tF %<tR", start)); // the whole day, its morning too
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aBookNeedsASignedInUser() throws Exception {
        PreferenceUtils.putValue(app, PreferenceUtils.firstOpenKey, 1);
        // No server login happens in this test, so the book screen finds no signed-in user.
        IxbeTecApp.getInstance().initMainProcessComponents();
        mediaStore(picture("e.jpg", Color.CYAN));
        AlbumBookCreateBookActivity book = chooseAndLayOut(false);
        // Without a signed-in user the layout screen finishes itself instead of staying open.
        await(() -> book.isFinishing());
        // Idles the main looper so the toast posted with the finish is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewWaitsForThePhotosToBeCompressed() throws Exception {
        server.logIn("13800000018", "secret18", "小预");
        mediaStore(picture("f.jpg", Color.PINK));
        while (shadowOf(app).getNextStartedActivity() != null) ; // the login's
        AlbumBookCreateBookActivity book = chooseAndLayOut(true);
        // Waits for the bottom bar to become visible before clicking, since the clicks below act
        // on the laid-out book.
        await(() -> book.findViewById(R.id.rl_bottom).getVisibility() == android.view.View.VISIBLE);
        CompressPicService.compressFinished = false; // the photos still being compressed
        book.findViewById(R.id.tv_preview).performClick(); // 预览: 正在整理照片..., then the POD once they are
        // Runs the compression the preview is waiting on; the POD screen must start afterwards.
        runService(CompressPicService.class);
        await(() -> ServerRule.started(PodActivity.class));
    }

    @Test
    public void makesAPhotoBookFromTheDevicesPictures() throws Exception {
        // The returned uid is matched against each catalogue book's authorId below.
        String uid = server.logIn("13800000002", "secret2", "小红");
        mediaStore(picture("a.jpg", Color.RED), picture("b.jpg", Color.BLUE));

        while (shadowOf(app).getNextStartedActivity() != null) ; // the login's
        AlbumBookCreateBookActivity book = chooseAndLayOut(true);
        await(() -> book.findViewById(R.id.rl_bottom).getVisibility() == android.view.View.VISIBLE);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED)); // on Wi-Fi: no data-cost question
        // Saving starts the POD screen at once; the upload itself happens in PublishBookService,
        // which is run next.
        book.findViewById(R.id.tv_save).performClick();
        assertEquals(PodActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        runService(PublishBookService.class);
        // Polls the book catalogue under the server's lock and returns the first book by this
        // user, or null until the publish has stored it.
        Map<String, Object> made = await(() -> {
            synchronized (server.server) {
                for (Map<String, Object> b : server.server.catalogue("books")) if (uid.equals(b.get("authorId"))) return b;
                return null;
            }
        });
        assertEquals(11, made.get("bookType"));
        String cover = (String) made.get("coverImage"); // the first picture, as uploaded to the bucket
        // Cuts the cover URL down to its key from "times/" on and waits until the server holds an
        // object under that key.
        await(() -> Books.object(server.server, cover.substring(cover.indexOf("times/"))));

        // and it is in my works
        cn.ixbetec.ui.activities.MainActivity main = Robolectric.buildActivity(cn.ixbetec.ui.activities.MainActivity.class).setup().get();
        // The time-circle tab shows my works, in the fragment tagged "2".
        main.findViewById(R.id.menu_timecircle_tv).performClick();
        android.support.v4.app.Fragment mine = await(() -> main.getSupportFragmentManager().findFragmentByTag("2"));
        // The list fills after a network load, so the row lookup is retried until a row shows the
        // book's title.
        android.view.View item = await(() -> book(mine.getView(), (String) made.get("title")));

        // its preview, from the item's 编辑
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The queue was drained just before, so the preview is the next screen started.
        item.findViewById(R.id.tv_edit).performClick();

        AlbumBookPreviewActivity preview = ServerRule.next(AlbumBookPreviewActivity.class);
        // The preview loads the book before showing its title, so the label is polled.
        await(() -> made.get("title").equals(((android.widget.TextView) preview.findViewById(R.id.tv_book_name)).getText().toString()));

        // its size: the square type, in place of the book's
        ((android.support.v7.widget.Toolbar) preview.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_share, 0);
        // The share menu opens a popup window, and its change-size entry starts the size screen.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.xfl_change_size).performClick();
        AlbumBookChangeSizeActivity size = ServerRule.next(AlbumBookChangeSizeActivity.class);
        android.widget.GridView sizes = size.findViewById(R.id.gv_book_size);
        // Two sizes are offered; position 1 is then picked.
        await(() -> sizes.getAdapter() != null && sizes.getAdapter().getCount() == 2);
        sizes.performItemClick(null, 1, 1); // 方形200*200mm
        size.findViewById(R.id.btn_override).performClick();
        // Idles so the confirm dialog posted by the override click is attached before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        cn.ixbetec.ui.dialogs.TFDialog confirm = await(() -> (cn.ixbetec.ui.dialogs.TFDialog) size.getSupportFragmentManager().findFragmentByTag("btn_dialog"));
        confirm.getView().findViewById(R.id.dialog_positive_button).performClick();
        // Read under the server's lock, because the request that changes the book updates the same
        // map.
        await(() -> {
            synchronized (server.server) {
                // Both must change: the theme id to 2 and the size in the extra JSON text to 20.
                return Integer.valueOf(2).equals(made.get("themeId")) && ((String) made.get("extra")).contains("\"book_size\":20");
            }
        });

        await(size::isFinishing);

        // and its photos: the device's pictures added to it, back on the preview
        while (shadowOf(app).getNextStartedActivity() != null) ;
        preview.findViewById(R.id.tv_add_picture).performClick();
        // Adding pictures opens the re-edit screen, whose list is filled and ticked like the other
        // pickers.
        cn.ixbetec.ui.albumbook.photoactivitys.ReEditAlbumImagingActivity photos = ServerRule.next(cn.ixbetec.ui.albumbook.photoactivitys.ReEditAlbumImagingActivity.class);
        chooseAll(photos);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // Finishing the re-edit screen starts the preview again.
        photos.findViewById(R.id.photo_over).performClick();
        ServerRule.next(AlbumBookPreviewActivity.class);
        synchronized (server.server) {
            @SuppressWarnings("unchecked")
            List<String> images = (List<String>) made.get("images");
            // Picking all of the same two pictures again must leave the book with two images.
            assertEquals(2, images.size());
            // The first image must exist in the server's storage under its key from "times/" on.
            assertNotNull(Books.object(server.server, images.get(0).substring(images.get(0).indexOf("times/"))));
        }

        // and its editor, from the preview's 编辑: its pages; on the cover, its third template (模板) picked and its title changed, then 确定
        preview.findViewById(R.id.tv_book_edit).performClick();
        // The editor is started for a result; open is kept so the editor's result can be routed
        // back to the preview.
        Intent open = await(() -> ServerRule.started(EditBookActivity.class));
        EditBookActivity editor = Robolectric.buildActivity(EditBookActivity.class, open).setup().get();
        // Opens the cover template picker once the button has been laid out.
        await(() -> (android.view.View) editor.findViewById(cn.ixbetec.open.R.id.tv_edit_cover_template)).performClick();
        assertEquals(5, editor.getBookModel().getContentList().size()); // the cover and a page a picture
        // The picker list is reached by position: the content root's first child holds the
        // EditControllerView as its second child.
        RecyclerView templates = await(() -> ((EditControllerView) ((android.view.ViewGroup) ((android.view.ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getRvSelection());
        await(() -> templates.getAdapter().getItemCount() == 3);
        // Scrolls so that a view holder exists for position 2 before it is read.
        templates.scrollToPosition(2);
        android.view.View third = await(() -> templates.findViewHolderForAdapterPosition(2).itemView);
        // The template id comes from the item's view tag and is compared later with the book model
        // and with the server.
        String template = String.valueOf(((TFOSimpleTemplate) third.getTag(cn.ixbetec.open.R.string.tag_obj)).getTemplateId());
        third.performClick();
        // Finds the cover sticker that shows the book's title and taps it, which opens the text
        // screen for a result.
        Intent text = TimeBookTest.tap(editor, await(() -> TimeBookTest.sticker(editor.getWindow().getDecorView(), (String) made.get("title"))));
        EditTextActivity name = Robolectric.buildActivity(EditTextActivity.class, text).setup().get();
        ((android.widget.EditText) name.findViewById(cn.ixbetec.open.R.id.et_content)).setText("我们的夏天");
        // Gives the field focus before saving, as a user typing in it would have.
        shadowOf(name).setCurrentFocus(name.findViewById(cn.ixbetec.open.R.id.et_content));
        ((android.support.v7.widget.Toolbar) name.findViewById(cn.ixbetec.open.R.id.toolbar)).getMenu().performIdentifierAction(cn.ixbetec.open.R.id.menu_save, 0);
        await(name::isFinishing);
        // Returns the text screen's result to the editor under the same request intent.
        shadowOf(editor).receiveResult(text, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        await(() -> TimeBookTest.sticker(editor.getWindow().getDecorView(), "我们的夏天"));
        // Content 0 is the cover and must carry the picked template.
        assertEquals(template, editor.getBookModel().getContentList().get(0).getTemplateId());
        // Menu.FIRST is the editor's confirm item; it finishes the editor with a result.
        shadowOf(editor).clickMenuItem(android.view.Menu.FIRST);
        await(editor::isFinishing);
        // Hands the editor's result to the preview, which must then show the new title.
        shadowOf(preview).receiveResult(open, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        await(() -> "我们的夏天".equals(((android.widget.TextView) preview.findViewById(R.id.tv_book_name)).getText().toString()));
        assertEquals(template, String.valueOf(made.get("coverTemplate"))); // kept for the book's pod: its next 编辑
        cn.ixbetec.ui.activities.MainActivity works = Robolectric.buildActivity(cn.ixbetec.ui.activities.MainActivity.class).setup().get();
        works.findViewById(R.id.menu_timecircle_tv).performClick(); // still a photo book in my works
        // The renamed book must still be listed in my works under its new title.
        await(() -> book(works.getSupportFragmentManager().findFragmentByTag("2").getView(), "我们的夏天"));
    }

    @Test
    public void makesAPhotoBookFromThePhotoEditor() throws Exception { // job 43: the hub's 开始制作, a book type, the photos, then 制作照片书
        String uid = server.logIn("13800000043", "secret43", "小组");
        mediaStore(picture("c.jpg", Color.GREEN), picture("d.jpg", Color.YELLOW));
        // Granted up front, as this path reaches the picker without going through pickAll.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        cn.ixbetec.ui.activities.MainActivity main = Robolectric.buildActivity(cn.ixbetec.ui.activities.MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ; // those the login started
        // Subject 8 opens the hub whose title is checked below as the photo book.
        cn.ixbetec.ui.book.TimeBookSubjectActivity.start(main, 8);
        cn.ixbetec.ui.book.TimeBookSubjectActivity hub = ServerRule.next(cn.ixbetec.ui.book.TimeBookSubjectActivity.class);
        await(() -> "照片书".equals(((android.widget.TextView) hub.findViewById(R.id.tv_subject)).getText().toString()));
        hub.findViewById(R.id.btn_start).performClick();
        // The start button shows a bottom sheet of book types, tagged "bookTypeSheet".
        SelectBookTypeSheetFragment sheet = await(() -> (SelectBookTypeSheetFragment) hub.getSupportFragmentManager().findFragmentByTag("bookTypeSheet"));
        // The type list lives in the sheet's dialog, not in the activity's view tree.
        RecyclerView types = await(() -> sheet.getDialog().findViewById(R.id.recyclerView));
        await(() -> types.getChildCount() == 3);
        types.getChildAt(0).performClick();
        // Reset so the picker's scan runs as on a fresh install.
        SavePicInfoService.isSaved = false;
        cn.ixbetec.ui.albumbook.photoactivitys.PhotoingSelectionActivity select = ServerRule.next(cn.ixbetec.ui.albumbook.photoactivitys.PhotoingSelectionActivity.class);
        chooseAll(select);
        select.findViewById(R.id.photo_over).performClick();
        cn.ixbetec.ui.selectPhoto.EditPhotoActivity edit = ServerRule.next(cn.ixbetec.ui.selectPhoto.EditPhotoActivity.class);
        // Making the book uploads the photos and opens the book's preview.
        edit.findViewById(R.id.bt_creat_book).performClick();

        AlbumBookPreviewActivity preview = ServerRule.next(AlbumBookPreviewActivity.class);
        Map<String, Object> made;
        synchronized (server.server) {
            // The newest catalogue entry is taken as this book, and the author check guards that
            // choice.
            made = server.server.catalogue("books").get(server.server.catalogue("books").size() - 1);
            assertEquals(uid, made.get("authorId"));
            @SuppressWarnings("unchecked")
            List<String> images = (List<String>) made.get("images");
            assertEquals(2, images.size()); // the uploaded photos
            // Each uploaded photo must exist in the server's storage under its key from "times/"
            // on.
            for (String url : images) assertNotNull(Books.object(server.server, url.substring(url.indexOf("times/"))));
        }
        await(() -> made.get("title").equals(((android.widget.TextView) preview.findViewById(R.id.tv_book_name)).getText().toString()));

        // 分享 → 申请上架: the book under review, as its preview opened again reads it
        ((android.support.v7.widget.Toolbar) preview.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_share, 0);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.xfl_apply_sale).performClick();
        // The apply-for-sale click reports the submitted request in a toast.
        await(() -> "已提交上架申请，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // A new preview built from the same intent loads the book again, so its menu shows the
        // review state stored on the server.
        AlbumBookPreviewActivity again = Robolectric.buildActivity(AlbumBookPreviewActivity.class, preview.getIntent()).setup().get();
        await(() -> made.get("title").equals(((android.widget.TextView) again.findViewById(R.id.tv_book_name)).getText().toString()));
        ((android.support.v7.widget.Toolbar) again.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_share, 0);
        android.widget.TextView sale = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_apply_sale);
        // The sale entry's label must read as the review-begun string.
        assertEquals(app.getString(R.string.review_begin), sale.getText().toString());

        // its edit sheet's 添加内容: the book's photos, to add more
        EditBookDialogFragment options = new EditBookDialogFragment();
        // The edit sheet is shown directly on the new preview, with the queue drained before its
        // entry is clicked.
        options.show(again.getSupportFragmentManager(), "editBookDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        options.getDialog().findViewById(R.id.tv_add_content).performClick();
        // The add-content entry must start the re-edit screen for the book's photos.
        assertNotNull(ServerRule.started(cn.ixbetec.ui.albumbook.photoactivitys.ReEditAlbumImagingActivity.class));
    }

    @Test
    public void thePhotoPreviewTurnedStillHandsBackTheChosenPhoto() {
        // Two photos, one of them chosen: the selection state the preview starts from.
        cn.ixbetec.support.api.models.db.PhotoModel a = new cn.ixbetec.support.api.models.db.PhotoModel(), b = new cn.ixbetec.support.api.models.db.PhotoModel();
        cn.ixbetec.ui.albumbook.photo.PhotoSelection.getInstance().setPhotos(new java.util.ArrayList<>(java.util.Arrays.asList(a, b)));
        // Both lists are set on the shared PhotoSelection instance before the preview is built.
        cn.ixbetec.ui.albumbook.photo.PhotoSelection.getInstance().setChosen(new java.util.ArrayList<>(java.util.Arrays.asList(a)));
        org.robolectric.android.controller.ActivityController<cn.ixbetec.ui.albumbook.photoactivitys.PreviewPictureActivity> preview =
                Robolectric.buildActivity(cn.ixbetec.ui.albumbook.photoactivitys.PreviewPictureActivity.class).setup();
        preview.recreate(); // the device turned
        // Back after the recreate must still return the chosen photo.
        preview.get().onBackPressed();
        // Exactly one photo, the one chosen, comes back in the select_photos extra.
        assertEquals(1, shadowOf(preview.get()).getResultIntent().getParcelableArrayListExtra("select_photos").size());
    }
}
