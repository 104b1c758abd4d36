/*
 * Signs in, opens DeskCalendarActivity and waits for its empty-shelf view. It then builds
 * MakeCalendarActivity from the intent the make button fires and presses complete with no pictures
 * chosen. The editor must show the toast asking for a picture on every page and stay open.
 */
package cn.ixbetec.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ixbetec.R;
import server.ServerRule;

/** Job 21, the desk calendar: the user's list is empty at first; a calendar without a picture on every page is not saved. */
@RunWith(RobolectricTestRunner.class)
public class DeskCalendarTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aCalendarWithoutItsPicturesIsNotSaved() {
        server.logIn("13800000006", "secret6", "小台");
        while (shadowOf(app).getNextStartedActivity() != null) ; // the login's
        DeskCalendarActivity desk = Robolectric.buildActivity(DeskCalendarActivity.class).setup().get();
        await(() -> desk.findViewById(R.id.bookshelf_nodata).getVisibility() == View.VISIBLE);
        desk.findViewById(R.id.btn_make_calendar_now).performClick();
        Intent make = shadowOf(app).getNextStartedActivity();
        // Robolectric only records started intents, so the recorded intent is built into a real
        // MakeCalendarActivity here.
        MakeCalendarActivity editor = Robolectric.buildActivity(MakeCalendarActivity.class, make).setup().get();
        shadowOf(editor).clickMenuItem(R.id.action_complete);
        // Idling runs the complete handling so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请给每一页选择照片", ShadowToast.getTextOfLatestToast());
        assertTrue(!editor.isFinishing());
    }
}
