/*
 * Holds one entry of a circle contact list, a CircleContactObj plus an int, which can be mapped to
 * JSON and also passed between Android components as a Parcelable.
 */
package cn.ixbetec.support.api.models.circle;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * All fields are private, so under this policy the JSON mapper reaches them through the public
 * getter and setter pairs.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleContactsItem implements Parcelable {

    private CircleContactObj contactInfo;
    private int isInCircle;

    public CircleContactObj getContactInfo() {
        return contactInfo;
    }

    public int getIsInCircle() {
        return isInCircle;
    }

    public void setContactInfo(CircleContactObj contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setIsInCircle(int isInCircle) {
        this.isInCircle = isInCircle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as contactInfo first, then isInCircle, and the Parcel constructor
        // must read them back in that same order.
        dest.writeParcelable(this.contactInfo, 0);
        dest.writeInt(this.isInCircle);
    }

    /**
     * The JSON mapper uses this empty constructor, then fills the fields one key at a time.
     */
    public CircleContactsItem() {
    }

    protected CircleContactsItem(Parcel in) {
        // readParcelable needs CircleContactObj's class loader to rebuild the nested object; a
        // null written here comes back as null.
        this.contactInfo = in.readParcelable(CircleContactObj.class.getClassLoader());
        this.isInCircle = in.readInt();
    }

    public static final Parcelable.Creator<CircleContactsItem> CREATOR = new Parcelable.Creator<CircleContactsItem>() {
        @Override
        public CircleContactsItem createFromParcel(Parcel source) {
            return new CircleContactsItem(source);
        }

        @Override
        public CircleContactsItem[] newArray(int size) {
            return new CircleContactsItem[size];
        }
    };
}
