/*
 * Simple holder for the text of one time resource entry: its content, a sub time id and a
 * subtitle. Its getters and setters serve the JSON mapper, and it moves between Android components
 * as a Parcelable.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 时间资源基本内容
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PublishResourceItem implements Parcelable {

    /**
     * Creates instances through the protected Parcel constructor below.
     */
    public static final Creator<PublishResourceItem> CREATOR = new Creator<PublishResourceItem>() {
        @Override
        public PublishResourceItem createFromParcel(Parcel source) {return new PublishResourceItem
                (source);}

        @Override
        public PublishResourceItem[] newArray(int size) {return new PublishResourceItem[size];}
    };
    private String content;
    private String subTimeId;
    private String subTitle;

    public PublishResourceItem() {
    }

    public String getContent() {
        return content;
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

    /**
     * The order is content, subTitle, subTimeId, not the declaration order. The Parcel constructor
     * reads in exactly this order, and any mismatch would swap the two ids and titles.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.subTitle);
        dest.writeString(this.subTimeId);
    }

    protected PublishResourceItem(Parcel in) {
        this.content = in.readString();
        this.subTitle = in.readString();
        this.subTimeId = in.readString();
    }
}
