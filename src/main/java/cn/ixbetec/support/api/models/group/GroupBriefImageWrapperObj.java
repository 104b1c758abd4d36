/*
 * Wraps one thumbnail with a selection flag, the album it came from and a list of member ids.
 * isSelect reads the integer flag as a boolean. The parcel methods carry the nested image and the
 * string list in a fixed order shared by writer and reader.
 */
package cn.ixbetec.support.api.models.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 按时间查询的图片
 */
public class GroupBriefImageWrapperObj implements Parcelable {

    private GroupBriefImageObj image;
    /**
     * Integer flag: only 1 counts as selected in isSelect, and any other value counts as not
     * selected.
     */
    private int select;
    private String albumId;
    /**
     * 如果该图片已加入时光圈，则记录谁加入的
     */
    private List<String> memeberIds;

    public static final Creator<GroupBriefImageWrapperObj> CREATOR = new Creator<GroupBriefImageWrapperObj>() {
        @Override
        public GroupBriefImageWrapperObj createFromParcel(Parcel in) {
            return new GroupBriefImageWrapperObj(in);
        }

        @Override
        public GroupBriefImageWrapperObj[] newArray(int size) {
            return new GroupBriefImageWrapperObj[size];
        }
    };

    public String getAlbumId() {
        return albumId;
    }

    public GroupBriefImageObj getImage() {
        return image;
    }

    public List<String> getMemeberIds() {
        return memeberIds;
    }

    public int getSelect() {
        return select;
    }

    public boolean isSelect() {
        return select == 1;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setImage(GroupBriefImageObj image) {
        this.image = image;
    }

    public void setMemeberIds(List<String> memeberIds) {
        this.memeberIds = memeberIds;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.image, flags);
        dest.writeInt(this.select);
        dest.writeString(this.albumId);
        // writeStringList and createStringArrayList work as a pair: the length goes first, then
        // each string, and a null list reads back as null.
        dest.writeStringList(this.memeberIds);
    }

    public GroupBriefImageWrapperObj() {
    }

    protected GroupBriefImageWrapperObj(Parcel in) {
        // The order must match writeToParcel: image, select, albumId, then member ids.
        this.image = in.readParcelable(GroupBriefImageObj.class.getClassLoader());
        this.select = in.readInt();
        this.albumId = in.readString();
        this.memeberIds = in.createStringArrayList();
    }
}
