/*
 * A Parcelable timeline entry holding a time's id, date, title, text, author, like and comment
 * counts, coordinates, brief images and mentioned members. Its fields are set through setters or
 * restored from a Parcel, whose read order mirrors writeToParcel field for field.
 */
package cn.ixbetec.support.api.models.group;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.support.api.models.UserObj;

import java.util.ArrayList;
import java.util.List;

public class GroupTimeLineObj implements Parcelable {

    private String timeId;
    private long date;
    private String timeTitle;
    private String content;
    private UserObj author;
    private int like;
    private int likeCount;
    private int commentCount;
    /**
     * Latitude and longitude stay 0.0 when never set.
     */
    private double lat, lng;
    private List<GroupBriefImageObj> imageObjList;
    private List<GroupNameLabelObj> atFriends;

    public GroupTimeLineObj() {
    }

    public List<GroupNameLabelObj> getAtFriends() {
        return atFriends;
    }

    public UserObj getAuthor() {
        return author;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public long getDate() {
        return date;
    }

    public List<GroupBriefImageObj> getImageObjList() {
        // A null image list is never returned. Instead a new empty list comes back on each call,
        // so items added to it are not stored in this object.
        return imageObjList == null ? new ArrayList<GroupBriefImageObj>() : imageObjList;
    }

    public double getLat() {
        return lat;
    }

    public int getLike() {
        return like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public double getLng() {
        return lng;
    }

    public String getTimeId() {
        return timeId;
    }

    public String getTimeTitle() {
        return timeTitle;
    }

    public void setAtFriends(List<GroupNameLabelObj> atFriends) {
        this.atFriends = atFriends;
    }

    public void setAuthor(UserObj author) {
        this.author = author;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setImageObjList(List<GroupBriefImageObj> imageObjList) {
        this.imageObjList = imageObjList;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public void setTimeTitle(String timeTitle) {
        this.timeTitle = timeTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field written here is read back in the same order by the Parcel constructor.
        // Adding or moving a field means changing both places.
        dest.writeString(this.timeId);
        dest.writeLong(this.date);
        dest.writeString(this.timeTitle);
        dest.writeString(this.content);
        // writeParcelable records the author's class name before its data, and readParcelable uses
        // UserObj's class loader to resolve it.
        dest.writeParcelable(this.author, flags);
        dest.writeInt(this.like);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.commentCount);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        // writeTypedList writes a -1 length for a null list, and createTypedArrayList turns that
        // back into null. So a null image or mention list survives the round trip as null.
        dest.writeTypedList(this.imageObjList);
        dest.writeTypedList(this.atFriends);
    }

    protected GroupTimeLineObj(Parcel in) {
        this.timeId = in.readString();
        this.date = in.readLong();
        this.timeTitle = in.readString();
        this.content = in.readString();
        this.author = in.readParcelable(UserObj.class.getClassLoader());
        this.like = in.readInt();
        this.likeCount = in.readInt();
        this.commentCount = in.readInt();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        // The element CREATORs must match the types written by writeTypedList, or the items read
        // back are wrong.
        this.imageObjList = in.createTypedArrayList(GroupBriefImageObj.CREATOR);
        this.atFriends = in.createTypedArrayList(GroupNameLabelObj.CREATOR);
    }

    public static final Parcelable.Creator<GroupTimeLineObj> CREATOR = new Parcelable.Creator<GroupTimeLineObj>() {
        @Override
        public GroupTimeLineObj createFromParcel(Parcel source) {
            return new GroupTimeLineObj(source);
        }

        @Override
        public GroupTimeLineObj[] newArray(int size) {
            return new GroupTimeLineObj[size];
        }
    };
}
