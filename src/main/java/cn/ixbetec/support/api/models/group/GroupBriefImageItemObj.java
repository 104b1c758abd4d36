/*
 * Groups the images that share one time label as a list of wrapper objects, plus a selection
 * counter used while editing. The list and both scalar fields round-trip through a Parcel in the
 * order images, count, time.
 */
package cn.ixbetec.support.api.models.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 按时间查询的图片
 */
public class GroupBriefImageItemObj implements Parcelable {


    private List<GroupBriefImageWrapperObj> images;

    /**
     * 选择编辑是使用
     */
    private int selectCount;
    private String groupTime;

    public static final Creator<GroupBriefImageItemObj> CREATOR = new Creator<GroupBriefImageItemObj>() {
        @Override
        public GroupBriefImageItemObj createFromParcel(Parcel in) {
            return new GroupBriefImageItemObj(in);
        }

        @Override
        public GroupBriefImageItemObj[] newArray(int size) {
            return new GroupBriefImageItemObj[size];
        }
    };

    public String getGroupTime() {
        return groupTime;
    }

    public List<GroupBriefImageWrapperObj> getImages() {
        return images;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setGroupTime(String groupTime) {
        this.groupTime = groupTime;
    }

    public void setImages(List<GroupBriefImageWrapperObj> images) {
        this.images = images;
    }

    /**
     * Nothing in this class derives the count from the images list; it holds whatever the caller
     * last set.
     */
    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the length and then each wrapper. A null list is written as a
        // marker that createTypedArrayList turns back into null, and a non-null list comes back as
        // a new ArrayList.
        dest.writeTypedList(this.images);
        dest.writeInt(this.selectCount);
        dest.writeString(this.groupTime);
    }

    public GroupBriefImageItemObj() {
    }

    protected GroupBriefImageItemObj(Parcel in) {
        this.images = in.createTypedArrayList(GroupBriefImageWrapperObj.CREATOR);
        this.selectCount = in.readInt();
        this.groupTime = in.readString();
    }
}
