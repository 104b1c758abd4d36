package cn.ixbetec.ui.calendar;

import static server.ServerRule.next;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.R;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.ui.activities.MainActivity;
import server.ServerRule;

/** Job 21, the magic calendar: from its introduction to a new magic calendar of the server, which asks for its photos. */
@RunWith(RobolectricTestRunner.class)
public class MagicCalendarTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();


    @Test
    public void aMagicCalendarFromItsIntroductionAsksForItsPhotos() {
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
        await(() -> calendar.getSupportFragmentManager().findFragmentByTag("upload.")); // it asks for the photos
    }
}
