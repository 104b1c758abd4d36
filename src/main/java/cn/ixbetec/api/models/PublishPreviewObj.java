/*
 * Holds the settings and resource list for a publish preview, and turns them into string maps of
 * request parameters. getPreviewMap compresses each referenced image into a cache file, points the
 * image at that file, and stores the percent-encoded JSON of the list in resList. The two local
 * variants instead rename JSON keys so that thumbnails appear under localPath. The object also
 * moves between Android components as a Parcelable, and the writer and reader must use the same
 * field order.
 */
package cn.ixbetec.api.models;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.common.utils.StorageUtil;
import cn.ixbetec.utils.ImageUtil;
import cn.ixbetec.utils.LogUtil;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LoganSquare picks up non-private fields and getter/setter pairs, so these private fields are
 * mapped to JSON only through their accessors.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PublishPreviewObj implements Parcelable {

    private int isCover;
    private int podType;
    private List<PublishResourceObj> resourceObjs;
    private int tag;
    private String resList;
    private int saveImgFinish;
    private int publishType;



    public PublishPreviewObj() {
    }

    public PublishPreviewObj(int isCover, int podType, List<PublishResourceObj> resourceObjs, int tag, int publishType) {
        this.isCover = isCover;
        this.podType = podType;
        this.resourceObjs = resourceObjs;
        this.tag = tag;
        this.publishType = publishType;
    }

    /**
     * Builds upload parameters: isCover, podType and tag as decimal strings, plus resourceList.
     * Before serializing, it walks every image of every time piece of every resource and rewrites
     * the image's localPath to a compressed cache copy, so the JSON refers to the cached files
     * rather than the originals.
     */
    public Map<String, String> getPreviewMap() {
        Map<String, String> map = new HashMap<>();
        map.put("isCover", String.valueOf(isCover));
        map.put("podType", String.valueOf(podType));
        map.put("tag", String.valueOf(tag));


        for (PublishResourceObj resourceObj : resourceObjs) {
            for (TimePiece timePiece : resourceObj.getResource()) {
                for (ImgObj imgObj : timePiece.getImgObjList()) {
                    // The cache name is the decimal form of the path's hashCode; a hash of -123
                    // gives "-123". Equal paths share one cache file, so an image that is already
                    // compressed is not processed again.
                    String imgName = String.valueOf(imgObj.getLocalPath().hashCode());
                    File imgFile = StorageUtil.getCacheFile(imgName);

                    if (!imgFile.exists()) {
                        //图片压缩
                        ImageUtil imageUtil = ImageUtil.getInstance();
                        // Maps the EXIF orientation tag to a clockwise rotation; any other value,
                        // including flipped or unknown orientations, leaves the image unrotated.
                        int degree = 0;
                        switch (imageUtil.getExifOrientation(imgObj.getLocalPath())) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                degree = 90;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                degree = 180;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                degree = 270;
                                break;
                            default:
                                degree = 0;
                        }
                        Bitmap map2 = imageUtil.decodeBitmap(imgObj.getLocalPath(), 2);
                        if (map2 == null) {
                            break;
                        }
                        Matrix m = new Matrix();
                        m.postRotate(degree);
                        // Applies the rotation so the saved copy is upright whatever the EXIF tag
                        // says; with degree 0 the matrix is the identity.
                        Bitmap rotatedBitmap = Bitmap.createBitmap(map2, 0, 0, map2.getWidth(),
                                map2.getHeight(), m, true);
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            long start = System.currentTimeMillis();
                            // Writes the compressed result to the same cache path checked above,
                            // which lets later calls skip this image. Failures are only printed,
                            // and the loop goes on to the next image.
                            imageUtil.compressAndSave(rotatedBitmap, StorageUtil.getCacheFile(imgName).getAbsolutePath(), 800, 800);
                            LogUtil.e("压缩耗时：", "" + (System.currentTimeMillis() - start));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Frees the pixel memory of both bitmaps once the file is written, since
                        // one call may decode many images.
                        map2.recycle();
                        rotatedBitmap.recycle();
                    }
                    // Runs whether the cache file was just written or already existed, so each
                    // processed image ends up pointing to its cache copy.
                    imgObj.setLocalPath(imgFile.getAbsolutePath());
                }
            }

        }
        try {
            // Percent-encodes the JSON so it can be sent as a single text parameter. If
            // serialization fails, resList keeps whatever value it had before, and that value goes
            // into the map.
            setResList(Uri.encode(LoganSquare.serialize(resourceObjs, PublishResourceObj.class)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        map.put("resourceList", resList);

        return map;
    }

    /**
     * Builds a preview map for local display without touching any image files. When the list is
     * empty, the map has no resourceList key.
     */
    public Map<String, String> getLocalPreviewMap() {
        Map<String, String> map = new HashMap<>();
        map.put("isCover", String.valueOf(isCover));
        map.put("podType", String.valueOf(podType));
        map.put("tag", String.valueOf(tag));
        if (resourceObjs.size() > 0) {
            try {
                // Renames the original-path key first and then moves thumbPath into localPath, so
                // readers of localPath get the thumbnail. Swapping the two steps would rename the
                // thumbnail paths to localPath_ori as well.
                String preview = LoganSquare.serialize(resourceObjs).replaceAll("\"localPath\"", "\"localPath_ori\"");
                preview = preview.replaceAll("\"thumbPath\"", "\"localPath\"");

                map.put("resourceList", preview);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Works the same way as getLocalPreviewMap but always sends podType 8 instead of the podType
     * field.
     */
    public Map<String, String> getLocalFastBookPreviewMap() {
        Map<String, String> map = new HashMap<>();
        map.put("isCover", String.valueOf(isCover));
        map.put("podType", String.valueOf(8));
        map.put("tag", String.valueOf(tag));
        if (resourceObjs.size() > 0) {
            try {
                String preview = LoganSquare.serialize(resourceObjs).replaceAll("\"localPath\"", "\"localPath_ori\"");
                preview = preview.replaceAll("\"thumbPath\"", "\"localPath\"");

                map.put("resourceList", preview);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return map;

    }

    public int getSaveImgFinish() {
        return saveImgFinish;
    }

    public void setSaveImgFinish(int saveImgFinish) {
        this.saveImgFinish = saveImgFinish;
    }

    public String getResList() {
        return resList;
    }

    public void setResList(String resList) {
        this.resList = resList;
    }

    public int getIsCover() {
        return isCover;
    }

    public void setIsCover(int isCover) {
        this.isCover = isCover;
    }

    public int getPodType() {
        return podType;
    }

    public void setPodType(int podType) {
        this.podType = podType;
    }

    public List<PublishResourceObj> getResourceObjs() {
        return resourceObjs;
    }

    public void setResourceObjs(List<PublishResourceObj> resourceObjs) {
        this.resourceObjs = resourceObjs;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field; a
        // new field has to be added at the same position in both.
        dest.writeInt(this.isCover);
        dest.writeInt(this.podType);
        dest.writeTypedList(resourceObjs);
        dest.writeInt(this.tag);
        dest.writeString(this.resList);
        dest.writeInt(this.saveImgFinish);
        dest.writeInt(this.publishType);
    }

    protected PublishPreviewObj(Parcel in) {
        this.isCover = in.readInt();
        this.podType = in.readInt();
        // Rebuilds the list with PublishResourceObj.CREATOR, matching writeTypedList in
        // writeToParcel.
        this.resourceObjs = in.createTypedArrayList(PublishResourceObj.CREATOR);
        this.tag = in.readInt();
        this.resList = in.readString();
        this.saveImgFinish = in.readInt();
        this.publishType = in.readInt();
    }

    public static final Creator<PublishPreviewObj> CREATOR = new Creator<PublishPreviewObj>() {
        public PublishPreviewObj createFromParcel(Parcel source) {
            return new PublishPreviewObj(source);
        }

        public PublishPreviewObj[] newArray(int size) {
            return new PublishPreviewObj[size];
        }
    };
}
