/*
 * Image description holding a pixel size and two URL strings, serialized by a mapper that accesses
 * its package-private fields.
 */
package cn.ixbetec.api.models;

import android.graphics.Point;
import android.media.ExifInterface;

import cn.ixbetec.utils.ImageUtil;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * des:图片信息
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ImgInfoObj {

    int width;
    int height;
    String url;
    String yurl;

    public ImgInfoObj() {
    }

    /**
     * Both url and yurl receive the same string.
     */
    public ImgInfoObj(String url, int width, int height) {
        this.width = width;
        this.height = height;
        this.url = url;
        this.yurl = url;
    }

    public ImgInfoObj(String imgPath, String imgId) {
        // Size and orientation are read from the file at imgPath. An image stored as 4000x3000
        // whose orientation equals ORIENTATION_ROTATE_90 becomes width 3000, height 4000.
        Point size = ImageUtil.getInstance().getImageSize(imgPath);
        int degree = ImageUtil.getInstance().getOrientation(imgPath);
        // rotated by 90 or 270 degrees: swap width and height
        if (degree == ExifInterface.ORIENTATION_ROTATE_90 || degree == ExifInterface.ORIENTATION_ROTATE_270) {
            width = size.y;
            height = size.x;
        } else {
            width = size.x;
            height = size.y;
        }
        // The id, not the local path, becomes both url and yurl.
        this.url = imgId;
        this.yurl = imgId;
    }
}
