package scratch;

import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.myworks.MyFragment;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class ShotsScratch {
    @Rule public final ServerRule server = new ServerRule();

    static void shot(View root, String name) throws Exception {
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25); }
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File out = new File("/tmp/screens-shots/" + name + ".png"); out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) { b.compress(Bitmap.CompressFormat.PNG, 100, os); }
    }

    @Test
    public void shots() throws Exception {
        String uid = server.logIn("13800000001", "secret1", "小明");
        synchronized (server.server) {
            java.util.Map<String, Object> b = new java.util.LinkedHashMap<>();
            b.put("bookId", "700001"); b.put("title", "小明的时光书"); b.put("authorId", uid); b.put("bookType", 0);
            b.put("coverImage", "http://img1.photos.example/cover.jpg"); b.put("date", System.currentTimeMillis());
            server.server.catalogue("books").add(b);
        }
        UserPrefs.setNewUser(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_timecircle_tv).performClick();
        MyFragment mine = await(() -> (MyFragment) main.getSupportFragmentManager().findFragmentByTag("2"));
        await(() -> cn.ixbetec.ui.myworks.MyWorksTest.shows(mine.getView(), "小明的时光书"));
        shot(main.getWindow().getDecorView(), "myworks");
        java.lang.reflect.Method m = MainActivity.class.getDeclaredMethod("updateGuideLayout", int.class, int.class);
        m.setAccessible(true); m.invoke(main, 0, 1);
        shot(main.getWindow().getDecorView(), "guide-choice");
        m.invoke(main, 1, 2);
        shot(main.getWindow().getDecorView(), "guide-five");

        cn.ixbetec.ui.selectPhoto.control.AlbumController.getInstance().initDefaultAlbum(new ArrayList<cn.ixbetec.ui.selectPhoto.control.AlbumController.PhotoEntry>());
        cn.ixbetec.open.api.bean.response.Tag tag = null;
        try { tag = new cn.ixbetec.open.api.bean.response.Tag(); tag.setType(8); } catch (Throwable t) {}
        while (shadowOf(main).getNextStartedActivity() != null) ;
        cn.ixbetec.ui.selectPhoto.EditPhotoActivity.start(main, new cn.ixbetec.ui.albumbook.models.SerializeTagWrapper(tag));
        Activity edit = Robolectric.buildActivity(cn.ixbetec.ui.selectPhoto.EditPhotoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shot(edit.getWindow().getDecorView(), "editphoto");
        cn.ixbetec.ui.selectPhoto.EditGroupActivity.open(main, 0);
        try { Activity g = Robolectric.buildActivity(cn.ixbetec.ui.selectPhoto.EditGroupActivity.class, shadowOf(main).getNextStartedActivity()).setup().get(); shot(g.getWindow().getDecorView(), "editgroup"); } catch (Throwable t) { t.printStackTrace(); }
        cn.ixbetec.ui.selectPhoto.NewAddGroupActivity.start(main, 0);
        try { Activity g = Robolectric.buildActivity(cn.ixbetec.ui.selectPhoto.NewAddGroupActivity.class, shadowOf(main).getNextStartedActivity()).setup().get(); shot(g.getWindow().getDecorView(), "newgroup"); } catch (Throwable t) { t.printStackTrace(); }
        android.content.Intent sp = new android.content.Intent(main, cn.ixbetec.ui.albumbook.photoactivitys.SelectingPhotoActivity.class);
        try { Activity g = Robolectric.buildActivity(cn.ixbetec.ui.albumbook.photoactivitys.SelectingPhotoActivity.class, sp).setup().get(); shot(g.getWindow().getDecorView(), "selecting"); } catch (Throwable t) { t.printStackTrace(); }
        cn.ixbetec.ui.mine.activities.MineBookActivity.start(main);
        try { Activity g = Robolectric.buildActivity(cn.ixbetec.ui.mine.activities.MineBookActivity.class, shadowOf(main).getNextStartedActivity()).setup().get(); shot(g.getWindow().getDecorView(), "minebook"); } catch (Throwable t) { t.printStackTrace(); }
    }
}
