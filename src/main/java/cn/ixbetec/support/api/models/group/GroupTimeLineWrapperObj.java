/*
 * Wraps one timeline entry with a selection flag and an album id for a list row. The time, flag
 * and album id are parcelled in a fixed order and restored in that same order.
 */
package cn.ixbetec.support.api.models.group;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 最外层集合朋友圈时光列表的item_view
 */

public class GroupTimeLineWrapperObj implements Parcelable {

    private GroupTimeLineObj time;
    /**
     * Holds a raw selection code, and isSelect treats only the value 1 as selected.
     */
    private int select;
    private String albumId;

    public GroupTimeLineWrapperObj() {
    }

    public String getAlbumId() {
        return albumId;
    }

    public int getSelect() {
        return select;
    }

    public GroupTimeLineObj getTime() {
        return time;
    }

    public boolean isSelect() {
        // Only 1 counts as selected, so 0, 2 or -1 all give false.
        return select == 1;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public void setTime(GroupTimeLineObj time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested time is written with its class name, and the constructor reads it with
        // GroupTimeLineObj's class loader in the same position.
        dest.writeParcelable(this.time, flags);
        dest.writeInt(this.select);
        dest.writeString(this.albumId);
    }

    protected GroupTimeLineWrapperObj(Parcel in) {
        this.time = in.readParcelable(GroupTimeLineObj.class.getClassLoader());
        this.select = in.readInt();
        this.albumId = in.readString();
    }

    public static final Creator<GroupTimeLineWrapperObj> CREATOR = new Creator<GroupTimeLineWrapperObj>() {
        @Override
        public GroupTimeLineWrapperObj createFromParcel(Parcel source) {
            return new GroupTimeLineWrapperObj(source);
        }

        @Override
        public GroupTimeLineWrapperObj[] newArray(int size) {
            return new GroupTimeLineWrapperObj[size];
        }
    };
}
