/*
 * Drives the magic calendar screens under Robolectric against the fake server that ServerRule
 * provides, with each test logging in first and then starting from MainActivity. The first test
 * goes from the introduction to a new calendar editor. It fakes the device's media store and video
 * decoder, then walks through choosing, cutting and covering a video until the calendar's cover
 * button shows its edit label. The second test uploads a cover and a video, adds a book pointing
 * at them to the server's catalogue, and scans the book's code to open the AR viewer. The helper
 * `frames` must run for a file before any screen reads that file's length or frames.
 */
package cn.ixbetec.ui.calendar;

import static server.ServerRule.next;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import android.widget.FrameLayout;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import cn.ixbetec.R;
import cn.ixbetec.support.oss.OssUploader;
import cn.ixbetec.ui.activities.ScanZBarActivity;
import cn.ixbetec.ui.calendar.magic.CalendarARActivity;
import cn.ixbetec.ui.calendar.magic.EditVideoActivity;
import cn.ixbetec.ui.calendar.magic.EditVideoCoverActivity;
import cn.ixbetec.ui.calendar.magic.SelectVideoActivity;
import cn.ixbetec.ui.calendar.magic.SelectVideoScreenshotActivity;
import cn.ixbetec.ui.calendar.magic.video.LoadVideoService;
import cn.ixbetec.ui.calendar.magic.easyar.GLView;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.ui.activities.MainActivity;
import server.ServerRule;

