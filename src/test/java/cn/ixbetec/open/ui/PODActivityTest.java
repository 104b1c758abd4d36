package cn.ixbetec.open.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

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
    public void aRefusedAuthorizationLeavesTheScreenOpen() {
        PreferenceUtils.putValue(RuntimeEnvironment.getApplication(), PreferenceUtils.firstOpenKey, 1);
        IxbeTecApp.getInstance().initMainProcessComponents();
        PODActivity activity = open();
        for (int i = 0; i < 100; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertFalse(activity.isFinishing());
        assertEquals(0, activity.bookPodView.getPageCount());
    }
}
