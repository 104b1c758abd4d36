/*
 * Bundles the settings for one group, namely a name, two int flags and the GroupObj itself, so
 * they can travel between Android components as a Parcelable. toString prints every field, with
 * the group shown through its own toString.
 */
package cn.ixbetec.support.api.models.group;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupSettingObj implements Parcelable {

    private int isShieldMobilenNmber;
    private String name;
    private int isTop;
    private GroupObj group;

    public GroupObj getGroup() {
        return group;
    }

    public int getIsShieldMobilenNmber() {
        return isShieldMobilenNmber;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getName() {
        return name;
    }

    public void setGroup(GroupObj group) {
        this.group = group;
    }

    public void setIsShieldMobilenNmber(int isShieldMobilenNmber) {
        this.isShieldMobilenNmber = isShieldMobilenNmber;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GroupSettingObj() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the reading order in the Parcel constructor, because values are
        // stored by position.
        dest.writeInt(this.isShieldMobilenNmber);
        dest.writeString(this.name);
        dest.writeInt(this.isTop);
        // The nested GroupObj is written with its own writeToParcel. A null group is written as a
        // marker and read back as null.
        dest.writeParcelable(this.group, flags);
    }

    protected GroupSettingObj(Parcel in) {
        this.isShieldMobilenNmber = in.readInt();
        this.name = in.readString();
        this.isTop = in.readInt();
        // Passing GroupObj's class loader lets the nested CREATOR be resolved on read.
        this.group = in.readParcelable(GroupObj.class.getClassLoader());
    }

    public static final Creator<GroupSettingObj> CREATOR = new Creator<GroupSettingObj>() {
        @Override
        public GroupSettingObj createFromParcel(Parcel source) {
            return new GroupSettingObj(source);
        }

        @Override
        public GroupSettingObj[] newArray(int size) {
            return new GroupSettingObj[size];
        }
    };

    @Override
    public String toString() {
        return "GroupSettingObj{" +
                "isShieldMobilenNmber=" + isShieldMobilenNmber +
                ", name='" + name + '\'' +
                ", isTop=" + isTop +
                ", group=" + group +
                '}';
    }
}
