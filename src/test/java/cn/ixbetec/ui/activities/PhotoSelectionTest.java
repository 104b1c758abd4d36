/*
 * Covers PhotoSelectionActivity as started for a caller, and PhotoViewerActivity across a
 * rotation. The first test puts two pictures in the media store and runs SavePicInfoService to
 * scan them. It then checks that tv_done with nothing chosen only toasts, that select-all returns
 * both pictures to the caller, and that the scanned photo was given a city. The second test seeds
 * the PhotoSelection singleton, which holds the photos and the choice shared by the album and the
 * viewer, so the viewer rebuilds from it after recreate.
 */
package cn.ixbetec.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.R;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.api.models.db.PhotoModel_Table;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.ui.albumbook.PhotoBookTest;
import cn.ixbetec.ui.albumbook.photo.PhotoSelection;
import cn.ixbetec.ui.albumbook.service.SavePicInfoService;
import server.ServerRule;

/** Job 43: choosing photos for a caller (here a desk calendar's page), with their places. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSelectionTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void returnsTheChosenPhotosAndPlacesThem() throws Exception {
        PreferenceUtils.putValue(app, PreferenceUtils.firstOpenKey, 1);
        IxbeTecApp.getInstance().initMainProcessComponents();
        PhotoBookTest.mediaStore(PhotoBookTest.picture("c.jpg", Color.GREEN), PhotoBookTest.picture("d.jpg", Color.YELLOW));
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        SavePicInfoService.isSaved = false; // a fresh install: nothing scanned yet

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoSelectionActivity.start(caller, "选择台历照片", new ArrayList<>(), 13, true, 145, false, true);
        // The selection screen is built from the intent the caller started, so it sees exactly the
        // extras that start put there.
        PhotoSelectionActivity select = Robolectric.buildActivity(PhotoSelectionActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The scan runs after the screen is set up, and the wait below holds until the list has an
        // adapter and its cbAllSel header.
        PhotoBookTest.runService(SavePicInfoService.class);
        RecyclerView list = select.findViewById(R.id.rv_content);
        await(() -> list.getAdapter() != null && list.findViewById(R.id.cbAllSel) != null);

        select.findViewById(R.id.tv_done).performClick(); // nothing chosen yet
        shadowOf(Looper.getMainLooper()).idle();
        // Without a choice, the click only toasts 请选择图片 and the screen stays open.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());

        list.findViewById(R.id.cbAllSel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.tv_done).performClick();
        assertTrue(select.isFinishing());
        // Both media-store pictures come back in result_select_image_list.
        assertEquals(2, shadowOf(select).getResultIntent().getParcelableArrayListExtra("result_select_image_list").size());
        // the picture taken in Beijing was placed through fastBook/geocode
        assertEquals("北京市", SQLite.select().from(PhotoModel.class).where(PhotoModel_Table.photo_id.eq("1")).querySingle().getCity());
    }

    @Test
    public void theViewerKeepsItsPhotosAcrossARotation() {
        PhotoModel first = new PhotoModel(), second = new PhotoModel();
        first.setPhotoId("1");
        second.setPhotoId("2");
        // as the album's clickPhotoView fills it
        PhotoSelection.getInstance().setPhotos(new ArrayList<>(Arrays.asList(first, second)));
        PhotoSelection.getInstance().setChosen(new ArrayList<>(Arrays.asList(second)));
        Intent intent = new Intent(app, PhotoViewerActivity.class).putExtra("data_index", 1).putExtra("max_count", 9);
        org.robolectric.android.controller.ActivityController<PhotoViewerActivity> viewer =
                Robolectric.buildActivity(PhotoViewerActivity.class, intent).setup();
        viewer.recreate(); // the device is turned
        // data_index 1 is the second photo, the one in the chosen list, so after recreate the
        // pager still holds both photos and cbSel is checked.
        assertEquals(2, viewer.get().viewPager.getAdapter().getCount());
        assertTrue(viewer.get().cbSel.isChecked());
    }
}
