/*
 * Holds the parameters for a publish preview, namely a cover flag, a pod type, a tag and a list of
 * PublishResourceObj, and turns them into string maps of request parameters. Three map builders
 * share the same base keys and differ only in how the resource list becomes the "resourceList"
 * value. One uses serialized JSON with paths renamed, one uses the same JSON URL-encoded, and one
 * uses JSON produced after each image is compressed into the cache and its path rewritten. The
 * object also moves between Android components as a Parcelable, where publishType travels too,
 * unlike in JSON.
 */
package cn.ixbetec.support.api.models;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.support.utils.ImageUtils;
import cn.ixbetec.support.utils.LogUtils2;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布时间预览参数
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PublishPreviewObj implements Parcelable {

    /**
     * Builds instances through the protected Parcel constructor, which must read fields in the
     * order writeToParcel writes them.
     */
    public static final Creator<PublishPreviewObj> CREATOR = new Creator<PublishPreviewObj>() {
        @Override
        public PublishPreviewObj createFromParcel(Parcel source) {return new PublishPreviewObj(source);}

        @Override
        public PublishPreviewObj[] newArray(int size) {return new PublishPreviewObj[size];}
    };
    // 是否为封面
    private int isCover;
    // 时间pod类型
    private int podType;
    // 内容数组
    private List<PublishResourceObj> resourceObjs;
    private int tag;
    private String resList;
    private int saveImgFinish;
    private int publishType;

    public PublishPreviewObj() {
    }

    public int getIsCover() {
        return isCover;
    }

    /**
     * Requires resourceObjs to be set; an empty list leaves "resourceList" out of the map. podType
     * is sent as the fixed value 8 instead of the field.
     */
    public Map<String, String> getLocalFastBookPreviewMap() {
        Map<String, String> map = new HashMap<>();
        map.put("isCover", String.valueOf(isCover));
        map.put("podType", String.valueOf(8));
        map.put("tag", String.valueOf(tag));
        if (resourceObjs.size() > 0) {
            try {
                String resListStr = LoganSquare.serialize(resourceObjs);
                // The two renames must run in this order: "localPath" becomes "localPath_ori"
                // first, then "thumbPath" becomes "localPath". Reversed, the thumbnail key would
                // be renamed twice and end up as "localPath_ori". The patterns are regular
                // expressions, but these quotes and letters match literally.
                resListStr = resListStr.replaceAll("\"localPath\"", "\"localPath_ori\"");
                resListStr = resListStr.replaceAll("\"thumbPath\"", "\"localPath\"");
                map.put("resourceList", resListStr);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Works like the fast map but uses the real podType and URL-encodes the JSON as UTF-8, so
     * braces and quotes become percent escapes.
     */
    public Map<String, String> getLocalPreviewMap() {
        Map<String, String> map = new HashMap<>();
        map.put("isCover", String.valueOf(isCover));
        map.put("podType", String.valueOf(podType));
        map.put("tag", String.valueOf(tag));
        if (resourceObjs.size() > 0) {
            try {
                String resListStr = LoganSquare.serialize(resourceObjs);
                resListStr = resListStr.replaceAll("\"localPath\"", "\"localPath_ori\"");
                resListStr = resListStr.replaceAll("\"thumbPath\"", "\"localPath\"");
                resListStr = URLEncoder.encode(resListStr, "UTF-8");
                map.put("resourceList", resListStr);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    public int getPodType() {
        return podType;
    }

    /**
     * Mutates the image objects. For each image not yet compressed, it writes a rotated,
     * downscaled copy to a cache file named after the hash of the image's local path, then points
     * the image's localPath at that file. It also stores the encoded JSON in resList as a side
     * effect. It requires resourceObjs and every resource list to be non-null.
     */
    public Map<String, String> getPreviewMap() {
        Map<String, String> map = new HashMap<>();
        map.put("isCover", String.valueOf(isCover));
        map.put("podType", String.valueOf(podType));
        map.put("tag", String.valueOf(tag));
        for (PublishResourceObj obj : resourceObjs) {
            List<TimePiece> timePieces = obj.getResource();
            for (TimePiece timePiece : timePieces) {
                for (ImgObj imgObj : timePiece.getImgObjList()) {
                    // The cache name is the decimal string of the path's hashCode, so the same
                    // path always maps to the same file, and an existing file skips the work. A
                    // negative hash gives a name starting with "-".
                    String filePre = String.valueOf(imgObj.getLocalPath().hashCode());
                    File imgCompressFile = CacheFileUtil.getCacheFile(filePre);
                    if (!imgCompressFile.exists()) {
                        int rotate = 0;
                        ImageUtils imageUtils = ImageUtils.getInstance();
                        int exif = imageUtils.getExifOrientation(imgObj.getLocalPath());
                        // Only the three plain rotation tags change the angle. Any other
                        // orientation, including mirrored ones, leaves it at 0.
                        switch (exif) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                rotate = 90;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                rotate = 180;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                rotate = 270;
                                break;
                        }
                        // Decodes at sample size 2 to use less memory before rotating.
                        Bitmap sourceBitmap = imageUtils.decodeFileWithSampleSize(imgObj
                                .getLocalPath(), 2);
                        if (sourceBitmap == null) {
                            // This leaves the inner loop. The remaining images of the same time
                            // piece are not processed and keep their original paths, and this
                            // image's path is not rewritten either.
                            break;
                        }
                        Bitmap newBitmap;
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotate);
                        newBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap
                                .getWidth(), sourceBitmap.getHeight(), matrix,
                                true);
                        try {
                            long beginT = System.currentTimeMillis();
                            // Passes 800 as both size limits to saveScaledBitmap. A failure here
                            // is only printed, and the path below is still rewritten to the cache
                            // file.
                            imageUtils.saveScaledBitmap(newBitmap, CacheFileUtil.getCacheFile
                                    (filePre).getAbsolutePath(), 800.0F, 800.0F);
                            long endT = System.currentTimeMillis();
                            LogUtils2.logError("压缩耗时：", (endT - beginT) + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Both bitmaps are recycled once the file is written, freeing their pixel
                        // memory.
                        sourceBitmap.recycle();
                        newBitmap.recycle();
                    }
                    // Rewrites the path even when the cache file already existed. A later call
                    // therefore hashes the cache path, not the original one.
                    imgObj.setLocalPath(imgCompressFile.getAbsolutePath());
                }
            }
        }
        try {
            // Uri.encode percent-encodes the JSON array. If serialization throws, resList keeps
            // its previous value, and that value is what goes into the map.
            setResList(Uri.encode(LoganSquare.serialize(resourceObjs,
                    PublishResourceObj.class)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        map.put("resourceList", resList);
        return map;
    }

    public String getResList() {
        return resList;
    }

    public List<PublishResourceObj> getResourceObjs() {
        return resourceObjs;
    }

    public int getSaveImgFinish() {
        return saveImgFinish;
    }

    public int getTag() {
        return tag;
    }

    public void setIsCover(int isCover) {
        this.isCover = isCover;
    }

    public void setPodType(int podType) {
        this.podType = podType;
    }

    public void setResList(String resList) {
        this.resList = resList;
    }

    public void setResourceObjs(List<PublishResourceObj> resourceObjs) {
        this.resourceObjs = resourceObjs;
    }

    public void setSaveImgFinish(int saveImgFinish) {
        this.saveImgFinish = saveImgFinish;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * resList and saveImgFinish stay at their defaults.
     */
    public PublishPreviewObj(int isCover, int podType, List<PublishResourceObj> resourceObjs, int tag, int publishType) {
        this.isCover = isCover;
        this.podType = podType;
        this.resourceObjs = resourceObjs;
        this.tag = tag;
        this.publishType = publishType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back, so adding a field
     * means changing both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isCover);
        dest.writeInt(this.podType);
        // A null list is written as a marker and read back as null by createTypedArrayList.
        dest.writeTypedList(this.resourceObjs);
        dest.writeInt(this.tag);
        dest.writeString(this.resList);
        dest.writeInt(this.saveImgFinish);
        dest.writeInt(this.publishType);
    }

    protected PublishPreviewObj(Parcel in) {
        this.isCover = in.readInt();
        this.podType = in.readInt();
        this.resourceObjs = in.createTypedArrayList(PublishResourceObj.CREATOR);
        this.tag = in.readInt();
        this.resList = in.readString();
        this.saveImgFinish = in.readInt();
        this.publishType = in.readInt();
    }

}
