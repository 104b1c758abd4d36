/*
 * Drives PublishEditActivity from the main screen's publish button. A logged-in user writes a
 * title and text into the editor's list, adds a picture through PhotoSelectionActivity and
 * publishes. The publish path runs through PublishResultActivity and UploadService until the
 * server's last time reads 已发布 and its picture bytes match the file; the moment then appears in
 * Discovery. Two other tests leave without a title or by the back key, choose the dialog's
 * negative button, and rebuild the editor from the same intent to find the text kept.
 */
package cn.ixbetec.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import cn.ixbetec.R;
import cn.ixbetec.support.oss.uploadservice.UploadService;
import server.Publishing;
import server.ServerRule;

/** Job 25: publishing a moment from the main screen's publish button. */
@RunWith(RobolectricTestRunner.class)
public class PublishEditActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    private PublishEditActivity openEditor() {
        server.logIn("13800000001", "secret1", "小明");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null || shadowOf(app).getNextStartedService() != null) ;
        // The loop before this drains every activity and service started while MainActivity was
        // set up; it ends only once both queues are empty, so the publish tap's intent is the next
        // one read.
        main.findViewById(R.id.menu_publish_tv).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PublishEditActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PublishEditActivity.class, intent).setup().get();
    }

    @Test
    public void publishesAMoment() throws Exception {
        PublishEditActivity edit = openEditor();
        ((EditText) edit.findViewById(R.id.et_time_title)).setText("春游");
        RecyclerView list = edit.findViewById(R.id.rv_list);
        // Child 1 of rv_list holds the content field and, inside it, the rv_photo grid used for
        // the picture.
        EditText content = list.getChildAt(1).findViewById(R.id.tv_content);
        content.requestFocus();
        content.setText("今天去了公园");
        content.clearFocus();
        // a picture of the device's, through the piece's add tile and the photo picker
        java.io.File picture = cn.ixbetec.ui.albumbook.PhotoBookTest.picture("park.jpg", java.awt.Color.GREEN);
        cn.ixbetec.ui.albumbook.PhotoBookTest.mediaStore(picture);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        cn.ixbetec.ui.albumbook.service.SavePicInfoService.isSaved = false;
        RecyclerView photos = list.getChildAt(1).findViewById(R.id.rv_photo);
        // Tile 0 of the grid is the add tile; its ivPhotoLabel starts the photo picker, whose
        // intent is then built into PhotoSelectionActivity.
        photos.getChildAt(0).findViewById(R.id.ivPhotoLabel).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        PhotoSelectionActivity select = Robolectric.buildActivity(PhotoSelectionActivity.class, pick).setup().get();
        cn.ixbetec.ui.albumbook.PhotoBookTest.runService(cn.ixbetec.ui.albumbook.service.SavePicInfoService.class);
        RecyclerView all = select.findViewById(R.id.rv_content);
        await(() -> all.getAdapter() != null && all.findViewById(R.id.cbAllSel) != null);
        all.findViewById(R.id.cbAllSel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.tv_done).performClick();
        // The picker's result intent is delivered to the editor against the pick request it
        // answers.
        shadowOf(edit).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals(2, photos.getAdapter().getItemCount()); // the picture and the add tile
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.menu_next));
        // menu_next sends the moment; await returns the next started activity, which must be
        // PublishResultActivity, and the server already holds the title.
        Intent result = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PublishResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("春游", Publishing.lastTime(server.server).get("timeTitle"));
        PublishResultActivity done = Robolectric.buildActivity(PublishResultActivity.class, result).setup().get();
        // Running UploadService carries the picture up; the state is then awaited until it reads
        // 已发布.
        cn.ixbetec.ui.albumbook.PhotoBookTest.runService(UploadService.class);
        await(() -> "已发布".equals(Publishing.lastTime(server.server).get("state")));
        // the moment's picture is the uploaded object, read back at its url
        String url = (String) ((java.util.Map<?, ?>) ((java.util.List<?>) Publishing.lastTime(server.server).get("imageObjList")).get(0)).get("url");
        // The url is opened as a stream and compared byte for byte with the file made above.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
        TextView info = done.findViewById(R.id.tv_publish_info);
        await(() -> "恭喜您，内容发布成功！".equals(info.getText().toString()));
        // the moment is in Discovery's moments
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_discovery_tv).performClick();
        // await returns the discovery fragment once it is added under tag "1"; its tab at index 1
        // is selected before the text is looked for.
        android.support.v4.app.Fragment discovery = await(() -> main.getSupportFragmentManager().findFragmentByTag("1"));
        ((cn.ixbetec.ui.fragments.DiscoveryEventFragment) discovery).getTabs().getTabAt(1).select();
        await(() -> cn.ixbetec.ui.fragments.MomentsTest.shown(discovery.getView(), "今天去了公园"));
    }

    @Test
    public void aMomentWithoutTitleIsNotSentButKeptAsADraft() {
        PublishEditActivity edit = openEditor();
        EditText content = ((RecyclerView) edit.findViewById(R.id.rv_list)).getChildAt(1).findViewById(R.id.tv_content);
        content.requestFocus();
        content.setText("还没想好标题");
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.menu_next));
        // Idling one second of main-looper time lets delayed work from the tap run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // With no title, nothing is sent to the server, no activity starts and the title field
        // takes focus.
        assertTrue(edit.findViewById(R.id.et_time_title).hasFocus());
        assertNull(Publishing.lastTime(server.server));
        assertNull(shadowOf(app).getNextStartedActivity());
        // leaving: the draft is kept (publish_draft) and the editor opens with it again
        edit.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        shadowOf(Looper.getMainLooper()).idle();
        // The keep-draft question is the fragment under the empty tag, and its negative button
        // leaves the editor.
        android.support.v4.app.Fragment ask = edit.getSupportFragmentManager().findFragmentByTag("");
        ask.getView().findViewById(R.id.dialog_negative_button).performClick();
        assertTrue(edit.isFinishing());
        // The editor is rebuilt from the same intent, and the text must be restored into child 1's
        // content field.
        PublishEditActivity again = Robolectric.buildActivity(PublishEditActivity.class, edit.getIntent()).setup().get();
        EditText restored = ((RecyclerView) again.findViewById(R.id.rv_list)).getChildAt(1).findViewById(R.id.tv_content);
        assertEquals("还没想好标题", restored.getText().toString());
    }

    @Test
    public void theBackKeyAsksToKeepTheDraftBeforeLeaving() {
        PublishEditActivity edit = openEditor();
        EditText content = ((RecyclerView) edit.findViewById(R.id.rv_list)).getChildAt(1).findViewById(R.id.tv_content);
        content.requestFocus();
        content.setText("周末去爬山");
        content.clearFocus();
        edit.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The back key alone does not finish the editor; it waits on the dialog, and only the
        // negative button ends it, with the text kept for the next opening.
        assertFalse(edit.isFinishing());
        android.support.v4.app.Fragment ask = edit.getSupportFragmentManager().findFragmentByTag("");
        ask.getView().findViewById(R.id.dialog_negative_button).performClick();
        assertTrue(edit.isFinishing());
        PublishEditActivity again = Robolectric.buildActivity(PublishEditActivity.class, edit.getIntent()).setup().get();
        EditText restored = ((RecyclerView) again.findViewById(R.id.rv_list)).getChildAt(1).findViewById(R.id.tv_content);
        assertEquals("周末去爬山", restored.getText().toString());
    }
}
