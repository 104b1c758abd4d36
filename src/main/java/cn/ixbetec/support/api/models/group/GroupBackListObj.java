/*
 * Holds one selectable background image entry with an id, an image address and a checked flag, and
 * carries it across Android parcels. writeToParcel and the Parcel constructor form a pair that
 * must keep the same field order: flag, url, id.
 */
package cn.ixbetec.support.api.models.group;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发时光圈 显示的背景图列表
 */
public class GroupBackListObj implements Parcelable {
    private boolean checked;
    private String url;
    private int id;

    public static final Creator<GroupBackListObj> CREATOR = new Creator<GroupBackListObj>() {
        @Override
        public GroupBackListObj createFromParcel(Parcel in) {
            return new GroupBackListObj(in);
        }

        @Override
        public GroupBackListObj[] newArray(int size) {
            return new GroupBackListObj[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "GroupBackListObj{" +
                "checked=" + checked +
                ", url='" + url + '\'' +
                ", id=" + id +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as one byte, 1 for true and 0 for false, and the reader treats
        // any nonzero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
        dest.writeInt(this.id);
    }

    public GroupBackListObj() {
    }

    /**
     * Reads in the exact order writeToParcel wrote, so a new field has to be added at the same
     * position in both methods.
     */
    protected GroupBackListObj(Parcel in) {
        this.checked = in.readByte() != 0;
        this.url = in.readString();
        this.id = in.readInt();
    }
}
