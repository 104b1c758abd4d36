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
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.R;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.book.TimeBookSubjectActivity;
import server.Commerce;
import server.ServerRule;

/** Job 21: a desk calendar started from the hub's page opens with its twelve months from the server; finished without photos, it asks for them, and is saved when the user saves it as it is, then put in the cart. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();


    @Test
    public void aCalendarFromTheHubShowsItsMonths() {
        String uid = server.logIn("13800000099", "secret99", "小历");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ; // those the login started
        TimeBookSubjectActivity.start(main, 99);
        TimeBookSubjectActivity hub = next(TimeBookSubjectActivity.class);
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) hub.findViewById(R.id.webView)).getView(); // the X5 view's system WebView
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://m.photobook.example/indexDesc/calendar#jumpToNormalCalendar");
        DialogFragment create = await(() -> (DialogFragment) hub.getSupportFragmentManager().findFragmentByTag("jumpToNormalCalendar"));
        create.getView().findViewById(R.id.btn_create_now).performClick();

        CalendarActivity2024 calendar = next(CalendarActivity2024.class);
        BookPodView pod = calendar.findViewById(R.id.book_pod_view);
        await(() -> pod.getPageCount() >= 12);

        ((Toolbar) calendar.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_complete, 0);
        DialogFragment unfinished = await(() -> (DialogFragment) calendar.getSupportFragmentManager().findFragmentByTag("savePodModelDialog."));
        assertTrue(((TextView) unfinished.getDialog().findViewById(R.id.tv_message)).getText().toString().contains("还差12张照片"));
        unfinished.getDialog().findViewById(R.id.tv_cancel).performClick(); // 直接保存
        CalendarPreviewActivity preview = next(CalendarPreviewActivity.class);
        Map<String, Object> saved = server.server.catalogue("books").get(server.server.catalogue("books").size() - 1);
        assertEquals(458, saved.get("bookType"));
        assertEquals(uid, saved.get("authorId"));

        await(() -> ((BookPodView) preview.findViewById(R.id.book_pod_view)).getPageCount() >= 12);
        preview.findViewById(R.id.tv_print).performClick(); // its print options, then into the cart
        DialogFragment options = await(() -> (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("calendar"));
        await(() -> options.getDialog() != null);
        options.getDialog().findViewById(R.id.btn_add_to_cart).performClick();
        await(() -> Commerce.of(server.server).list(uid, "cart").size() == 1);
    }
}
