/*
 * Loads the album list in the background and delivers it to a listener on the UI thread. Callers
 * use `startQuery`, which creates a task and executes it.
 */
package cn.ixbetec.views.photoedit;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 相片专辑相关Task任务
 */
public class MediaStoreBucketsAsyncTask extends AsyncTask<Void, Void, List<MediaStoreBucket>> {

    /**
     * The context and listener are held weakly so a running query does not keep them alive. If
     * either has been collected, the work or the callback is skipped.
     */
    private final WeakReference<Context> contextRef;
    private final WeakReference<MediaStoreBucketsAsyncTask$MediaStoreBucketsResultListener> listenerRef;

    public static void startQuery(Context context, MediaStoreBucketsAsyncTask$MediaStoreBucketsResultListener listener) {
        new MediaStoreBucketsAsyncTask(context, listener).execute();
    }


    private MediaStoreBucketsAsyncTask(Context context,
                                       MediaStoreBucketsAsyncTask$MediaStoreBucketsResultListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    protected List<MediaStoreBucket> doInBackground(Void... voids) {
        Context context = contextRef.get();
        // Stays null when the context has already been collected, and the listener then receives
        // null.
        ArrayList<MediaStoreBucket> mediaStoreBuckets = null;
        if (context != null) {
            mediaStoreBuckets = new ArrayList<>();
            // The combined bucket always comes first, and cursor results follow it from index 1.
            mediaStoreBuckets.add(MediaStoreBucket.createAllBucket(context));
            Cursor bucketCursor = MediaStoreCursorHelper.openBucketsCursor(context, MediaStoreCursorHelper.MEDIA_STORE_CONTENT_URI);
            if (bucketCursor != null) {
                MediaStoreCursorHelper.bucketsCursorToList(bucketCursor, mediaStoreBuckets);
                // The cursor is closed right after it has been read.
                bucketCursor.close();
            }
        }

        // The combined entry is filled in only when at least one real bucket exists. Otherwise it
        // keeps a count of 0 and a null cover.
        if (mediaStoreBuckets != null && mediaStoreBuckets.size() > 1) {
            // 统计总数
            int totalCount = 0;
            for (MediaStoreBucket item : mediaStoreBuckets) {
                totalCount += item.getCount();
            }

            // The sum includes the combined entry itself, but its count is still 0 here. For
            // example, buckets holding 5 and 7 give 12.
            mediaStoreBuckets.get(0).setCount(totalCount);
            // The combined entry shows the cover of the first real bucket.
            mediaStoreBuckets.get(0).setCoverUri(mediaStoreBuckets.get(1).getCoverUri());
        }


        return mediaStoreBuckets;
    }

    @Override
    protected void onPostExecute(List<MediaStoreBucket> buckets) {
        super.onPostExecute(buckets);

        MediaStoreBucketsAsyncTask$MediaStoreBucketsResultListener listener = listenerRef.get();
        if (listener != null) {
            // This runs on the UI thread and may pass null or a list holding only the combined
            // bucket.
            listener.onBucketsLoaded(buckets);
        }
    }
}
