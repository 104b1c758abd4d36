/*
 * Walks from Settings through About to FeedbackActivity and sends feedback twice. The first send
 * has no text. The second has text, a chosen kind and one picture, and the test then checks what
 * the server's Accounts area received. find searches the view tree for the first view of a class,
 * since widgets are looked up by type. The picture enters through the photo picker's result, and
 * the stored image link shows it was uploaded before the feedback went out.
 */
package cn.ixbetec.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.db.PhotoModel;
import server.Accounts;
import server.ServerRule;

/** Job 17, feedback: its kind, text and a picture, uploaded first, then sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Searches depth first, children in index order. It returns the root itself if it matches,
     * otherwise the first match below it, or null when none is found.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void feedbackIsSentWithItsPicture() throws Exception {
        // the uploader is a process-wide singleton: give it this test's application and server
        java.lang.reflect.Field uploader = cn.ixbetec.support.oss.OssUploader.class.getDeclaredField("instance");
        uploader.setAccessible(true);
        // setAccessible lets reflection write the static instance field whatever its declared
        // access, and null is stored in it.
        uploader.set(null, null);
        server.logIn("13200000001", "secret1", "反馈者");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.acc_item_about).performClick();
        AboutActivity about = ServerRule.next(AboutActivity.class);
        about.findViewById(R.id.acc_about_feedback).performClick();
        FeedbackActivity feedback = ServerRule.next(FeedbackActivity.class);
        View root = feedback.getWindow().getDecorView();
        Spinner types = find(root, Spinner.class);
        // Waits until the spinner holds four kinds before any send.
        await(() -> types.getAdapter().getCount() == 4);

        // Sending with no text must only raise the toast 请输入反馈内容 and leave the screen open.
        shadowOf(feedback).clickMenuItem(R.id.action_send);
        await(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView photos = find(root, RecyclerView.class);
        // The RecyclerView is measured and laid out by hand, so it creates its first child view
        // for the click.
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 300);
        photos.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        // The click must start PhotoSelectionActivity for a result. Its intent is kept so the
        // result can be fed back to the same request.
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(PhotoSelectionActivity.class.getName(), pick.intent.getComponent().getClassName());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        // Writes a few bytes to a cache file, whose path becomes the picked picture's local path.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        PhotoModel photo = new PhotoModel();
        photo.setLocalPath(picture.getAbsolutePath());
        ArrayList<PhotoModel> picked = new ArrayList<>();
        picked.add(photo);
        // Returns RESULT_OK with one PhotoModel under result_select_image_list, which takes the
        // adapter's count from 1 to 2.
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("result_select_image_list", picked));
        assertEquals(2, photos.getAdapter().getItemCount());

        ((EditText) find(root, EditText.class)).setText("打印的颜色偏暗");
        // Selection index 2 is the kind that the server records as 使用问题.
        types.setSelection(2);
        shadowOf(feedback).clickMenuItem(R.id.action_send);
        await(() -> feedback.isFinishing());
        List<Map<String, String>> sent = server.server.area(Accounts.class).feedback();
        assertEquals(1, sent.size());
        assertEquals("打印的颜色偏暗", sent.get(0).get("content"));
        assertEquals("使用问题", sent.get(0).get("type"));
        // An image link under the feedback path shows that the picture was uploaded and its link
        // was sent with the feedback.
        assertTrue(sent.get(0).get("images").startsWith("http://img1.photos.example/feedback/"));
    }
}
