/*
 * Response describing a circle contact: the contact object, its field definitions, and three
 * integer role flags exposed as booleans. It can be read from JSON and passed between Android
 * components as a Parcelable.
 */
package cn.ixbetec.support.api.models.circle;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.support.api.models.FieldsItem;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ContactInfoResponse extends BaseResponse implements Parcelable {
    CircleContactObj contactInfo;
    FieldsItem fields;

    /**
     * Kept as integers to match the JSON. The boolean getters treat any value above zero as true.
     */
    int isCircleAdmin;
    int isOwner;
    int isCircleMember;

    public ContactInfoResponse() {
    }

    public CircleContactObj getContactInfo() {
        return contactInfo;
    }

    public FieldsItem getFields() {
        return fields;
    }

    /**
     * For example, 1 or 2 gives true, while 0 or -1 gives false.
     */
    public boolean isCircleAdmin() {
        return (isCircleAdmin > 0);
    }

    public boolean isCircleMember() {
        return (isCircleMember > 0);
    }

    public boolean isOwner() {
        return (isOwner > 0);
    }

    public void setContactInfo(CircleContactObj contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setFields(FieldsItem fields) {
        this.fields = fields;
    }

    public void setIsCircleAdmin(int isCircleAdmin) {
        this.isCircleAdmin = isCircleAdmin;
    }

    public void setIsCircleMember(int isCircleMember) {
        this.isCircleMember = isCircleMember;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read these in exactly this order: contactInfo,
        // isCircleAdmin, isOwner, isCircleMember, then the three lists of fields.
        dest.writeParcelable(this.contactInfo, 0);
        dest.writeInt(this.isCircleAdmin);
        dest.writeInt(this.isOwner);
        dest.writeInt(this.isCircleMember);
        // A presence byte: 0 means no fields data follows, and 1 means the three lists come next.
        dest.writeByte(this.fields == null ? (byte) 0 : (byte) 1);
        if (this.fields != null) {
            // Only the three lists are written, not the FieldsItem itself. The reader therefore
            // builds a new FieldsItem and fills just these lists.
            dest.writeList(this.fields.getCustomize());
            dest.writeList(this.fields.getRequire());
            dest.writeList(this.fields.getSuggests());
        }
    }

    protected ContactInfoResponse(Parcel in) {
        // Uses CircleContactObj's class loader. A null written by writeParcelable comes back as
        // null.
        this.contactInfo = in.readParcelable(CircleContactObj.class.getClassLoader());
        this.isCircleAdmin = in.readInt();
        this.isOwner = in.readInt();
        this.isCircleMember = in.readInt();
        // When the byte is 0, no FieldsItem is created and fields stays null, as it was before
        // writing.
        if (in.readByte() != 0) {
            this.fields = new FieldsItem();
            // Each readArrayList consumes one list in write order: customize, require, then
            // suggests.
            this.fields.setCustomize(in.readArrayList(FieldsItem.class.getClassLoader()));
            this.fields.setRequire(in.readArrayList(FieldsItem.class.getClassLoader()));
            this.fields.setSuggests(in.readArrayList(FieldsItem.class.getClassLoader()));
        }
    }

    public static final Creator<ContactInfoResponse> CREATOR = new Creator<ContactInfoResponse>() {
        @Override
        public ContactInfoResponse createFromParcel(Parcel source) {
            return new ContactInfoResponse(source);
        }

        @Override
        public ContactInfoResponse[] newArray(int size) {
            return new ContactInfoResponse[size];
        }
    };
}
