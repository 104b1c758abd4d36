/*
 * Holds one titled group of photos that can be read from JSON and passed between Android
 * components inside a Parcel.
 */
package cn.ixbetec.support.api.models.circle;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.support.api.models.db.PhotoModel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 描述:照片分组
 *
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PhotoGroupItem implements Parcelable {

    @JsonField(name = {"imgs"})
    List<PhotoModel> imgList;

    /**
     * "time" is the name written out, and both names are accepted on read.
     */
    @JsonField(name = {"time", "title"})
    String title;


    public List<PhotoModel> getImgList() {
        return imgList;
    }

    public String getTitle() {
        return title;
    }

    public void setImgList(List<PhotoModel> imgList) {
        this.imgList = imgList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The title is written before the list. The Parcel constructor reads them back in this
        // same order, so the two must be changed together.
        dest.writeString(this.title);
        dest.writeTypedList(this.imgList);
    }

    public PhotoGroupItem() {
    }

    public PhotoGroupItem(String title, List<PhotoModel> imgList) {
        this.title = title;
        this.imgList = imgList;
    }

    /**
     * Protected, so items are rebuilt from a Parcel through CREATOR or a subclass. Each list entry
     * is rebuilt with PhotoModel.CREATOR.
     */
    protected PhotoGroupItem(Parcel in) {
        this.title = in.readString();
        this.imgList = in.createTypedArrayList(PhotoModel.CREATOR);
    }

    /**
     * Required for unparceling. newArray returns an array of the given size whose slots are all
     * null.
     */
    public static final Parcelable.Creator<PhotoGroupItem> CREATOR = new Parcelable.Creator<PhotoGroupItem>() {
        @Override
        public PhotoGroupItem createFromParcel(Parcel source) {
            return new PhotoGroupItem(source);
        }

        @Override
        public PhotoGroupItem[] newArray(int size) {
            return new PhotoGroupItem[size];
        }
    };
}
