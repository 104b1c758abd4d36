/*
 * Model for one contact entry that pairs a nested CircleContactObj with the integer isInCircle.
 * LoganSquare maps it through its accessors, and Parcelable lets Android write it to a Parcel and
 * rebuild it.
 */
package cn.ixbetec.api.models.circle;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleContactsItem implements Parcelable {

    private CircleContactObj contactInfo;
    private int isInCircle;


    public CircleContactObj getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(CircleContactObj contactInfo) {
        this.contactInfo = contactInfo;
    }

    public int getIsInCircle() {
        return isInCircle;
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
        // Written as contactInfo, then isInCircle. The Parcel constructor must read in this same
        // order, or the int would be read from the wrong position.
        dest.writeParcelable(this.contactInfo, 0);
        dest.writeInt(this.isInCircle);
    }

    /**
     * The JSON mapper builds instances with this constructor before it fills the fields, so
     * removing it breaks parsing.
     */
    public CircleContactsItem() {
    }

    protected CircleContactsItem(Parcel in) {
        this.contactInfo = in.readParcelable(CircleContactObj.class.getClassLoader());
        this.isInCircle = in.readInt();
    }

    /**
     * Android finds this public static CREATOR field by name when it rebuilds instances from a
     * Parcel.
     */
    public static final Creator<CircleContactsItem> CREATOR = new Creator<CircleContactsItem>() {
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
