/*
 * Checks what the scanner does with each kind of code. The scanner is opened from the home
 * screen's scan icon, and a QR code is drawn into a camera preview frame. The app's reaction is
 * then read from the test server, the started intents and the latest toast. openScanner must run
 * first in each test: it logs in, grants the camera permission and sets uid, which later checks
 * compare against. Some tests seed the server with books, uploads or an order before the code is
 * shown, and the code's text decides which path the app takes.
 */
package cn.ixbetec.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.ixbetec.R;
import server.Books;
import server.Publishing;
import server.ServerRule;

/** Job 44: the home screen's scan icon, and a code in front of the camera. */
@RunWith(RobolectricTestRunner.class)
public class ScanZBarActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openScanner; null until then.
     */
    private String uid;

    private ScanZBarActivity openScanner() {
        uid = server.logIn("13800000003", "secret3", "小刚");
        // The camera permission is granted before the main screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The started-intent queue was drained above, so the next intent read is the one this
        // click starts.
        main.findViewById(R.id.iv_scan).performClick();
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanZBarActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner is built from the captured intent, so it gets whatever extras the home
        // screen set.
        return Robolectric.buildActivity(ScanZBarActivity.class, scan).setup().get();
    }

    /** The camera shows a frame holding a QR code of the text (the Y plane of an NV21 frame). */
    private static void showCode(ScanZBarActivity scanner, String text) throws Exception {
        // Runs 300 ms of delayed main-thread work, so the view's camera is open before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // QRCodeView keeps its camera in a private field, which is read here by reflection from
        // the zbarview.
        java.lang.reflect.Field field = QRCodeView.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scanner.findViewById(R.id.zbarview));
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is encoded at the preview's exact size, so each matrix cell maps to one frame
        // pixel.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 is a full-size Y plane followed by a half-size interleaved chroma plane, so the
        // length is width*height*3/2. At 640 by 480 that is 307200 plus 153600, or 460800 bytes.
        // Only the Y plane is filled, and the chroma bytes stay 0.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            // Dark modules get luminance 0 and light ones 255, giving a black-on-white code.
            for (int x = 0; x < size.width; x++) frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
        }
        // Hands the frame to the preview callback the scanner registered, as the camera would.
        shadowOf(camera).invokePreviewCallback(frame);
        // Running the main looper until it is idle lets the result be handled before the test
        // checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTvCodeSignsTheTvIn() throws Exception {
        ScanZBarActivity scanner = openScanner();
        showCode(scanner, "http://m.storyapp.example/itv/login?loginKey=K123");
        // The test waits until the server has bound the login key K123 to the logged-in user.
        await(() -> uid.equals(Publishing.itvLogin(server.server, "K123")));
        assertEquals("ITV端绑定成功", await(ShadowToast::getTextOfLatestToast));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aPrintersCodePrintsAPhonePicture() throws Exception {
        java.io.File picture = cn.ixbetec.ui.albumbook.PhotoBookTest.picture("print.jpg", java.awt.Color.BLUE);
        cn.ixbetec.ui.albumbook.PhotoBookTest.mediaStore(picture);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ScanZBarActivity scanner = openScanner();
        // the phone's pictures as an earlier photo choice indexed them
        cn.ixbetec.ui.albumbook.service.SavePicInfoService.startSavePicInfo(app);
        cn.ixbetec.ui.albumbook.PhotoBookTest.runService(cn.ixbetec.ui.albumbook.service.SavePicInfoService.class);
        await(() -> com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(cn.ixbetec.support.api.models.db.PhotoModel.class).count() == 1);
        // The printerId in this code must reach the print request unchanged.
        showCode(scanner, "http://m.storyapp.example/printer?printerId=P7&size=6x4");
        cn.ixbetec.ui.views.barcodescanner.ScanSelectPicActivity select = ServerRule.next(cn.ixbetec.ui.views.barcodescanner.ScanSelectPicActivity.class);
        android.widget.GridView grid = await(() -> select.findViewById(R.id.phone_pic_grid));
        await(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        SendPrintPicActivity send = ServerRule.next(SendPrintPicActivity.class);
        send.findViewById(R.id.btnSend).performClick();
        await(send::isFinishing);
        java.util.Map<String, Object> print = Publishing.prints(server.server).get(0);
        assertEquals("P7", print.get("printerId"));
        assertEquals(uid, print.get("userId"));
        // The print record's pic value is the object key on the server, and the stored object must
        // equal the picture byte for byte.
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(picture.toPath()), Books.object(server.server, (String) print.get("pic"))));
    }

    /** A book's publish code opens its preview, another link the web page, plain text is shown. */
    @Test
    public void otherCodesGoWhereTheCodeSendsThem() throws Exception {
        ScanZBarActivity scanner = openScanner();
        showCode(scanner, "http://m.storyapp.example/book?publish=1&id=b3&type=0");
        // A publish code with id b3 starts the pages screen with info_id b3.
        Intent pod = ServerRule.started(cn.ixbetec.ui.pod.PodActivity.class);
        assertEquals("b3", pod.getStringExtra("info_id"));
        // Each later code goes to a new scanner built from the first scanner's intent, so every
        // code is the first one its scanner sees.
        showCode(Robolectric.buildActivity(ScanZBarActivity.class, scanner.getIntent()).setup().get(), "http://m.storyapp.example/activity/5.html");
        assertEquals("http://m.storyapp.example/activity/5.html", ServerRule.started(WebViewActivity.class).getStringExtra("webview_url"));
        showCode(Robolectric.buildActivity(ScanZBarActivity.class, scanner.getIntent()).setup().get(), "IXBETEC-1234");
        // Text that is not a link is shown back in a toast after a fixed prefix.
        assertEquals("识别结果:IXBETEC-1234", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTvPrintCodeOpensTheUsersTimeBook() throws Exception {
        ScanZBarActivity scanner = openScanner();
        synchronized (server.server) {
            // The book must be owned by uid, because the code's second field is compared with the
            // logged-in user.
            server.server.catalogue("books").add(new java.util.LinkedHashMap<>(java.util.Map.of("bookId", "700010", "title", "小刚的时光书", "authorId", uid, "bookType", 0, "date", System.currentTimeMillis())));
        }
        // The code joins tvOrderRequest, the user id, the book id and two numbers with &. Here the
        // user id matches, so the user's time books open. anotherUsersBookCannotBePrinted passes
        // 99999 instead and gets a refusal toast.
        showCode(scanner, "tvOrderRequest&" + uid + "&700010&0&2");
        MineTimeBookActivity books = ServerRule.next(MineTimeBookActivity.class);
        await(() -> cn.ixbetec.ui.myworks.MyWorksTest.shows(books.getWindow().getDecorView(), "小刚的时光书"));
    }

    /** A printed calendar's code names its order: the AR viewer opens on the cover and video of the calendar in it. */
    @Test
    public void aPrintedCalendarsCodeOpensItsAr() throws Exception {
        ScanZBarActivity scanner = openScanner();
        // Both files are uploaded under magic/, the keys that the book's extra JSON points at.
        for (String name : new String[]{"ar.jpg", "ar.mp4"}) { // uploaded as the magic calendar's editor uploads them
            java.io.File file = new java.io.File(app.getCacheDir(), name);
            java.nio.file.Files.write(file.toPath(), new byte[]{1});
            cn.ixbetec.support.oss.OssUploader.getInstance(app).upload("magic/" + name, file.getPath());
        }
        synchronized (server.server) {
            // bookType 234 carries an extra JSON with img_url and video_url. id is a Long, while
            // bookId is a String.
            server.server.catalogue("books").add(new java.util.LinkedHashMap<>(java.util.Map.of("id", 9236L, "bookId", "9236", "authorId", uid, "bookType", 234,
                    "extra", "{\"img_url\":\"http://img1.photos.example/magic/ar.jpg\",\"video_url\":\"http://img1.photos.example/magic/ar.mp4\"}")));
        }
        // An order is created for the book through the app's own API service, blocking until it
        // returns, so the code carries a real order id.
        String order = cn.ixbetec.api.NetworkManager.getInstance().getService().addOrderByData("[{\"bookId\":\"9236\"}]").toBlocking().first().getOrderId();
        showCode(scanner, "http://m.photobook.example/calendar/pod?orderId=" + order);
        ServerRule.next(cn.ixbetec.ui.calendar.magic.CalendarARActivity.class);
    }

    /** A calendar whose AR cover is not on the image host: the viewer is not opened on the host's error answer. */
    @Test
    public void aPrintedCalendarsMissingCoverOpensNoAr() throws Exception {
        ScanZBarActivity scanner = openScanner();
        java.io.File video = new java.io.File(app.getCacheDir(), "ar.mp4");
        java.nio.file.Files.write(video.toPath(), new byte[]{1});
        // Only the video is stored. img_url names gone.jpg, which was never uploaded, so the image
        // host answers with an error.
        cn.ixbetec.support.oss.OssUploader.getInstance(app).upload("magic/ar.mp4", video.getPath()); // the video only
        synchronized (server.server) {
            server.server.catalogue("books").add(new java.util.LinkedHashMap<>(java.util.Map.of("id", 9237L, "bookId", "9237", "authorId", uid, "bookType", 234,
                    "extra", "{\"img_url\":\"http://img1.photos.example/magic/gone.jpg\",\"video_url\":\"http://img1.photos.example/magic/ar.mp4\"}")));
        }
        String order = cn.ixbetec.api.NetworkManager.getInstance().getService().addOrderByData("[{\"bookId\":\"9237\"}]").toBlocking().first().getOrderId();
        showCode(scanner, "http://m.photobook.example/calendar/pod?orderId=" + order);
        await(() -> "AR素材加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // A null next intent shows that no viewer or other screen was started.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anotherUsersBookCannotBePrinted() throws Exception {
        ScanZBarActivity scanner = openScanner();
        // Owner id 99999 differs from the logged-in uid, and the refusal toast is already there
        // when read, with no wait.
        showCode(scanner, "tvOrderRequest&99999&b1&1&2");
        assertEquals("很抱歉，您不能打印别人的书", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoWrittenBeforeOkIsHandedBackOnOk() {
        ScanZBarActivity scanner = openScanner();
        // Request code 7 is passed to ScanActivity.start. Building that screen starts the camera
        // screen, whose intent is taken next.
        ScanActivity.start(scanner, 7);
        Robolectric.buildActivity(ScanActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ScanCameraActivity shot = Robolectric.buildActivity(ScanCameraActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // refresh alone does not finish the screen; the result comes back only when OK is tapped,
        // as RESULT_OK.
        shot.refresh(); // the camera's word that the photo is written, before OK is tapped
        assertTrue(!shot.isFinishing());
        shot.findViewById(R.id.btnOk).performClick();
        assertTrue(shot.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(shot).getResultCode());
    }

    @Test
    public void theScanGuideAndTheCameraOpen() {
        ScanZBarActivity scanner = openScanner();
        // clickHow accepts a null view and starts the guide screen.
        scanner.clickHow(null);
        Robolectric.buildActivity(ScanGuideActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ScanActivity.start(scanner, 7);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanCameraActivity.class.getName(), camera.getComponent().getClassName());
        ScanCameraActivity shot = Robolectric.buildActivity(ScanCameraActivity.class, camera).setup().get();
        // isShown checks visibility up the whole view tree, so the take-picture button must really
        // be on screen.
        assertTrue(shot.findViewById(R.id.btnTakeImage).isShown());
    }
}
