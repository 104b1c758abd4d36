/*
 * Model that pairs a count with a CircleContactObj. LoganSquare reads it through its accessors,
 * and Android reads it through Parcelable.
 */
package cn.ixbetec.api.models.circle;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleFaceItem implements Parcelable {

    /**
     * These fields are package-private, so other classes in this package can read them directly as
     * well as through the accessors.
     */
    int count;
    CircleContactObj contactInfo;

    /**
     * A convenience constructor; the JSON mapper uses the no-argument constructor below.
     */
    public CircleFaceItem(int count, CircleContactObj contactInfo) {
        this.count = count;
        this.contactInfo = contactInfo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public CircleContactObj getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(CircleContactObj contactInfo) {
        this.contactInfo = contactInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as count, then contactInfo, which is the reverse of CircleContactsItem. The
        // Parcel constructor must read in this same order. Here flags is passed on to the nested
        // object.
        dest.writeInt(this.count);
        dest.writeParcelable(this.contactInfo, flags);
    }

    public CircleFaceItem() {
    }

    protected CircleFaceItem(Parcel in) {
        this.count = in.readInt();
        this.contactInfo = in.readParcelable(CircleContactObj.class.getClassLoader());
    }

    public static final Creator<CircleFaceItem> CREATOR = new Creator<CircleFaceItem>() {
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
