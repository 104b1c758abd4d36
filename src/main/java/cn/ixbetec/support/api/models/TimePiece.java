/*
 * Holds one time entry: body text, a list of images, a sub-time id and a subtitle. It is filled
 * from JSON through its setters and passed between Android components through Parcel. equals and
 * hashCode both use all four fields. getUploadFileObjs turns the images into upload entries, using
 * each image's local path in preference to its URL.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.ixbetec.support.oss.uploadservice.UploadFileObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TimePiece implements Parcelable {

    public static final Parcelable.Creator<TimePiece> CREATOR = new Parcelable.Creator<TimePiece>() {

        @Override
        public TimePiece createFromParcel(Parcel source) {
            return new TimePiece(source);
        }

        @Override
        public TimePiece[] newArray(int size) {
            return new TimePiece[size];
        }
    };
    /**
     * 正文
     */
    private String content;
    /**
     * 图片列表
     */
    private List<ImgObj> imgObjList = new ArrayList<>();
    /**
     * 子时光ID
     */
    private String subTimeId;
    private String subTitle;

    public TimePiece() {
    }

    /**
     * Leaves imgObjList as the empty list set by its initialiser.
     */
    public TimePiece(String content, String subTimeId, String subTitle) {
        this.content = content;
        this.subTimeId = subTimeId;
        this.subTitle = subTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an instance of a subclass never equals a plain TimePiece.
        if (o == null || TimePiece.class != o.getClass()) return false;

        TimePiece piece = (TimePiece) o;

        if (content != null ? !content.equals(piece.content) : piece.content != null) return false;
        if (subTitle != null ? !subTitle.equals(piece.subTitle) : piece.subTitle != null)
            return false;
        // Compares the raw field, so a null list and an empty list count as different here, even
        // though getImgObjList returns an empty list in both cases.
        if (imgObjList != null ? !imgObjList.equals(piece.imgObjList) : piece.imgObjList != null)
            return false;
        return !(subTimeId != null ? !subTimeId.equals(piece.subTimeId) : piece.subTimeId != null);

    }

    public String getContent() {
        return content;
    }

    public List<ImgObj> getImgObjList() {
        // Replaces a null list, such as one set by the JSON mapper or by setImgObjList(null), with
        // a new empty list kept in the field, so callers can add to the result.
        if (imgObjList == null) {
            imgObjList = new ArrayList<>();
        }

        return imgObjList;
    }

    public String getSubTimeId() {
        return subTimeId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<UploadFileObj> getUploadFileObjs() {
        if (imgObjList == null || imgObjList.isEmpty()) {
            // A null or empty image list gives a new empty list, never null.
            return new ArrayList<>(1);
        }
        List<UploadFileObj> resultList = new ArrayList<>(imgObjList.size());
        for (ImgObj imgObj : imgObjList) {
            // An image whose local path is null or empty is uploaded by its URL; otherwise its
            // local path is used, together with the extra argument "times".
            resultList.add(
                    TextUtils.isEmpty(imgObj.getLocalPath()) ? new TFUploadFile(imgObj.getUrl()) : new TFUploadFile(
                                                                                                                            imgObj.getLocalPath(), "times"));
        }
        return resultList;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with the usual multiply-by-31 scheme, so equal
        // objects get equal hashes.
        int result = content != null ? content.hashCode() : 0;
        result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
        result = 31 * result + (imgObjList != null ? imgObjList.hashCode() : 0);
        result = 31 * result + (subTimeId != null ? subTimeId.hashCode() : 0);
        return result;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgObjList(List<ImgObj> imgObjList) {
        this.imgObjList = imgObjList;
    }

    public void setSubTimeId(String subTimeId) {
        this.subTimeId = subTimeId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is content, subTitle, imgObjList, subTimeId, and the Parcel constructor
        // reads in that same order; the two must change together.
        dest.writeString(this.content);
        dest.writeString(this.subTitle);
        // writeTypedList writes a marker for a null list, and createTypedArrayList turns that
        // marker back into null.
        dest.writeTypedList(this.imgObjList);
        dest.writeString(this.subTimeId);
    }

    protected TimePiece(Parcel in) {
        this.content = in.readString();
        this.subTitle = in.readString();
        this.imgObjList = in.createTypedArrayList(ImgObj.CREATOR);
        this.subTimeId = in.readString();
    }
}
