/*
 * Holds one labeled entry with ids, display names, an avatar and a selected flag. LoganSquare maps
 * it from JSON through its accessors, and Android passes it between components as a Parcelable.
 * Equality rests only on an id that both sides carry, so list equality and lookups of these
 * entries match on ids rather than on every field.
 */
package cn.ixbetec.support.api.models.group;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GroupNameLabelObj implements Parcelable {

    private String realName;
    /**
     * An int rather than a boolean: the JSON mapper reads it with getValueAsInt and always writes
     * it, giving 0 when unset.
     */
    private int    selected;
    private String userId;

    private String avatar;
    private String memberId;
    private String name;

    // Compared by the first id both sides have: memberId, then userId, then realName
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GroupNameLabelObj that = (GroupNameLabelObj) o;

        // TextUtils.isEmpty treats null and an empty string alike. An entry with memberId "m1" and
        // userId "u1", compared with one that has no memberId and userId "u1", falls through to
        // the userId check and is equal.
        if (!TextUtils.isEmpty(memberId) && !TextUtils.isEmpty(that.memberId)) {
            return memberId.equals(that.memberId);
        } else if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(that.userId)) {
            return userId.equals(that.userId);
        } else if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(that.realName)) {
            return realName.equals(that.realName);
        } else {
            // When no id is present on both sides the objects are unequal, even if every other
            // field matches.
            return false;
        }
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getRealName() {
        return realName;
    }

    public int getSelected() {
        return selected;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // equals() may match on any one of memberId, userId or realName, depending on which ids
        // both sides have, so no field can be hashed without breaking the equals/hashCode contract.
        return 0;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public GroupNameLabelObj() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field,
        // since a Parcel stores values by position without names.
        dest.writeString(this.realName);
        dest.writeString(this.userId);
        dest.writeString(this.memberId);
        dest.writeString(this.avatar);
        dest.writeInt(this.selected);
        dest.writeString(this.name);
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel and is reached through CREATOR.
     */
    protected GroupNameLabelObj(Parcel in) {
        this.realName = in.readString();
        this.userId = in.readString();
        this.memberId = in.readString();
        this.avatar = in.readString();
        this.selected = in.readInt();
        this.name = in.readString();
    }

    /**
     * Android's Parcelable machinery looks up this static field by name to recreate instances and
     * typed arrays.
     */
    public static final Creator<GroupNameLabelObj> CREATOR = new Creator<GroupNameLabelObj>() {
        @Override
        public GroupNameLabelObj createFromParcel(Parcel source) {
            return new GroupNameLabelObj(source);
        }

        @Override
        public GroupNameLabelObj[] newArray(int size) {
            return new GroupNameLabelObj[size];
        }
    };
}
