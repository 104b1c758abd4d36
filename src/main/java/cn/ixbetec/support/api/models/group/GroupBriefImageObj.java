/*
 * Describes one image thumbnail in a group: its id, url, upload time, the time-line node it
 * belongs to, and the label of who added it. The two nested objects are Parcelables themselves, so
 * writeToParcel and the Parcel constructor delegate to them. Both methods must keep the order id,
 * url, uploadtime, time, creator.
 */
package cn.ixbetec.support.api.models.group;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 时光圈图片缩略
 */
public class GroupBriefImageObj implements Parcelable {
    /**
     * 任务演示id
     */
    private String id;

    /**
     * 任务演示url
     */
    private String url;
    /**
     * 上传时间
     */
    private long uploadtime;
    /**
     * 旅程
     */
    private GroupTimeLineObj time;
    /**
     * 创建人
     */

    private GroupNameLabelObj creator;


    public static final Creator<GroupBriefImageObj> CREATOR = new Creator<GroupBriefImageObj>() {
        @Override
        public GroupBriefImageObj createFromParcel(Parcel in) {
            return new GroupBriefImageObj(in);
        }

        @Override
        public GroupBriefImageObj[] newArray(int size) {
            return new GroupBriefImageObj[size];
        }
    };

    public static Parcelable.Creator<GroupBriefImageObj> getCREATOR() {
        return CREATOR;
    }

    public GroupNameLabelObj getCreator() {
        return creator;
    }

    public String getId() {
        return id;
    }

    public GroupTimeLineObj getTime() {
        return time;
    }

    public long getUploadtime() {
        return uploadtime;
    }

    public String getUrl() {
        return url;
    }

    public void setCreator(GroupNameLabelObj creator) {
        this.creator = creator;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime(GroupTimeLineObj time) {
        this.time = time;
    }

    public void setUploadtime(long uploadtime) {
        this.uploadtime = uploadtime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeLong(this.uploadtime);
        // Nested objects are written with writeParcelable, which records the class name before the
        // content and accepts null, so a missing time or creator comes back as null.
        dest.writeParcelable(this.time, flags);
        dest.writeParcelable(this.creator, flags);
    }

    public GroupBriefImageObj() {
    }

    protected GroupBriefImageObj(Parcel in) {
        this.id = in.readString();
        this.url = in.readString();
        this.uploadtime = in.readLong();
        // Each nested read passes the class loader of the expected type so the recorded class can
        // be found. The reads mirror writeToParcel one for one.
        this.time = in.readParcelable(GroupTimeLineObj.class.getClassLoader());
        this.creator = in.readParcelable(GroupNameLabelObj.class.getClassLoader());
    }
}
