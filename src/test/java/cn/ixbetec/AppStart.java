package cn.ixbetec;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cn.ixbetec.ui.activities.GuideActivity;
import cn.ixbetec.ui.activities.MainActivity;
import server.ServerRule;

/**
 * "Start the app" as a fresh install: the server stand-in runs on a loopback port, the manifest's
 * LAUNCHER activity starts under Robolectric, and each screen it shows is written to
 * target/screenshots/NN-Screen.png: the agreement dialog, which it agrees to, then each activity
 * the app starts next (the guide page by page, which it goes through), until MainActivity.
 * Run: mvn -q test -Dtest=AppStart [-Dqualifiers=w411dp-h891dp-xxhdpi]
 * (Not named *Test, so the plain `mvn test` run leaves it out.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Rule
    public final ServerRule server = new ServerRule();
    private int shots;

    @Test
    public void start() throws Exception {
        String qualifiers = System.getProperty("qualifiers");
        if (qualifiers != null && !qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers(qualifiers);

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no LAUNCHER activity in the manifest", launch);
        Activity splash = show(launch);
        Dialog agreement = ShadowDialog.getLatestDialog();
        shot(splash, agreement, "agreement");
        agreement.findViewById(R.id.dialog_positive_button).performClick();

        Activity screen = splash;
        while (!(screen instanceof MainActivity)) {
            Intent next = await(() -> shadowOf(app).getNextStartedActivity());
            Activity from = screen;
            screen = show(next);
            shot(screen, null, screen.getClass().getSimpleName());
            if (screen instanceof GuideActivity) {
                goThroughGuide(screen);
                shadowOf(from).receiveResult(next, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            }
        }
    }

    /** Swipes through the guide's pages, ticks the agreement and taps "go" on the last page. */
    private void goThroughGuide(Activity guide) throws Exception {
        View pager = guide.findViewById(R.id.viewPager);
        for (int page = 2; page <= 5; page++) {
            long t = SystemClock.uptimeMillis();
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 300, 0));
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 300, 0));
            settle();
            shot(guide, null, "GuideActivity-" + page);
        }
        guide.findViewById(R.id.select_icon).performClick();
        guide.findViewById(R.id.tv_go).performClick();
        assertTrue("the guide did not finish", guide.isFinishing());
    }

    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the screen's calls to the server come back and be shown. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Draws the activity's window, and a dialog over it dimmed as a device shows it, to a PNG. */
    private void shot(Activity activity, Dialog dialog, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"),
                String.format("%02d-%s.png", ++shots, name));
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("Showed " + activity.getClass().getName() + (dialog != null ? " with a dialog" : "")
                + ", screenshot " + root.getWidth() + "x" + root.getHeight() + ": " + out.getAbsolutePath());
    }
}
