/*
 * Walks through a book's voice and video flows against the ServerRule test server, driving the
 * screens with Robolectric. Each test adds a book to the server's "books" catalogue, opens that
 * book's bottom sheet from the my-works tab, and then drives the record, detail or play screen the
 * sheet starts. The helpers must run in order: book first, so the sheet has a book to show, then
 * recordMessage, then the screen it opens. Tests and server share the book map, and every read or
 * write of it holds the lock on server.server.
 */
package cn.ixbetec.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.R;
import cn.ixbetec.event.BoolStringHolder;
import cn.ixbetec.ui.myworks.MyFragment;
import cn.ixbetec.ui.pod.PodActivity;
import server.Books;
import server.ServerRule;

/** Job 23: a voice recorded for a book, stored through OSS and attached to its pages. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own ServerRule.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /** The first button under the view whose words are the text. */
    static View button(View view, String text) {
        // The search is depth-first and tests a node before its children, so the first Button in
        // layout order wins. Its text must equal the given string exactly.
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Returns null when no Button in the tree matches. Callers call performClick on the result
        // directly, so a missing label fails with a NullPointerException.
        return null;
    }

    /** The time book's sheet in my works, its 录制寄语 tapped. */
    private static void recordMessage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_timecircle_tv).performClick();
        // The fragment may not be attached right after the tab click, so the lookup by tag "2" is
        // retried through await until it yields the fragment.
        MyFragment mine = await(() -> (MyFragment) main.getSupportFragmentManager().findFragmentByTag("2"));
        View more = await(() -> mine.getView().findViewById(R.id.iv_mine_book_more));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The loop above has already emptied the queue of started intents, so the first intent
        // found afterwards comes from this click or later.
        more.performClick();
        // The sheet's views live in its Dialog, not in a fragment view, so the button is looked up
        // through getDialog.
        DialogFragment sheet = await(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("timebottomdialog"));
        sheet.getDialog().findViewById(R.id.xfl_copy_word).performClick();
    }

    /** Records a voice for the book from its sheet and completes it; returns the record screen. */
    private static RecordMusicActivity recordVoice() throws Exception {
        recordMessage();
        StartRecordActivity start = ServerRule.next(StartRecordActivity.class);
        button(start.getWindow().getDecorView(), start.getString(R.string.handlers_record_music)).performClick();
        RecordMusicActivity music = ServerRule.next(RecordMusicActivity.class);
        button(music.getWindow().getDecorView(), music.getString(R.string.handlers_complete)).performClick();
        // The microphone is a device: the voice file is handed over as the recorder's own finish does.
        File voice = new File(music.voiceDir, "total.wav");
        // These bytes begin with a WAV file's RIFF tag. The first test compares the uploaded
        // object with this file byte for byte, so the content only has to match.
        Files.write(voice.toPath(), new byte[]{'R', 'I', 'F', 'F', 1, 2, 3, 4});
        // A true flag and the written file's path go out on the default EventBus. The tests below
        // expect the pages screen or the time book screen to open after this post.
        EventBus.getDefault().post(new BoolStringHolder(true, voice.getPath()));
        return music;
    }

    /**
     * Adds a book owned by uid and returns the same map it added to the catalogue. Tests later
     * read the server's changes to it, such as resourceKey, through this reference, so every
     * access locks server.server. bookType 0 is the default, and one test changes it to 21.
     */
    private Map<String, Object> book(String uid) {
        Map<String, Object> book = new LinkedHashMap<>();
        book.put("bookId", "700030");
        book.put("title", "小周的时光书");
        book.put("authorId", uid);
        book.put("bookType", 0);
        book.put("date", System.currentTimeMillis());
        synchronized (server.server) {
            server.server.catalogue("books").add(book);
        }
        return book;
    }

    @Test
    public void aVoiceRecordedForABookIsStoredWithIt() throws Exception {
        // logIn returns the user id, which becomes authorId, so the logged-in user's sheet shows
        // this book.
        Map<String, Object> book = book(server.logIn("13800000005", "secret5", "小周"));
        RecordMusicActivity music = recordVoice();
        File voice = new File(music.voiceDir, "total.wav");

        ServerRule.next(PodActivity.class); // the pages, uploading the voice
        // Once the server has stored the upload, resourceKey holds a nested map. await retries the
        // locked read until that map is non-null.
        @SuppressWarnings("unchecked")
        Map<String, Object> resource = await(() -> {
            synchronized (server.server) {
                return (Map<String, Object>) book.get("resourceKey");
            }
        });
        // The object key is the URL from "voice/" onward; a URL ending in /voice/a.wav gives
        // voice/a.wav. resourceType 0 marks a voice, while the video test uses 1.
        String url = (String) resource.get("resourceKey");
        assertEquals(0, resource.get("resourceType"));
        assertArrayEquals(Files.readAllBytes(voice.toPath()), Books.object(server.server, url.substring(url.indexOf("voice/"))));
        await(() -> "上传成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())); // the server's word, on the pages

        // the book's sheet now opens the voice itself, where it is taken off the book again
        recordMessage();
        // Now that resourceKey is set, the same sheet action opens the detail screen instead of
        // the start-record screen.
        RecordDetailActivity detail = ServerRule.next(RecordDetailActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.music_layout).getVisibility());
        // Deleting from the menu finishes the screen and clears resourceKey on the server; that
        // value is read under the lock.
        shadowOf(detail).clickMenuItem(R.id.action_delete);
        await(detail::isFinishing);
        synchronized (server.server) {
            assertEquals(null, book.get("resourceKey"));
        }
    }

    @Test
    public void aVoiceForABookOfType21OpensTheBookOnceStored() throws Exception {
        Map<String, Object> book = book(server.logIn("13800000005", "secret5", "小周"));
        synchronized (server.server) {
            // The map is changed under the lock because the server holds the same map.
            book.put("bookType", 21);
        }
        RecordMusicActivity music = recordVoice();

        // For type 21 the record screen stays open until the upload is stored, then opens the time
        // book and finishes. The two isFinishing checks bracket that wait.
        assertFalse(music.isFinishing()); // the screen waits for its upload
        await(() -> ServerRule.started(cn.ixbetec.ui.timebook.TFOTimeBookActivity.class)); // the stored voice opens the book
        assertTrue(music.isFinishing());
        synchronized (server.server) {
            assertEquals(0, ((Map<?, ?>) book.get("resourceKey")).get("resourceType"));
        }
    }

    @Test
    public void aBooksVideoPlaysFromItsSheet() {
        Map<String, Object> book = book(server.logIn("13800000005", "secret5", "小周"));
        String url = "http://img1.photos.example/video/0a1b2c.mp4"; // as pod/uploadResource left it
        synchronized (server.server) {
            // Map.of gives an immutable inner map. resourceType 1 marks a video, so the detail
            // screen shows the video layout instead of the voice one.
            book.put("resourceKey", Map.of("resourceKey", url, "resourceImgKey", "", "resourceType", 1, "uploadTime", 1765000000));
        }
        // the device's player knows the video
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(url),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(12_000, 0));
        // The media info above is registered before anything loads the URL: ShadowMediaPlayer
        // needs info for a data source, here 12000 ms long with no preparation delay.
        recordMessage();
        RecordDetailActivity detail = ServerRule.next(RecordDetailActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_layout).getVisibility());
        detail.findViewById(R.id.movie_back).performClick();
        VideoPlayActivity play = ServerRule.next(VideoPlayActivity.class);
        // mediaPlayer is set only after the play screen creates its player, so the test waits on
        // it.
        android.media.MediaPlayer player = await(() -> play.mediaPlayer);
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(url), shadowOf(player).getDataSource()); // the server's video, in the player
    }

    @Test
    public void aSegmentBeingRecordedEndsWhenTheScreenPauses() {
        book(server.logIn("13800000005", "secret5", "小周"));
        recordMessage();
        StartRecordActivity start = ServerRule.next(StartRecordActivity.class);
        // The intent this button starts is taken from the queue and built by hand, so the test
        // holds the ActivityController and can pause and resume the screen.
        button(start.getWindow().getDecorView(), start.getString(R.string.handlers_record_video)).performClick();
        org.robolectric.android.controller.ActivityController<RecordVideoActivity> screen = Robolectric.buildActivity(RecordVideoActivity.class,
                await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())).setup();
        // windowFocusChanged(true) lets the preview lay out in its frame before the test waits for
        // the camera.
        RecordVideoActivity video = screen.windowFocusChanged(true).get();
        await(() -> video.camera); // the camera's preview is up, laid out in its frame
        // An ACTION_DOWN with no matching ACTION_UP keeps the button held.
        video.record.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0)); // held
        // After 1.5 s of main-looper time, recordedSeconds reads 2 and the seek bar's first child
        // has a width for those seconds.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        assertEquals(2, video.recordedSeconds);
        View bar = video.recordSeekBar.getChildAt(0);
        int width = bar.getLayoutParams().width;

        screen.pause(); // a call comes in while the button is held
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        // After five more seconds, the count, the label and the bar width are all unchanged, so no
        // time was added while paused.
        assertEquals(4, video.recordState); // the segment ended, as on a release
        assertEquals(2, video.recordedSeconds);
        assertEquals("2秒", video.recordTime.getText().toString());
        assertEquals(width, bar.getLayoutParams().width);
        screen.resume();
        // After resume the test waits for the camera again.
        await(() -> video.camera); // and the preview is back for the next segment
    }
}
