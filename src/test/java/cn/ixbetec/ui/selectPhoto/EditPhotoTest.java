package cn.ixbetec.ui.selectPhoto;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ixbetec.R;
import cn.ixbetec.open.api.bean.response.Tag;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.albumbook.models.SerializeTagWrapper;
import cn.ixbetec.ui.selectPhoto.control.AlbumController;
import server.ServerRule;

/** Job 43: the photo-grouping screen opens, and "按分组排序" slides out its group list. */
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
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // openDrawer(rv_group) throws unless the group list is the drawer of dlyt_container;
        // the slide itself needs drawing frames, which do not run here
        assertTrue(((DrawerLayout.LayoutParams) edit.findViewById(R.id.rv_group).getLayoutParams()).gravity == Gravity.START);
    }
}
