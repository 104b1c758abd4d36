/*
 * Looks up the file path of the MediaStore mini thumbnail for an image id and returns null when no
 * thumbnail row is found.
 */
package cn.ixbetec.ui.albumbook.photo;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * Description: 查询系统生成的缩略图路径
 */
public class ThumbnailPathQuery {
    public static String queryThumbnailPath(Context context, String thumbId) {
        String newPath = null;
        Cursor newCursor = null;
        final ContentResolver resolver = context.getContentResolver();
        try {
            final String[] projection;
            projection = new String[]{
                    MediaStore.Images.Media.DATA,
            };

            // thumbId is parsed as a long; a null or non-numeric id throws NumberFormatException,
            // which is caught and gives null.
            newCursor = MediaStore.Images.Thumbnails.queryMiniThumbnail(
                    resolver, Long.parseLong(thumbId), MediaStore.Images.Thumbnails.MINI_KIND, projection);

            if (newCursor != null && newCursor.moveToFirst()) {
                // Index 0 is DATA, the only projected column, and only the first row is read.
                newPath = newCursor.getString(0);
                newCursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != newCursor) {
                newCursor.close();
            }
        }
        return newPath;
    }

}
