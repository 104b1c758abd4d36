/*
 * Pairs a CircleContactObj with an int count. It is mapped to JSON by its mapper and can be passed
 * between Android components as a Parcelable.
 */
package cn.ixbetec.support.api.models.circle;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 圈子人物展示项
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleFaceItem implements Parcelable {

    int count;
    CircleContactObj contactInfo;

    /**
     * Builds a filled item directly; JSON parsing and Parcel reading use the other two
     * constructors instead.
     */
    public CircleFaceItem(int count, CircleContactObj contactInfo) {
        this.count = count;
        this.contactInfo = contactInfo;
    }

    public CircleContactObj getContactInfo() {
        return contactInfo;
    }

    public int getCount() {
        return count;
    }

    public void setContactInfo(CircleContactObj contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is count, then contactInfo, which is the reverse of CircleContactsItem;
        // the Parcel constructor reads in this same order, so the two must change together.
        dest.writeInt(this.count);
        // The incoming flags are passed on to the nested object.
        dest.writeParcelable(this.contactInfo, flags);
    }

    public CircleFaceItem() {
    }

    protected CircleFaceItem(Parcel in) {
        this.count = in.readInt();
        // Needs CircleContactObj's class loader to rebuild the nested object from the parcel.
        this.contactInfo = in.readParcelable(CircleContactObj.class.getClassLoader());
    }

    public static final Parcelable.Creator<CircleFaceItem> CREATOR = new Parcelable.Creator<CircleFaceItem>() {
        @Override
        public CircleFaceItem createFromParcel(Parcel source) {
            return new CircleFaceItem(source);
        }

        @Override
        public CircleFaceItem[] newArray(int size) {
            return new CircleFaceItem[size];
        }
    };
}
