package cn.ixbetec.ui.calendar;

import static server.ServerRule.next;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.R;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.albumbook.PhotoBookTest;
import cn.ixbetec.ui.book.TimeBookSubjectActivity;
import cn.ixbetec.ui.calendar.bean.CalendarImageChangeObj;
import com.chad.library.adapter.base.BaseQuickAdapter;
import server.Commerce;
import server.ServerRule;

/** Job 21: a desk calendar started from the hub's page opens with its twelve months from the server; the device's photos go on its months and one is changed for the other; finished without the other photos, it asks for them, and is saved when the user saves it as it is, then put in the cart at the price its print options showed. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();


    /** The photos are small for print: 继续提交. */
    private static void goOnWithSmallPhotos(android.support.v4.app.FragmentActivity screen) {
        DialogFragment small = await(() -> (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("judgeFuzzyPhotoDialog."));
        small.getDialog().findViewById(R.id.tv_cancel).performClick();
    }

    @Test
    public void aCalendarFromTheHubShowsItsMonths() throws Exception {
        String uid = server.logIn("13800000099", "secret99", "小历");
        PhotoBookTest.mediaStore(PhotoBookTest.picture("s.jpg", java.awt.Color.ORANGE), PhotoBookTest.picture("w.jpg", java.awt.Color.GRAY));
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
        calendar.findViewById(R.id.btn_upload_image).performClick(); // nothing picked: the editor is not left loading
        shadowOf(calendar).receiveResult(ServerRule.started(cn.ixbetec.ui.activities.PhotoSelectionActivity.class), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("result_select_image_list", new java.util.ArrayList<android.os.Parcelable>()));
        await(() -> calendar.findViewById(R.id.stateView).getVisibility() == View.GONE);
        calendar.findViewById(R.id.btn_upload_image).performClick(); // the device's two photos, on the first months without one
        PhotoBookTest.pickAll(calendar);
        View change = await(() -> { // on to a month with a photo (the pages are laid out anew once it is placed): its 更换 offers the other photo
            if (pod.getCurrentIndex() < 2) calendar.findViewById(R.id.tv_right).performClick();
            return calendar.findViewById(R.id.tv_change_image);
        });
        assertEquals(13, pod.getPageCount()); // laid out anew: the cover once, then the twelve months
        String month = pod.getCurrentPageData().get(0).getContentId();
        String label = ((TextView) calendar.findViewById(R.id.tv_month)).getText().toString();
        change.performClick();
        Intent open = ServerRule.started(ChangeCalendarImageActivity.class);
        ChangeCalendarImageActivity photos = Robolectric.buildActivity(ChangeCalendarImageActivity.class, open).setup().get();
        RecyclerView others = photos.findViewById(R.id.calendar_image_recycler);
        await(() -> others.getChildCount() == 2); // a new photo, or the other month's
        CalendarImageChangeObj offered = (CalendarImageChangeObj) ((BaseQuickAdapter) others.getAdapter()).getItem(1);
        assertEquals(Set.of("1月", "2月"), Set.of(label, offered.getTitle())); // the two photos' months, each under its own name
        String other = offered.getElementModel().getElementContent();
        offered.getElementModel().getImageContentExpand().setImageOrientation(6); // the other photo was taken turned
        others.getChildAt(1).performClick();
        await(() -> others.findViewHolderForAdapterPosition(0)).itemView.performClick(); // then a new photo instead, but none is picked: 完成 asks for one
        shadowOf(photos).receiveResult(ServerRule.started(cn.ixbetec.ui.activities.PhotoSelectionActivity.class), Activity.RESULT_CANCELED, null);
        ((Toolbar) photos.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_complete, 0);
        assertNull(shadowOf(photos).getResultIntent());
        others.getChildAt(1).performClick();
        ((Toolbar) photos.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_complete, 0);
        TFOBookElementModel changed = shadowOf(photos).getResultIntent().getParcelableExtra("element_model");
        assertEquals(other, changed.getElementContent());
        float w = changed.getImageContentExpand().getImageHeight(), h = changed.getImageContentExpand().getImageWidth(); // turned: as shown
        boolean wide = w / h > changed.getElementWidth() / changed.getElementHeight(); // it fills the month's frame, cropped in the middle
        assertEquals(wide ? changed.getElementHeight() / h : changed.getElementWidth() / w, changed.getImageContentExpand().getImageScale(), 1e-4);
        assertEquals(wide ? 0 : -(h - changed.getContentHeight() * w / changed.getElementWidth()) / 2 * changed.getElementWidth() / w, changed.getImageContentExpand().getImageStartPointY(), 1e-3);
        shadowOf(calendar).receiveResult(open, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        await(() -> pod.getCurrentIndex() == 0); // laid out anew from the cover, still once
        assertEquals(13, pod.getPageCount());
        await(() -> pod.getCurrentIndex() == 1 || !calendar.findViewById(R.id.tv_right).performClick()); // January's 添加纪念日: a day of it, 保存
        calendar.findViewById(R.id.btn_add_commemoration).performClick();
        next(CommemorationActivity.class).findViewById(R.id.btn_create_now).performClick();
        UpdateCommemorationActivity day = next(UpdateCommemorationActivity.class);
        ((TextView) day.findViewById(R.id.et_content)).setText("生日");
        shadowOf(day).clickMenuItem(R.id.tv_ok);
        await(() -> pod.getCurrentPageData().get(0).getElementList().stream().anyMatch(e -> "1 / 生日".equals(e.getElementContent()))); // the month marks it

        ((Toolbar) calendar.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_complete, 0);
        DialogFragment unfinished = await(() -> (DialogFragment) calendar.getSupportFragmentManager().findFragmentByTag("savePodModelDialog."));
        assertTrue(((TextView) unfinished.getDialog().findViewById(R.id.tv_message)).getText().toString().contains("还差10张照片"));
        unfinished.getDialog().findViewById(R.id.tv_cancel).performClick(); // 直接保存
        goOnWithSmallPhotos(calendar);
        CalendarPreviewActivity preview = next(CalendarPreviewActivity.class);
        Map<String, Object> saved = server.server.catalogue("books").get(server.server.catalogue("books").size() - 1);
        assertEquals(458, saved.get("bookType"));
        assertEquals(uid, saved.get("authorId"));
        assertEquals("生日", ((Map<?, ?>) ((java.util.List<?>) saved.get("days")).get(0)).get("content")); // kept for the calendar reopened

        await(() -> ((BookPodView) preview.findViewById(R.id.book_pod_view)).getPageCount() >= 12);
        String shown = null; // the month's changed picture, in the saved calendar
        for (TFOBookContentModel sheet : BookModelCache.getInstance().getBookModel().getContentList()) {
            if (month.equals(sheet.getContentId())) shown = sheet.getElementList().get(1).getElementContent();
        }
        assertEquals(other, shown);
        assertTrue(other.contains("times/"));
        preview.findViewById(R.id.tv_print).performClick(); // its print options, then into the cart
        goOnWithSmallPhotos(preview);
        DialogFragment options = await(() -> (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("calendar"));
        await(() -> options.getDialog() != null);
        TextView total = options.getDialog().findViewById(R.id.tv_price);
        await(() -> app.getString(R.string.total_price, 22.5f).equals(total.getText().toString())); // 25 pages at 0.5, colour 10
        options.getDialog().findViewById(R.id.btn_add_to_cart).performClick();
        await(() -> Commerce.of(server.server).list(uid, "cart").size() == 1);
        assertEquals(22.5, Commerce.of(server.server).list(uid, "cart").get(0).get("price")); // the price its cart line shows
    }
}
