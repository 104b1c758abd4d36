/*
 * Saves images as files. saveResourceImage decodes a resource and writes it as JPEG into the cache
 * path; any exception makes it return a fixed remote image URL instead of a path. saveBitmap
 * writes a given bitmap in any format and quality.
 */
package cn.ixbetec.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mob.tools.utils.R;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapSaver {

    public static String saveResourceImage(Context context, int res) {
        String path;
        try {
            String cachePath = R.getCachePath(context, null);
            int iconRes = context.getResources()
                .getIdentifier("ic_launcher", "mipmap", context.getPackageName());
            // The launcher icon always maps to icon.jpg, so it is written once and reused. Other
            // resources get a millisecond timestamp name, so each call writes a new file.
            if(res==iconRes){
                path = cachePath + "icon.jpg";
            }else{
                path = cachePath + System.currentTimeMillis()+".jpg";
            }
            File file = new File(path);
            // An existing file is returned as it is, without decoding or rewriting.
            if (!file.exists()) {
                Bitmap picture = BitmapFactory.decodeResource(context.getResources(), res);
                // A resource that does not decode to a bitmap (decodeResource returns null) throws
                // here, which leads to the fallback URL.
                if (picture == null) {
                    throw new IllegalStateException();
                }
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                picture.compress(Bitmap.CompressFormat.JPEG,100,fos);
                fos.flush();
                fos.close();
            }
            System.out.println(path);
            return path;
        } catch (Exception e) {
        }
        // Reached on any exception above, so callers can receive a URL instead of a local file
        // path.
        return "http://ww1.sinaimg.cn/square/8d1ce310gw1efxkm5subuj20280280sk.jpg";
    }

    /**
     * Writes the bitmap to the file in the given format; a null bitmap or a write failure leaves
     * no file.
     */
    public static void saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality, java.io.File file) {
        if (bitmap == null) {
            return;
        }
        // try-with-resources closes the stream on both success and failure.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
        } catch (java.io.IOException e) {
            file.delete();
        }
    }
}
