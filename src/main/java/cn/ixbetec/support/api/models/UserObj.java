/*
 * Holds one user's id, names, avatar and two int codes, and carries them three ways. LoganSquare
 * maps its accessors to JSON, Android's Parcelable writes it and rebuilds it field by field, and
 * Serializable lets Java serialization store it. getSuperResource turns type into a drawable
 * resource id.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.R;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * A user as the server describes one.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserObj implements Parcelable, Serializable {

    private String userId;
    private String nickName;
    private String avatar;
    private int type; // 0 ordinary user, otherwise a certified one
    private int from;
    private String realName;
    private String nameInGroup;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNameInGroup() {
        return nameInGroup;
    }

    public void setNameInGroup(String nameInGroup) {
        this.nameInGroup = nameInGroup;
    }

    /**
     * Fixed version id for Java serialization; changing it makes streams written with the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No-argument constructor that the LoganSquare mapper calls before it applies the setters.
     */
    public UserObj() {
    }

    /**
     * Sets only four fields; from stays 0, and realName and nameInGroup stay null.
     */
    public UserObj(String userId, String nickName, String avatar, int type) {
        this.userId = userId;
        this.nickName = nickName;
        this.avatar = avatar;
        this.type = type;
    }

    /**
     * The badge of a certified user, or 0 for an ordinary one (type 0).
     */
    public int getSuperResource() {
        return type == 0 ? 0 : R.drawable.ic_user_super;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in UserObj(Parcel): userId, nickName, avatar,
     * type, from, realName, nameInGroup. Swapping two lines would put strings into the wrong
     * fields or misread the ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.avatar);
        dest.writeInt(this.type);
        dest.writeInt(this.from);
        dest.writeString(this.realName);
        dest.writeString(this.nameInGroup);
    }

    /**
     * Rebuilds a user by reading the values back in the order writeToParcel wrote them.
     */
    protected UserObj(Parcel in) {
        this.userId = in.readString();
        this.nickName = in.readString();
        this.avatar = in.readString();
        this.type = in.readInt();
        this.from = in.readInt();
        this.realName = in.readString();
        this.nameInGroup = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild UserObj instances and arrays from a Parcel; newArray returns
     * an array of nulls of the given size.
     */
    public static final Parcelable.Creator<UserObj> CREATOR = new Parcelable.Creator<UserObj>() {
        @Override
        public UserObj createFromParcel(Parcel source) {
            return new UserObj(source);
        }

        @Override
        public UserObj[] newArray(int size) {
            return new UserObj[size];
        }
    };
}
