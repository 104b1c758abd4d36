package cn.ixbetec.ui.albumbook.photo;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import cn.ixbetec.support.api.models.db.PhotoModel;

import rx.Observable;

/**
 * Description: 媒体库照片查询
 */
public class MediaStorePhotoQuery {

    /**
     * Columns selected for each row that is handed to PhotoModel(Cursor).
     */
    public static final String[] PROJECTION = new String[]{
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DESCRIPTION, MediaStore.Images.Media.LATITUDE,
            MediaStore.Images.Media.LONGITUDE, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.ORIENTATION,
            MediaStore.Images.Media.MINI_THUMB_MAGIC, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    /**
     * Emits every external image taken strictly after startTime, newest first; DATE_TAKEN is in
     * milliseconds since the epoch. An empty result completes without emitting. An exception while
     * building a row ends the stream with onError.
     */
    public static Observable<PhotoModel> queryPhotosSince(final Context context, final long startTime) {
        return Observable.defer(() -> Observable.create((Observable.OnSubscribe<PhotoModel>) subscriber -> {
            Cursor cursor = queryMediaStore(context, startTime);

            if (cursor.moveToFirst()) {
                try {
                    do {
                        subscriber.onNext(new PhotoModel(cursor));
                    } while (cursor.moveToNext());
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    cursor.close();
                }
            }
            subscriber.onCompleted();
        }));
    }

    public static Cursor queryMediaStore(Context context, long startTime) {
        return MediaStore.Images.Media.query(
                context.getContentResolver(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION,
                MediaStore.Images.Media.DATE_TAKEN + " > " + startTime,
                MediaStore.Images.Media.DATE_TAKEN + " DESC"
        );
    }

}
