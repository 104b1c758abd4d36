package cn.ixbetec.ui.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.utils.ImageUtils;
import cn.ixbetec.ui.activities.CropPicActivity;

/**
 * Crops a group's logo or cover picked from the camera or the gallery; the cropped file's path
 * comes back as "crop_path".
 */
public class GroupCropPicActivity extends CropPicActivity {

    public static void start(Activity activity, Uri uri, int ratioW, int ratioH, int outWidth, int outHeight, int requestCode) {
        PhotoModel photoModel = new PhotoModel();
        photoModel.setLocalPath(ImageUtils.getPathFromUri(activity.getContentResolver(), uri));
        Intent intent = new Intent(activity, GroupCropPicActivity.class);
        intent.putExtra("photo_edit_obj", photoModel);
        intent.putExtra("ratio_w", ratioW);
        intent.putExtra("ratio_h", ratioH);
        intent.putExtra("out_w", outWidth);
        intent.putExtra("out_h", outHeight);
        activity.startActivityForResult(intent, requestCode);
    }
}
