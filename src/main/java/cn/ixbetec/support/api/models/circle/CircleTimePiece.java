/*
 * Holds one piece of a circle post: its text, its images, and the id and title of a sub-entry. It
 * is read from JSON through its annotated accessors and can be passed between Android components
 * as a Parcelable.
 */
package cn.ixbetec.support.api.models.circle;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.support.api.models.ImgObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 圈子文章片段
 * 内容和图片
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleTimePiece implements Parcelable {

    private String content;

    /**
     * Starts as an empty list, so getImgObjList returns a usable list until setImgObjList is given
     * null, as the JSON mapper does for a null or non-array value.
     */
    private List<ImgObj> imgObjList = new ArrayList<>();

    // 子微记Id
    private String subTimeId;
    // 子微记标题
    private String subTitle;

    /*--------------方法----------------*/

    public CircleTimePiece() {
    }

    public String getContent() {
        return content;
    }

    public List<ImgObj> getImgObjList() {
        return imgObjList;
    }

    public String getSubTimeId() {
        return subTimeId;
    }

    public String getSubTitle() {
        return subTitle;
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
        // The write order is content, subTitle, images, subTimeId, which differs from the field
        // order. The Parcel constructor reads the same sequence, so any change must be made in
        // both places.
        dest.writeString(this.content);
        dest.writeString(this.subTitle);
        dest.writeTypedList(this.imgObjList);
        dest.writeString(this.subTimeId);
    }

    protected CircleTimePiece(Parcel in) {
        this.content = in.readString();
        this.subTitle = in.readString();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        this.imgObjList = in.createTypedArrayList(ImgObj.CREATOR);
        this.subTimeId = in.readString();
    }

    public static final Creator<CircleTimePiece> CREATOR = new Creator<CircleTimePiece>() {
        @Override
        public CircleTimePiece createFromParcel(Parcel source) {
            return new CircleTimePiece(source);
        }

        @Override
        public CircleTimePiece[] newArray(int size) {
            return new CircleTimePiece[size];
        }
    };
}
