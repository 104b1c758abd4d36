/*
 * Groups a titled list of TimePiece entries for publishing. Its JSON mapper reads and writes it
 * through getters and setters. It is copied between Android components as a Parcelable, where the
 * title is written before the list.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 时间资源对象
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PublishResourceObj implements Parcelable {

    public static final Creator<PublishResourceObj> CREATOR = new Creator<PublishResourceObj>() {
        @Override
        public PublishResourceObj createFromParcel(Parcel source) {return new PublishResourceObj
                (source);}

        @Override
        public PublishResourceObj[] newArray(int size) {return new PublishResourceObj[size];}
    };

    // 资源数组
    private List<TimePiece> resource;
    // 标题
    private String title;

    public PublishResourceObj() {
    }

    public List<TimePiece> getResource() {
        return resource;
    }

    public String getTitle() {
        return title;
    }

    public void setResource(List<TimePiece> resource) {
        this.resource = resource;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes the title first, then the TimePiece list, and the Parcel constructor reads in the
     * same order. A null list is restored as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeTypedList(this.resource);
    }

    public PublishResourceObj(String title, List<TimePiece> resource) {
        this.title = title;
        this.resource = resource;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createTypedArrayList builds each element with TimePiece.CREATOR.
     */
    protected PublishResourceObj(Parcel in) {
        this.title = in.readString();
        this.resource = in.createTypedArrayList(TimePiece.CREATOR);
    }
}
