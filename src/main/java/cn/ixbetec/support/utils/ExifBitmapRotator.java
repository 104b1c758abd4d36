/*
 * Returns a bitmap turned to match the EXIF orientation stored in the image file at the given
 * path, or the input bitmap itself when no change applies. readExifOrientation supplies the tag
 * value, and rotateByExif maps it to a Matrix and draws a new bitmap, recycling the input only
 * when that succeeds.
 */
package cn.ixbetec.support.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * 图片角度旋转
 */
public class ExifBitmapRotator {

    public static Bitmap rotateByExif(String filePath, Bitmap original) {
        Bitmap rotated = original;
        try {
            int exifOrientation = ExifBitmapRotator.readExifOrientation(filePath);
            // 1 is the EXIF value for normal orientation, which readExifOrientation also returns
            // for PNG paths and missing tags.
            if (exifOrientation == 1) {
                return original;
            }
            final Matrix matrix = new Matrix();
            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.setRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.setRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.setRotate(-90);
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.setScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    // Rotating 180 degrees and then mirroring left to right gives a top-to-bottom
                    // flip.
                    matrix.setRotate(180);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    matrix.setRotate(90);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.setRotate(-90);
                    matrix.postScale(-1, 1);
                    break;
                default:
                    return original;
            }
            try {
                rotated = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
                // Recycled only after createBitmap returns, so on OutOfMemoryError or IOException
                // the input comes back still usable; after a successful rotation callers must use
                // only the returned bitmap.
                original.recycle();
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotated;
    }

    public static int readExifOrientation(String path) throws IOException {
        // The suffix check is case sensitive, so a path ending in ".PNG" still goes through
        // ExifInterface.
        if (path.endsWith("png")) {
            return 1;
        }
        ExifInterface exif = new ExifInterface(path);
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
    }
}
