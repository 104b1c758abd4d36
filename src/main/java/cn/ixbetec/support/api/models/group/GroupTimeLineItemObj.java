/*
 * Groups timeline entries under one group-time label, such as a date heading, together with a
 * count of selected entries. The object is Parcelable, so it can be passed between Android
 * components.
 */
package cn.ixbetec.support.api.models.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 时光轴一个item_view
 */

public class GroupTimeLineItemObj implements Parcelable {

    private String groupTime;

    private List<GroupTimeLineWrapperObj> times;
    private int selectCount;

    public GroupTimeLineItemObj() {
    }

    public String getGroupTime() {
        return groupTime;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public List<GroupTimeLineWrapperObj> getTimes() {
        return times;
    }

    public void setGroupTime(String groupTime) {
        this.groupTime = groupTime;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public void setTimes(List<GroupTimeLineWrapperObj> times) {
        this.times = times;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (list, int, string) must match the read order in the Parcel constructor,
        // or the fields get shifted values.
        dest.writeList(this.times);
        dest.writeInt(this.selectCount);
        dest.writeString(this.groupTime);
    }

    protected GroupTimeLineItemObj(Parcel in) {
        // Reading always creates a new list, so times is non-null after unparcelling.
        this.times = new ArrayList<GroupTimeLineWrapperObj>();
        // The wrapper's class loader lets readList find GroupTimeLineWrapperObj when it rebuilds
        // each element.
        in.readList(this.times, GroupTimeLineWrapperObj.class.getClassLoader());
        this.selectCount = in.readInt();
        this.groupTime = in.readString();
    }

    public static final Parcelable.Creator<GroupTimeLineItemObj> CREATOR = new Parcelable.Creator<GroupTimeLineItemObj>() {
        @Override
        public GroupTimeLineItemObj createFromParcel(Parcel source) {
            return new GroupTimeLineItemObj(source);
        }

        @Override
        public GroupTimeLineItemObj[] newArray(int size) {
            return new GroupTimeLineItemObj[size];
        }
    };
}
