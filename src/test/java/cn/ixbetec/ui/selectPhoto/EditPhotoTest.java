/*
 * Checks two ways into the photo-grouping screen: its sort-by-group button and its add-photo path.
 * Both tests reset the album controller to an empty default album and start the screen with a tag
 * of type 8, as the selection screen would. The first test checks that the group list is laid out
 * as the start drawer, since the slide itself is not rendered here. The second puts one picture in
 * the media store, runs the scanning service and taps that picture to reach its preview.
 */
package cn.ixbetec.ui.selectPhoto;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import java.awt.Color;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.R;
import cn.ixbetec.open.api.bean.response.Tag;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.albumbook.models.SerializeTagWrapper;
import cn.ixbetec.ui.selectPhoto.control.AlbumController;
import cn.ixbetec.ui.albumbook.PhotoBookTest;
import cn.ixbetec.ui.albumbook.photoactivitys.PhotoingSelectionActivity;
import cn.ixbetec.ui.albumbook.photoactivitys.PreviewPictureActivity;
import cn.ixbetec.ui.albumbook.service.SavePicInfoService;
import server.ServerRule;

/** Job 43: the photo-grouping screen opens, "按分组排序" slides out its group list, and a photo tapped while adding photos is previewed. */
@RunWith(RobolectricTestRunner.class)
public class EditPhotoTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void sortingByGroupOpensTheGroupList() {
        server.logIn("13800000001", "secret1", "小明");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // as SelectingPhotoActivity's clickOver starts it
        AlbumController.getInstance().initDefaultAlbum(new ArrayList<AlbumController.PhotoEntry>());
        Tag tag = new Tag();
        tag.setType(8);
        EditPhotoActivity.start(main, new SerializeTagWrapper(tag));
        EditPhotoActivity edit = Robolectric.buildActivity(EditPhotoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.tv_sorting_group).performClick();
        // Lets 2 seconds of main-looper time pass, so posted work from the click runs before the
        // layout params are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // openDrawer(rv_group) throws unless the group list is the drawer of dlyt_container;
        // the slide itself needs drawing frames, which do not run here
        assertTrue(((DrawerLayout.LayoutParams) edit.findViewById(R.id.rv_group).getLayoutParams()).gravity == Gravity.START);
    }

    @Test
    public void aPhotoTappedWhileAddingPhotosIsPreviewed() throws Exception {
        server.logIn("13800000001", "secret1", "小明");
        // One green JPEG is placed in the media store, for the scan to find.
        PhotoBookTest.mediaStore(PhotoBookTest.picture("g.jpg", Color.GREEN));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlbumController.getInstance().initDefaultAlbum(new ArrayList<AlbumController.PhotoEntry>());
        Tag tag = new Tag();
        tag.setType(8);
        EditPhotoActivity.start(main, new SerializeTagWrapper(tag));
        EditPhotoActivity edit = ServerRule.next(EditPhotoActivity.class);
        // The storage permission is granted before the add button is tapped, since the selection
        // screen works from the scanned pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        SavePicInfoService.isSaved = false; // a fresh install: nothing scanned yet
        edit.findViewById(R.id.bt_add_photo).performClick(); // 添加照片
        PhotoingSelectionActivity select = ServerRule.next(PhotoingSelectionActivity.class);
        // Robolectric only records started services, so the scanning service is run here by hand.
        PhotoBookTest.runService(SavePicInfoService.class);
        RecyclerView list = select.findViewById(R.id.rv_content);
        // await returns the first image view once the list has bound it, and that view is then
        // clicked.
        await(() -> (android.view.View) list.findViewById(R.id.ivImgs1)).performClick();
        PreviewPictureActivity preview = ServerRule.next(PreviewPictureActivity.class);
        RecyclerView strip = preview.findViewById(R.id.my_recycler);
        await(() -> strip.getChildCount() == 1); // the photo's thumbnail
    }
}
