/*
 * Describes a group: ids, names, cover and logo, counts, a creation time, a creator and a
 * membership status. LoganSquare fills it through its accessors, and Android sends it between
 * components as a Parcelable. Derived methods turn the status code into a label, a background
 * drawable and yes/no checks for joined, checking or not joined, and turn the hasUpdate int into a
 * boolean. Only the four GROUP_STATUS codes are recognised by those methods.
 */
package cn.ixbetec.support.api.models.group;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GroupObj implements Parcelable {
    /**
     * Android's Parcelable machinery finds this static field by name to rebuild instances from a
     * Parcel.
     */
    public static final Creator<GroupObj> CREATOR       = new Creator<GroupObj>() {
        @Override
        public GroupObj createFromParcel(Parcel in) {
            return new GroupObj(in);
        }

        @Override
        public GroupObj[] newArray(int size) {
            return new GroupObj[size];
        }
    };
    //未加入
    public static final int               GROUP_STATUS_NOT_JOIN = 1000;
    //审核中
    public static final int               GROUP_STATUS_CHECKING = 1001;
    //已加入
    public static final int               GROUP_STATUS_JOINED   = 1002;
    //我创建的
    public static final int               GROUP_STATUS_CREATED  = 1003;

    private int bookCount;
    private long createTime;
    private String groupCover;
    private String             groupId;
    private int                hasTime;
    private String             intro;
    private String logo;
    private int                memberCount;
    private String name;
    private String             realName;
    /**
     * Membership code compared against the GROUP_STATUS constants. A new instance holds 0, which
     * matches none of them.
     */
    private int status;
    private int type;
    /**
     * Int flag that hasUpdate() reads as true only when it equals 1.
     */
    private int hasUpdate;
    private int pictureCount;
    private String qrcodeUrl;
    /**
     * Nested creator entry. It goes to JSON through UserObj's own mapper and to a Parcel as a
     * nested Parcelable.
     */
    private UserObj creator;

    public GroupObj() {
    }

    public int getBookCount() {
        return bookCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public UserObj getCreator() {
        return creator;
    }

    public String getGroupCover() {
        return groupCover;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getHasTime() {
        return hasTime;
    }

    public int getHasUpdate() {
        return hasUpdate;
    }

    public String getIntro() {
        return intro;
    }

    public String getLogo() {
        return logo;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getName() {
        return name;
    }

    public int getPictureCount() {
        return pictureCount;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getRealName() {
        return realName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        // Any status outside the four constants, including the default 0, falls through to an
        // empty label.
        switch (status) {
            case GROUP_STATUS_NOT_JOIN:
                return "申请加入";
            case GROUP_STATUS_CHECKING:
                return "审核中";
            case GROUP_STATUS_JOINED:
                return "已加入";
            case GROUP_STATUS_CREATED:
                return "我创建的";
        }
        return "";
    }

    public int getStatusBackgroundResource() {
        // Android never uses 0 as a valid resource id, so an unknown status yields no drawable.
        switch (status) {
            case GROUP_STATUS_NOT_JOIN:
                return R.drawable.bg_group_status_not_join;
            case GROUP_STATUS_CHECKING:
                return R.drawable.bg_group_status_checking;
            case GROUP_STATUS_JOINED:
                return R.drawable.bg_group_status_joined;
            case GROUP_STATUS_CREATED:
                return R.drawable.bg_group_status_created;
        }
        return 0;
    }

    public int getType() {
        return type;
    }

    public boolean hasUpdate() {
        // Matches 1 exactly: a stored 2 or -1 reads as false, just like the default 0.
        return hasUpdate == 1;
    }

    public boolean isChecking() {
        return status == GROUP_STATUS_CHECKING;
    }

    public boolean isCreator() {
        return status == GROUP_STATUS_CREATED;
    }

    public boolean isJoined() {
        // A creator counts as joined, so 1002 and 1003 both give true, while 1001 (checking) does
        // not.
        return isCreator() || status == GROUP_STATUS_JOINED;
    }

    public boolean notJoin() {
        return status == GROUP_STATUS_NOT_JOIN;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreator(UserObj creator) {
        this.creator = creator;
    }

    public void setGroupCover(String groupCover) {
        this.groupCover = groupCover;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHasTime(int hasTime) {
        this.hasTime = hasTime;
    }

    public void setHasUpdate(int hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictureCount(int pictureCount) {
        this.pictureCount = pictureCount;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupId);
        dest.writeString(this.logo);
        dest.writeString(this.groupCover);
        dest.writeString(this.name);
        dest.writeString(this.intro);
        dest.writeLong(this.createTime);
        dest.writeInt(this.type);
        dest.writeInt(this.hasTime);
        dest.writeInt(this.hasUpdate);
        dest.writeInt(this.pictureCount);
        dest.writeInt(this.bookCount);
        dest.writeInt(this.memberCount);
        dest.writeInt(this.status);
        dest.writeString(this.qrcodeUrl);
        // Writes creator's class name and contents, or a null marker, so the reader can rebuild it
        // or return null.
        dest.writeParcelable(this.creator, flags);
        dest.writeString(this.realName);
    }

    protected GroupObj(Parcel in) {
        this.groupId = in.readString();
        this.logo = in.readString();
        this.groupCover = in.readString();
        this.name = in.readString();
        this.intro = in.readString();
        this.createTime = in.readLong();
        this.type = in.readInt();
        this.hasTime = in.readInt();
        this.hasUpdate = in.readInt();
        this.pictureCount = in.readInt();
        this.bookCount = in.readInt();
        this.memberCount = in.readInt();
        this.status = in.readInt();
        this.qrcodeUrl = in.readString();
        // The UserObj class loader lets the nested Parcelable's CREATOR be found when creator is
        // rebuilt.
        this.creator = in.readParcelable(UserObj.class.getClassLoader());
        this.realName = in.readString();
    }
}
