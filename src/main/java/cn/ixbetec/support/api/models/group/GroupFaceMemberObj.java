/*
 * Holds one member with an id, a name, an avatar, a photo count and a check flag.
 * GroupFaceMemberObj$$JsonObjectMapper maps it to JSON, and it passes between Android components
 * as a Parcel. The Parcel constructor must read the fields in the order writeToParcel writes them.
 */
package cn.ixbetec.support.api.models.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GroupFaceMemberObj implements Parcelable {

    private String memberId;
    private String name;
    private String avatar;
    private int photoCount;
    private boolean check;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Must be declared because the Parcel constructor stops Java from adding an implicit one, and
     * the JSON mapper calls new GroupFaceMemberObj().
     */
    public GroupFaceMemberObj() {
    }

    /**
     * Reads three strings, an int and a byte in writeToParcel's order; changing one side without
     * the other misreads every later field.
     */
    protected GroupFaceMemberObj(Parcel in) {
        memberId = in.readString();
        name = in.readString();
        avatar = in.readString();
        photoCount = in.readInt();
        check = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(memberId);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeInt(photoCount);
        // check travels as one byte, and any non-zero byte reads back as true.
        dest.writeByte((byte) (check ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding members from a
     * Parcel.
     */
    public static final Creator<GroupFaceMemberObj> CREATOR = new Creator<GroupFaceMemberObj>() {
        @Override
        public GroupFaceMemberObj createFromParcel(Parcel in) {
            return new GroupFaceMemberObj(in);
        }

        @Override
        public GroupFaceMemberObj[] newArray(int size) {
            return new GroupFaceMemberObj[size];
        }
    };
}