/** Job 21, the magic calendar: from its introduction to a new magic calendar of the server, which asks for its photos and takes a video of the device and its cover; its code opens the AR viewer. */
@RunWith(RobolectricTestRunner.class)
public class MagicCalendarTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();


    @Test
    public void aMagicCalendarFromItsIntroductionTakesAVideoAndItsCover() throws Exception {
        server.logIn("13800000235", "secret235", "小魔");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ; // those the login started
        MagicCalendarIntroduceActivity.start(main, true);
        MagicCalendarIntroduceActivity intro = next(MagicCalendarIntroduceActivity.class);
        intro.findViewById(R.id.btn_start).performClick();
        DialogFragment create = await(() -> (DialogFragment) intro.getSupportFragmentManager().findFragmentByTag("jumpToMagicCalendar"));
        create.getView().findViewById(R.id.btn_create_now).performClick();

        CalendarActivity calendar = next(CalendarActivity.class);
        BookPodView pod = calendar.findViewById(R.id.book_pod_view);
        await(() -> pod.getPageCount() >= 12);
        // The upload dialog appears only after the pages have loaded. Dismissing it leaves the
        // editor on its cover, where the video slot is shown.
        DialogFragment upload = await(() -> (DialogFragment) calendar.getSupportFragmentManager().findFragmentByTag("upload.")); // it asks for the photos
        upload.getView().findViewById(R.id.tv_cancel).performClick(); // 稍后添加: the cover shows its video's slot

        File video = new File(app.getExternalFilesDir(null), "clip.mp4"); // a two-second video on the device
        Files.copy(getClass().getResourceAsStream("clip.mp4"), video.toPath());
        // The provider answers every query, whatever its uri, selection or order, with the same
        // single row. That way any MediaStore video lookup finds the copied clip. add(name, value)
        // fills only the columns that the query asked for.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                MatrixCursor c = new MatrixCursor(columns);
                c.newRow().add(MediaStore.Video.Media.DISPLAY_NAME, "clip").add(MediaStore.Video.Media.DATA, video.getPath()).add(MediaStore.Video.Media.DURATION, 2000L);
                return c;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        // Registers ten frames over 2000 ms for the original file. The edit screen's thumbnail
        // strip is then expected to hold ten items.
        frames(video.getPath(), 10, 2000);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Waits for the video slot to be laid out with a width before its button is clicked.
        await(() -> calendar.findViewById(R.id.video_view) != null && calendar.findViewById(R.id.video_view).getWidth() > 0);
        calendar.findViewById(R.id.btn_magic_cover).performClick();
        SelectVideoActivity select = next(SelectVideoActivity.class);
        // Robolectric only records started services, so the intent SelectVideoActivity sent is run
        // here by hand. That fills the grid with the media-store row.
        Robolectric.buildIntentService(LoadVideoService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        GridView grid = select.findViewById(R.id.gv_video);
        await(() -> grid.getAdapter().getCount() == 2); // the camera, then the video
        // With no video chosen yet, the next step only shows a toast and starts nothing.
        shadowOf(select).clickMenuItem(R.id.action_nextstep); // nothing chosen yet
        assertEquals("请先选择视频", ShadowToast.getTextOfLatestToast());
        // Position 1 is the video, since position 0 holds the camera entry. The item view is built
        // from the adapter so its cover view can be clicked.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv_cover).performClick();
        shadowOf(select).clickMenuItem(R.id.action_nextstep);

        EditVideoActivity edit = next(EditVideoActivity.class);
        await(() -> ((RecyclerView) edit.findViewById(R.id.rv_thumb)).getAdapter().getItemCount() == 10);
        shadowOf(edit).clickMenuItem(R.id.action_nextstep); // cut to the whole two seconds
        // The cut clip is handed to the next screen as a File extra. The activity is then built
        // from that intent.
        Intent cover = await(() -> shadowOf(app).getNextStartedActivity());
        File clip = (File) cover.getSerializableExtra("video_file");
        // The cut file itself is parsed, so the check depends on the written MP4 and not on the
        // decoder stubs.
        assertEquals(20, MovieCreator.build(clip.getPath()).getTracks().get(0).getSamples().size());
        // The cut clip is a new path, so its frames are registered separately. Twenty frames match
        // the twenty screenshots awaited below.
        frames(clip.getPath(), 20, 2000);
        EditVideoCoverActivity coverEditor = Robolectric.buildActivity(EditVideoCoverActivity.class, cover).setup().get();
        coverEditor.findViewById(R.id.tv_select_screenshot).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        SelectVideoScreenshotActivity screenshots = Robolectric.buildActivity(SelectVideoScreenshotActivity.class, pick).setup().get();
        RecyclerView shots = screenshots.findViewById(R.id.rv_screenshot);
        await(() -> shots.getAdapter() != null && shots.getAdapter().getItemCount() == 20);
        shadowOf(screenshots).clickMenuItem(R.id.action_confirm);
        // The screenshot picker's result is handed back to the cover editor by hand, because these
        // activities were built directly and not started by each other.
        shadowOf(coverEditor).receiveResult(pick, Activity.RESULT_OK, shadowOf(screenshots).getResultIntent());
        shadowOf(coverEditor).clickMenuItem(R.id.action_complete); // the cover, with the video, back to the calendar
        // Completing finishes the cover editor along with the earlier selection and cutting
        // screens, so the calendar is on top again.
        assertTrue(coverEditor.isFinishing() && select.isFinishing() && edit.isFinishing());
        await(() -> "编辑封面".equals(((TextView) calendar.findViewById(R.id.btn_magic_cover)).getText().toString()));
    }

    /** The device's decoder knows the video: its length (ms) and a frame at each time the app asks for. */
    private static void frames(String path, int count, int millis) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        Bitmap frame = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < count; i++) {
            // Times are in microseconds. For 2000 ms and 10 frames, i = 3 gives 2000 * 1000 / 10 *
            // 3 = 600000.
            ShadowMediaMetadataRetriever.addFrame(path, millis * 1000L / count * i, frame); // the app's own times
            // Here millis / count is integer division before the scaling. With 2000 and 10 this
            // gives the same 600000 key. With 2000 and 3 it would give 666000 per step where the
            // line above gives 666666, so both keys are registered.
            ShadowMediaMetadataRetriever.addFrame(path, (long) (millis / count * i / 1000f * 1_000_000), frame); // and as ffmpeg's seconds
        }
    }

    @Test
    public void aMagicCalendarsCodeOpensTheArViewerWhoseEngineDoesNotStart() throws Exception {
        String uid = server.logIn("13800000236", "secret236", "小镜");
        File cover = new File(app.getCacheDir(), "ar_cover.jpg"), video = new File(app.getCacheDir(), "ar_video.mp4");
        // The files only need some content for the uploader to store.
        Files.write(cover.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Files.write(video.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        // The uploaded keys match the paths in the book's extra JSON below.
        OssUploader.getInstance(app).upload("magic/cover.jpg", cover.getPath()); // the calendar's cover and video, as the app uploads them
        OssUploader.getInstance(app).upload("magic/video.mp4", video.getPath());
        // The book is added while holding the server object's lock, so it does not interleave with
        // other code that synchronizes on that object.
        synchronized (server.server) {
            // The id 9236 is the one the scanned URL carries. The extra field points the AR viewer
            // at the cover and video that were just uploaded.
            Map<String, Object> book = new LinkedHashMap<>(Map.of("id", 9236L, "bookId", "9236", "authorId", uid, "ixbetecType", 6, "bookType", 234,
                    "extra", "{\"img_url\":\"http://img1.photos.example/magic/cover.jpg\",\"video_url\":\"http://img1.photos.example/magic/video.mp4\"}"));
            server.server.catalogue("books").add(book);
        }
        // With camera permission already granted, the scanner and AR screens can open without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ; // those the login started
        main.findViewById(R.id.iv_scan).performClick();
        ScanZBarActivity scanner = next(ScanZBarActivity.class);
        // The decoded text is delivered straight to the scanner's success callback, with no camera
        // frames involved.
        scanner.onScanQRCodeSuccess("http://m.photobook.example/calendar/9236/pod"); // the code printed on the calendar

        CalendarARActivity ar = next(CalendarARActivity.class);
        FrameLayout root = ar.findViewById(R.id.fl_ar_root); // the engine does not start: its view stays black, tracking nothing
        assertTrue(root.getChildCount() == 1 && root.getChildAt(0) instanceof GLView && root.isShown());
        ar.findViewById(R.id.iv_back).performClick();
        assertTrue(ar.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the frame is over
    }
}
