/*
 * Holds a contact object, a FieldsItem and three int flags on top of what BaseResponse carries.
 * LoganSquare fills it through the setters and the non-private fields. It also travels between
 * Android components as a Parcelable: writeToParcel and the Parcel constructor form a matched
 * pair, and CREATOR calls the constructor. The flags keep the raw ints read from JSON and become
 * booleans only in the getters.
 */
package cn.ixbetec.api.models.circle;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.api.models.FieldsItem;
import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The policy lets LoganSquare see these package-private fields and the public accessors without
 * per-field annotations, and each JSON key matches its field name.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ContactInfoResponse extends BaseResponse implements Parcelable {

    FieldsItem fields;
    CircleContactObj contactInfo;
    /**
     * Kept as an int so it can take the number the mapper reads; isCircleAdmin() turns it into a
     * boolean.
     */
    int isCircleAdmin;
    int isOwner;

    int isCircleMember;

    public CircleContactObj getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(CircleContactObj contactInfo) {
        this.contactInfo = contactInfo;
    }

    /**
     * Any positive value counts as true, so 2 is true and 0 or a negative value is false;
     * isOwner() and isCircleMember() follow the same rule.
     */
    public boolean isCircleAdmin() {
        return isCircleAdmin > 0;
    }

    public void setIsCircleAdmin(int isCircleAdmin) {
        this.isCircleAdmin = isCircleAdmin;
    }

    public boolean isOwner() {
        return isOwner > 0;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public boolean isCircleMember() {
        return isCircleMember > 0;
    }

    public void setIsCircleMember(int isCircleMember) {
        this.isCircleMember = isCircleMember;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads contactInfo, isCircleAdmin, isOwner, isCircleMember and the
        // three lists of fields back in exactly this order, so change both together.
        dest.writeParcelable(this.contactInfo, 0);
        dest.writeInt(this.isCircleAdmin);
        dest.writeInt(this.isOwner);
        dest.writeInt(this.isCircleMember);
        // The marker byte lets the reader tell a missing FieldsItem from a present one. A 0 means
        // null and no lists follow; a 1 means three lists follow.
        dest.writeByte(this.fields == null ? (byte) 0 : (byte) 1);
        if (this.fields != null) {
            // Only these three lists cross the parcel, and the reader builds a fresh FieldsItem
            // from them alone; nothing from BaseResponse is written here.
            dest.writeList(this.fields.getCustomize());
            dest.writeList(this.fields.getRequire());
            dest.writeList(this.fields.getSuggests());
        }
    }

    /**
     * The JSON mapper calls this empty constructor first and then fills the fields through the
     * setters.
     */
    public ContactInfoResponse() {
    }

    protected ContactInfoResponse(Parcel in) {
        this.contactInfo = in.readParcelable(CircleContactObj.class.getClassLoader());
        this.isCircleAdmin = in.readInt();
        this.isOwner = in.readInt();
        this.isCircleMember = in.readInt();
        // A 0 byte leaves fields null, which matches a null fields on the writing side.
        if (in.readByte() != 0) {
            this.fields = new FieldsItem();
            // The list elements are rebuilt with FieldsItem's class loader, and the lists are read
            // in the same order they were written: customize, require, suggests.
            this.fields.setCustomize(in.readArrayList(FieldsItem.class.getClassLoader()));
            this.fields.setRequire(in.readArrayList(FieldsItem.class.getClassLoader()));
            this.fields.setSuggests(in.readArrayList(FieldsItem.class.getClassLoader()));
        }
    }

    /**
     * Android finds this static CREATOR field to rebuild the object, and createFromParcel runs the
     * protected Parcel constructor.
     */
    public static final Creator<ContactInfoResponse> CREATOR = new Creator<ContactInfoResponse>() {
        public ContactInfoResponse createFromParcel(Parcel source) {
            return new ContactInfoResponse(source);
        }

        public ContactInfoResponse[] newArray(int size) {
            return new ContactInfoResponse[size];
        }
    };

    public FieldsItem getFields() {
        return fields;
    }

    public void setFields(FieldsItem fields) {
        this.fields = fields;
    }
}
