package cn.ixbetec.download.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import cn.ixbetec.util.CacheFileUtil;

import java.io.File;

/**
 * Gets a picture from the camera or the gallery; the result comes back to the activity under the
 * request code.
 */
public class PhotoPicker {

    /**
     * Opens the camera writing into a new temp file, which is returned (empty until the result).
     */
    public static File takePhoto(Activity activity, int requestCode) {
        File file = CacheFileUtil.createImageFile();
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return file;
    }

    /**
     * Opens the gallery; the picked picture's uri is the result's data.
     */
    public static void pickFromAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
