/*
 * Describes one image by its pixel size and address, with a second url field that the non-empty
 * constructors set to the same value. It can be built empty for JSON binding, or from known
 * dimensions. It can also be built by reading the size and EXIF orientation of a local file, so
 * that width and height match how the image displays.
 */
package cn.ixbetec.support.api.models;

import android.graphics.Point;

import cn.ixbetec.support.utils.ImageUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ImgInfoObj {
    int width;
    int height;
    String url;
    String yurl;//原图url

    public ImgInfoObj(){

    }

    public ImgInfoObj(String url, int width, int height) {
        this.width = width;
        this.height = height;
        this.url = url;
        this.yurl=url;
    }

    public ImgInfoObj( String localPath, String url) {
        // Both the size and the orientation are read from the file at localPath through the
        // ImageUtils singleton.
        Point size = ImageUtils.getInstance().getImageSize(localPath);
        int imageOrientation = ImageUtils.getInstance().getExifOrientation(localPath);
        // orientations 6 and 8 are rotated by 90 degrees, so width and height swap
        if(imageOrientation == 8 || imageOrientation == 6){
            // For example, a 4000x3000 file tagged with orientation 6 gets width 3000 and height
            // 4000.
            width = size.y;
            height = size.x;
        }else{
            width = size.x;
            height = size.y;
        }
        this.url = url;
        this.yurl = url;
    }
}
