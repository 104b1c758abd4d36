/*
 * Holds one circle contact in a form that LoganSquare fills from JSON and Android can pass inside
 * a Parcel. The JSON mapper uses the no-argument constructor and the setters. The Parcel path
 * writes all nine fields in a fixed order and reads them back in that same order through the
 * protected constructor and CREATOR.
 */
package cn.ixbetec.support.api.models.circle;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A contact of a circle.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleContactObj implements Parcelable  {

    private long contactId;
    private String realName;
    private String avatar;
    private String phone;
    private String address;
    private String birthday;
    private int gender;
    /**
     * An int flag, not a boolean, set from JSON by getValueAsInt.
     */
    private int isInCircle;
    /**
     * Nested user record; null when the JSON lacks it or holds null.
     */
    private UserObj userInfo;

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getIsInCircle() {
        return isInCircle;
    }

    public void setIsInCircle(int isInCircle) {
        this.isInCircle = isInCircle;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Needed by the JSON mapper, which constructs an empty contact before setting its fields.
     */
    public CircleContactObj() {
    }

    /**
     * Sets only id, name and avatar; the other strings stay null, the ints stay 0 and userInfo
     * stays null.
     */
    public CircleContactObj(long contactId, String realName, String avatar) {
        this.contactId = contactId;
        this.realName = realName;
        this.avatar = avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor: id, name, avatar, phone,
        // address, birthday, gender, flag, user. A new field must be added at the same position in
        // both.
        dest.writeLong(this.contactId);
        dest.writeString(this.realName);
        dest.writeString(this.avatar);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeString(this.birthday);
        dest.writeInt(this.gender);
        dest.writeInt(this.isInCircle);
        // writeParcelable records the class of userInfo, or a null marker, so a null user
        // round-trips as null.
        dest.writeParcelable(this.userInfo, flags);
    }

    protected CircleContactObj(Parcel in) {
        this.contactId = in.readLong();
        this.realName = in.readString();
        this.avatar = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.birthday = in.readString();
        this.gender = in.readInt();
        this.isInCircle = in.readInt();
        // UserObj's class loader lets readParcelable find the class when the Parcel is unpacked.
        this.userInfo = in.readParcelable(UserObj.class.getClassLoader());
    }

    public static final Parcelable.Creator<CircleContactObj> CREATOR = new Parcelable.Creator<CircleContactObj>() {
        @Override
        public CircleContactObj createFromParcel(Parcel source) {
            return new CircleContactObj(source);
        }

        @Override
        public CircleContactObj[] newArray(int size) {
            return new CircleContactObj[size];
        }
    };
}
