/*
 * Describes one shared book entry in a group list: its author, ids, title, cover, book types,
 * times, the group it belongs to, and integer lock and permission flags. lock and right turn the
 * 0/1 flags into booleans. getBookObj copies the entry into a BookObj, and getExtraInfo builds a
 * small JSON string from the open book type and the group. The title and group name getters turn
 * null into an empty string, but the parcel methods write the raw fields, so a null survives a
 * round trip.
 */
package cn.ixbetec.support.api.models.group;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.UserObj;

import org.json.JSONObject;

/**
 * 分享微书列表条目
 */
public class GroupBookBriefObj implements Parcelable {
    private UserObj author;
    private String bookId;
    private String title;
    private String coverImage;
    private int bookType;
    private String openBookId;
    private int openBookType;
    private long createTime;
    private long updateTime;
    private String groupName;
    private String groupId;

    /**
     * Only the value 1 counts as private in lock(); any other value, including the default 0,
     * reads as public.
     */
    private int isLock;
    /**
     * Follows the same rule through right(): only 1 means allowed, and every other value means
     * forbidden.
     */
    private int right;
    /**
     * 0 不是分享的圈子微书 1 是
     */
    private int circleBookType;



    public static final Creator<GroupBookBriefObj> CREATOR = new Creator<GroupBookBriefObj>() {
        @Override
        public GroupBookBriefObj createFromParcel(Parcel in) {
            return new GroupBookBriefObj(in);
        }

        @Override
        public GroupBookBriefObj[] newArray(int size) {
            return new GroupBookBriefObj[size];
        }
    };

    public static Parcelable.Creator<GroupBookBriefObj> getCREATOR() {
        return CREATOR;
    }

    /**
     * 0.公开  1.私有
     * @return true 私有  false 公开
     */
    public boolean lock(){
        return isLock == 1;
    }

    /**
     * 0.禁止  1. 允许
     * @return true 允许  false 禁止
     */
    public boolean right(){
        return right == 1;
    }

    public UserObj getAuthor() {
        return author;
    }

    public String getBookId() {
        return bookId;
    }

    /**
     * Builds a new BookObj on each call; bookId goes to setBookId and openBookId to setBook_id.
     * Both flags are inverted on the way: isLock 1 gives open 0 and any other isLock gives open 1,
     * and right 1 gives right 0 while any other value gives 1. Example: isLock 0 and right 1 yield
     * open 1 and right 0.
     */
    public BookObj getBookObj(){
        BookObj bookObj = new BookObj();
        bookObj.setTitle(getTitle());
        bookObj.setCoverImage(getCoverImage());
        bookObj.setBookId(getBookId());
        bookObj.setBook_id(getOpenBookId());
        bookObj.setBookType(getBookType());
        bookObj.setOpen(isLock == 1 ? 0 : 1);
        bookObj.setRight(right() ? 0: 1);
        bookObj.setAuthor(author);
        return bookObj;
    }

    public int getBookType() {
        return bookType;
    }

    public int getCircleBookType() {
        return circleBookType;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Builds the JSON text by string concatenation. An empty or null group name becomes a quoted
     * single space. The group id and name go in as quoted JSON strings. Example: openBookType 3,
     * type 2, groupId "12", no name gives {"themeId":3,"type":2,"circleId":"12","circleName":" "}.
     */
    public String getExtraInfo(int type) {
        return "{\"themeId\":" + getOpenBookType() + ",\"type\":" + type + ",\"circleId\":" + JSONObject.quote(getGroupId()) + ",\"circleName\":" + (TextUtils.isEmpty(getGroupName()) ? "\" \"" : JSONObject.quote(getGroupName())) + "}";
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        // Null is reported as an empty string, so callers and getExtraInfo see "" rather than
        // null; the stored field stays null and is parceled as null.
        return groupName == null ? "" : groupName;
    }

    public int getIsLock() {
        return isLock;
    }

    public String getOpenBookId() {
        return openBookId;
    }

    public int getOpenBookType() {
        return openBookType;
    }

    public int getRight() {
        return right;
    }

    public String getTitle() {
        // Follows the same null-to-empty rule as getGroupName, so getBookObj always passes a
        // non-null title into the BookObj.
        return title == null ? "" : title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAuthor(UserObj author) {
        this.author = author;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setCircleBookType(int circleBookType) {
        this.circleBookType = circleBookType;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setOpenBookId(String openBookId) {
        this.openBookId = openBookId;
    }

    public void setOpenBookType(int openBookType) {
        this.openBookType = openBookType;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the contract the Parcel constructor reads back. The author goes
        // as a nested Parcelable, so its own writeToParcel runs here, and writeParcelable also
        // accepts a null author.
        dest.writeParcelable(this.author, flags);
        dest.writeString(this.bookId);
        dest.writeString(this.title);
        dest.writeString(this.coverImage);
        dest.writeInt(this.bookType);
        dest.writeString(this.openBookId);
        dest.writeInt(this.openBookType);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeString(this.groupName);
        dest.writeString(this.groupId);
        dest.writeInt(this.isLock);
        dest.writeInt(this.right);
        dest.writeInt(this.circleBookType);
    }

    public GroupBookBriefObj() {

    }

    protected GroupBookBriefObj(Parcel in) {
        // Reads with the same order and types as writeToParcel. The UserObj class loader lets the
        // nested author be rebuilt, and swapping any two reads would assign wrong values to every
        // field after them.
        this.author = in.readParcelable(UserObj.class.getClassLoader());
        this.bookId = in.readString();
        this.title = in.readString();
        this.coverImage = in.readString();
        this.bookType = in.readInt();
        this.openBookId = in.readString();
        this.openBookType = in.readInt();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.groupName = in.readString();
        this.groupId = in.readString();
        this.isLock = in.readInt();
        this.right = in.readInt();
        this.circleBookType = in.readInt();
    }
}
