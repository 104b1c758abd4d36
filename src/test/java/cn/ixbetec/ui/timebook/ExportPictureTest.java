/*
 * Tests the export screens that render a book or a moment as one picture and save it as a JPEG in
 * the DCIM/Camera folder of external storage. The book export is reached through its launch
 * method, and the moment export through the moment detail's menu. Both share savesOnePicture,
 * which taps save and waits for exactly one non-empty file and then the success toast. The third
 * test leaves the camera folder absent and expects the failure toast instead.
 */
package cn.ixbetec.ui.timebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.R;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.myworks.MyWorksTest;
import server.ServerRule;
import server.Social;

/** Job 16: a book's "保存图片" exports its picture into the public pictures folder. */
@RunWith(RobolectricTestRunner.class)
public class ExportPictureTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void savesTheBookPictureToTheAlbum() {
        Application app = RuntimeEnvironment.getApplication();
        server.logIn("13800000001", "secret1", "小明");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // as the book sheet's share logo "保存图片" starts it
        ExportPictureActivity.launch(main, "我的照片书《小明的书》", "分秒成书", "http://img1.photos.example/cover.jpg",
                "小明", System.currentTimeMillis(), "http://m.album.example/photobook/1/pod", 3, "照片书");
        // launch only issues the intent; the export screen is built from it on the next line.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ExportPictureActivity export = Robolectric.buildActivity(ExportPictureActivity.class, intent).setup().get();
        assertEquals("作者：小明", ((android.widget.TextView) export.findViewById(R.id.tv_auther)).getText().toString());
        savesOnePicture(export);
    }

    /** A phone without a camera folder: the picture cannot be written there, and the user is told so. */
    @Test
    public void aBookPictureThatCannotBeWrittenIsNotReportedSaved() {
        Application app = RuntimeEnvironment.getApplication();
        server.logIn("13800000001", "secret1", "小明");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExportPictureActivity.launch(main, "我的照片书《小明的书》", "分秒成书", "http://img1.photos.example/cover.jpg",
                "小明", System.currentTimeMillis(), "http://m.album.example/photobook/1/pod", 3, "照片书");
        ExportPictureActivity export = Robolectric.buildActivity(ExportPictureActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Unlike savesOnePicture, this test never creates DCIM/Camera, so the folder is confirmed
        // absent before save is tapped.
        assertFalse(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera").exists());
        export.findViewById(R.id.tv_save).performClick();
        await(() -> "图片保存失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void savesAMomentsPictureFromItsDetail() {
        Application app = RuntimeEnvironment.getApplication();
        server.logIn("13800000001", "secret1", "小明");
        Social social = Social.of(server.server);
        // A second user with one moment titled "周末" is made on the server, and the returned id
        // opens the detail screen.
        String timeId = social.addMoment(social.addUser("13900000002", "小红"), "周末", "去公园散步了", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        cn.ixbetec.ui.times.timedetail.TimeDetailActivity.launchWithId(main, timeId); // as a moment's card opens it
        cn.ixbetec.ui.times.timedetail.TimeDetailActivity detail = ServerRule.next(cn.ixbetec.ui.times.timedetail.TimeDetailActivity.class);
        android.support.v7.widget.RecyclerView items = detail.findViewById(R.id.pull_refresh_list);
        // The export menu item is clicked only after the detail has loaded at least one item.
        await(() -> items.getAdapter().getItemCount() > 0);
        shadowOf(detail).clickMenuItem(R.id.time_detail_export); // 保存图片

        ExportDetailPictureActivity export = ServerRule.next(ExportDetailPictureActivity.class);
        // Waits until the moment's title is shown somewhere under the export screen's decor view.
        await(() -> MyWorksTest.shows(export.getWindow().getDecorView(), "周末"));
        savesOnePicture(export);
    }

    /** Taps save on the export screen: one picture is then in the camera folder, and the saving thread is done. */
    private static void savesOnePicture(android.app.Activity export) {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        // mkdirs creates the folder when it is missing; the failure test leaves it out to make
        // saving fail.
        dir.mkdirs();
        export.findViewById(R.id.tv_save).performClick();
        await(() -> {
            // Only .jpg names are counted. listFiles returns null if the folder cannot be read,
            // which the check treats as not yet saved.
            File[] files = dir.listFiles((d, n) -> n.endsWith(".jpg"));
            return files != null && files.length == 1 && files[0].length() > 0;
        });
        await(() -> "图片保存成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())); // the saving thread is done
    }
}
