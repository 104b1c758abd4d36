/*
 * Reads external MediaStore image rows taken after a given time and streams each one as a
 * PhotoModel. queryPhotosSince wraps queryMediaStore in a deferred Observable, so the query runs
 * on every subscription and not when the method is called. Each row is mapped through fromCursor,
 * which expects the PROJECTION columns. Rows arrive newest first because the query sorts by
 * DATE_TAKEN descending.
 */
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
     * Columns selected for each row that is handed to fromCursor.
     */
    public static final String[] PROJECTION = new String[]{
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DESCRIPTION, MediaStore.Images.Media.LATITUDE,
            MediaStore.Images.Media.LONGITUDE, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.ORIENTATION,
            MediaStore.Images.Media.MINI_THUMB_MAGIC, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    public static Observable<PhotoModel> queryPhotosSince(final Context context, final long startTime) {
        return Observable.defer(() -> Observable.create((Observable.OnSubscribe<PhotoModel>) subscriber -> {
            // The query runs on the subscribing thread, and the cursor is owned and closed here
            // whether or not it has rows.
            Cursor cursor = queryMediaStore(context, startTime);

            // An empty result emits nothing, closes the cursor and goes straight to completion.
            if (cursor.moveToFirst()) {
                try {
                    do {
                        // If mapping a row fails, for example on a missing column, the loop stops
                        // and the exception goes to onError; rows already emitted stay delivered.
                        subscriber.onNext(fromCursor(cursor));
                    } while (cursor.moveToNext());
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    cursor.close();
                }
            } else {
                cursor.close();
            }
            subscriber.onCompleted();
        }));
    }

    /** The photo of the cursor's current row (a row of PROJECTION). */
    public static PhotoModel fromCursor(Cursor cursor) {
        PhotoModel photo = new PhotoModel();
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks a column, so
        // a cursor not built with PROJECTION fails here.
        photo.setPhotoId(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
        photo.setLocalPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
        photo.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)));
        photo.setDisplayName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
        photo.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE)));
        photo.setDateAdded(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)));
        photo.setMimeType(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)));
        photo.setLatitude(cursor.getDouble(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.LATITUDE)));
        photo.setLongitude(cursor.getDouble(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.LONGITUDE)));
        photo.setDateTaken(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)));
        photo.setOrientation(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION)));
        photo.setMiniThumbMagic(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MINI_THUMB_MAGIC)));
        photo.setBucketId(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)));
        photo.setBucketDisplayName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
        return photo;
    }

    public static Cursor queryMediaStore(Context context, long startTime) {
        // The selection keeps rows whose DATE_TAKEN is strictly greater than startTime, joined in
        // by string concatenation with no selection arguments. With startTime 0 the clause becomes
        // DATE_TAKEN > 0, so rows with a null or zero taken time are left out.
        return MediaStore.Images.Media.query(
                context.getContentResolver(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION,
                MediaStore.Images.Media.DATE_TAKEN + " > " + startTime,
                MediaStore.Images.Media.DATE_TAKEN + " DESC"
        );
    }

}
