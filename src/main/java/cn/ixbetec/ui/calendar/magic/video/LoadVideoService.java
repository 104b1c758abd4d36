/*
 * An IntentService, so onHandleIntent runs on a worker thread and the query stays off the UI
 * thread; start is the entry point. It reads the name, file path and duration of every video in
 * external storage, newest added first. It then posts one ClipBundle on the default EventBus, even
 * when the list is empty.
 */
package cn.ixbetec.ui.calendar.magic.video;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;

import cn.ixbetec.ui.calendar.magic.model.ClipBundle;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the videos on the device, newest first, and posts them as a {@link ClipBundle}.
 */
public class LoadVideoService extends IntentService {

    public LoadVideoService() {
        super("LoadVideoService");
    }

    public static void start(Context context) {
        context.startService(new Intent(context, LoadVideoService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        List<VideoClip> clips = new ArrayList<>();
        String[] columns = {MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        // try-with-resources closes the cursor. A null cursor from query ends the loop at once and
        // is skipped on close.
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Indexes 0, 1 and 2 follow the order of the columns array, so changing that array
                // means changing these reads.
                clips.add(new VideoClip(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
        }
        EventBus.getDefault().post(new ClipBundle(clips));
    }
}
