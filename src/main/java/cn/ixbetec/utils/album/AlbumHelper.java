/*
 * Reads every image in the device's external MediaStore, newest modified first, and groups them
 * into ImageBucket objects keyed by bucket id. getImageBuckets loads on the first call or when
 * refresh is true, then returns a new list of the cached buckets. loadImagesAsync runs the same
 * load on an AsyncTask background thread. loadImages fills the thumbnail map first, then clears
 * and rebuilds bucketMap, and sets loaded at the end. loadImages and getImageBuckets both lock the
 * instance, so a background load and a read never run over bucketMap at once.
 */
package cn.ixbetec.utils.album;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.SparseArray;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册管理器
 */
public class AlbumHelper {

    /**
     * Set once from the constructor's context; both queries go through it.
     */
    private ContentResolver contentResolver;

    public AlbumHelper(Context context) {
        this.contentResolver = context.getContentResolver();
    }

    /**
     * Maps image id (the thumbnail table's IMAGE_ID) to the thumbnail file path; put replaces an
     * earlier path for the same id.
     */
    SparseArray<String> thumbnails = new SparseArray<>(10);

    /**
     * Buckets from the latest load, keyed by MediaStore bucket id; loadImages rebuilds it and
     * getImageBuckets reads it.
     */
    Map<String, ImageBucket> bucketMap = new HashMap<>();

    /**
     * Becomes true only at the end of loadImages; while false, getImageBuckets loads before
     * returning.
     */
    boolean loaded = false;

    /**
     * Async load images
     */
    public void loadImagesAsync() {
        // No result reaches the caller here; buckets are read later through getImageBuckets, which
        // blocks on the same lock if this load is still running.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                loadImages();
                return null;
            }
        }.execute();
    }

    /**
     * Load images
     */
    synchronized void loadImages() {
        loadThumbnails();
        // Without this clear, a refresh would append every image a second time to buckets kept
        // from the previous load.
        bucketMap.clear();

        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.PICASA_ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.MINI_THUMB_MAGIC,
                MediaStore.Images.Media.ORIENTATION,
        };

        // Rows arrive newest modified first, so each bucket's list keeps that order.
        String order = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, order);

        // An empty result leaves bucketMap empty, yet loaded still becomes true, so later calls
        // without refresh do not query again.
        if (cursor.moveToFirst()) {
            int photoIDIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int photoPathIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int photoNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int buckedIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            int createDateIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);
            int picMagicIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MINI_THUMB_MAGIC);
            int orientationIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION);

            do {

                int _id = cursor.getInt(photoIDIndex);
                String path = cursor.getString(photoPathIndex);
                String bucketName = cursor.getString(photoNameIndex);
                String bucketId = cursor.getString(buckedIdIndex);
                long createDate = cursor.getLong(createDateIndex);
                int orientation = cursor.getInt(orientationIndex);

                // The first image seen for a bucket id creates the bucket and fixes its name from
                // that row.
                ImageBucket bucket = bucketMap.get(bucketId);
                if (bucket == null) {
                    bucket = new ImageBucket(bucketId, bucketName, new ArrayList<PhotoEditObj>());
                    bucketMap.put(bucketId, bucket);
                }
                PhotoEditObj photoEditObj = PhotoEditObj.getInstance(Uri.fromFile(new File(path)));
                bucket.addImage(photoEditObj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        loaded = true;
    }

    /**
     * get thumbnail paths
     */
    private void loadThumbnails() {
        String[] projection = {
                MediaStore.Images.Thumbnails._ID,
                MediaStore.Images.Thumbnails.IMAGE_ID,
                MediaStore.Images.Thumbnails.DATA,
        };
        Cursor cursor = contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, null);
        // On an empty thumbnail table the map keeps whatever it held before.
        if (cursor.moveToFirst()) {
            int imageIdIndex = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
            int pathIndex = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
            do {
                int _id = cursor.getInt(imageIdIndex);
                String path = cursor.getString(pathIndex);
                thumbnails.put(_id, path);

            } while (cursor.moveToNext());
        }

        cursor.close();
    }

    /**
     * if has not loaded images, load first. then return image bucket list
     */
    public synchronized List<ImageBucket> getImageBuckets(boolean refresh) {
        if (!loaded || refresh) {
            loadImages();
        }
        // The returned list is new, so a later reload's clear does not empty it; the ImageBucket
        // objects inside are still shared with bucketMap. HashMap iteration gives no fixed bucket
        // order.
        List<ImageBucket> tmpList = new ArrayList<>();
        for (Map.Entry<String, ImageBucket> entry : bucketMap.entrySet()) {
            tmpList.add(entry.getValue());
        }
        return tmpList;
    }
}
