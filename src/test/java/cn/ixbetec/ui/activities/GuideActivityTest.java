/*
 * Drives the first-run path from end to end. With firstOpenKey stored as 1, the splash starts
 * GuideActivity for a result. The guide is built from that same intent and swiped through its
 * pages. Its result is then fed back to the splash, which must go on to start MainActivity. The
 * splash and the guide share only the intent and the result passed between them, so the splash's
 * request is captured before the guide is built.
 */
package cn.ixbetec.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.R;
import cn.ixbetec.support.utils.PreferenceUtils;
import server.ServerRule;

/** Job 4: the splash opens the first-run guide, which shows its five pages and returns to it. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void showsItsPagesAndReturns() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putValue(app, PreferenceUtils.firstOpenKey, 1);
        IxbeTecApp.getInstance().initMainProcessComponents();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(GuideActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(102, request.requestCode);
        // Takes the guide's launch off the application's queue of started activities, so the wait
        // at the end reads the splash's next start rather than this one.
        shadowOf(app).getNextStartedActivity();

        // Built from the splash's own intent, so the guide sees exactly the extras the splash put
        // in it.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, request.intent).setup().get();
        assertEquals(5, ((ViewPager) guide.findViewById(R.id.viewPager)).getAdapter().getCount());
        TextView title = guide.findViewById(R.id.title);
        int[] titles = {R.string.guide_title1, R.string.guide_title2, R.string.guide_title3, R.string.guide_title4, R.string.guide_title5};
        View pager = guide.findViewById(R.id.viewPager);
        // Each pass swipes once and checks the title of the page it lands on: page 2 reads
        // titles[1], so four swipes go from page 1 to page 5, and tv_go must be GONE before every
        // swipe.
        for (int page = 2; page <= 5; page++) {
            assertEquals(View.GONE, guide.findViewById(R.id.tv_go).getVisibility());
            long t = SystemClock.uptimeMillis();
            // A down at x=600 and an up at x=300, 100 ms later, make a 300-pixel drag to the left,
            // which the pager takes as a move to the next page.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 300, 0));
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 300, 0));
            assertEquals(guide.getString(titles[page - 1]), title.getText().toString());
        }
        // After the fourth swipe the fifth page shows, and only now is tv_go expected to be
        // visible.
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_go).getVisibility());

        guide.findViewById(R.id.select_icon).performClick();
        guide.findViewById(R.id.tv_go).performClick();
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());

        // Back on the splash, the launch goes on to the main screen.
        shadowOf(splash).receiveResult(request.intent, shadowOf(guide).getResultCode(), shadowOf(guide).getResultIntent());
        assertEquals(MainActivity.class.getName(), await(() -> shadowOf(app).getNextStartedActivity()).getComponent().getClassName());
    }
}
