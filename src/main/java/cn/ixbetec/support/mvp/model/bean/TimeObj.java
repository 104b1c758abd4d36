/*
 * A parcelable, JSON-mapped record for one time post, holding its text, author, images, location,
 * like and comment counts, book link, mentions and circle. Three constructors copy the shared
 * fields out of other response models, and setters fill in the rest. The parcel constructor reads
 * the fields back in the exact order writeToParcel writes them. Derived getters build share text,
 * a date-based fallback title, a list of image URLs and a LikeObj for a list position, while
 * addMarkMembers merges mentioned friends into atFriends.
 */
package cn.ixbetec.support.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.ixbetec.common.WebUrls;
import cn.ixbetec.support.api.models.ADObj;
import cn.ixbetec.support.api.models.BookListModeItem;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.LikeObj;
import cn.ixbetec.support.api.models.MyTimeItem;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.api.models.group.GroupNameLabelObj;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.mvp.model.response.TimeDetailResponse;
import cn.ixbetec.util.DateFormatter;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 时光
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TimeObj implements Parcelable {

    //类型
    public static final int TYPE_TIME = 1;//普通时光
    public static final int TYPE_AD = 2;//广告

    private String timeId;
    private String timeTitle;
    private String content;

    /**
     * Only the TimeDetailResponse constructor, the setter and the parcel fill this; getCorrectTime
     * turns a null here into an empty string.
     */
    private String correctTime;

    //用户对象
    private UserObj author;

    //发布来源
    private String client;

    //图片
    private List<ImgObj> imageObjList = new ArrayList<>();

    //位置
    private double lat;
    private double lng;

    //发布时间
    private long date;

    //评论数量
    private int commentCount;

    //点赞数量
    private int likeCount;
    //是否点过赞
    private int like;


    /**
     * No constructor except the parcel one fills this, so it stays null until setAdInfo is called.
     */
    private ADObj adInfo;

    private String bookId;
    private String bookTitle;
    private int bookType;

    //TYPE_TIME 或 TYPE_AD
    private int type;

    /**
     * Starts as an empty list, but the TimeDetailResponse constructor and setAtUser replace it
     * with whatever reference they are given.
     */
    private List<UserObj> atUser = new ArrayList<>(1);
    /**
     * Has no initializer, so it is null until setAtFriends, addMarkMembers or parcel reading
     * assigns it; getAtFriendsCount guards against that null.
     */
    private ArrayList<GroupNameLabelObj> atFriends;
    private GroupObj circleInfo;

    public TimeObj() {
    }

    public TimeObj(String timeId) {
        this.timeId = timeId;
    }

    /**
     * The author comes from userObj, not from bean; correctTime, atUser, the ad, book type and
     * circle fields keep their defaults, and type stays 0.
     */
    public TimeObj(MyTimeItem bean, UserObj userObj) {
        this.timeId = bean.getTimeId();
        this.timeTitle = bean.getTimeTitle();
        this.content = bean.getContent();
        this.imageObjList = bean.getImageObjList();
        this.lat = bean.getLat();
        this.lng = bean.getLng();
        this.author = userObj;
        this.likeCount = bean.getLikeCount();
        this.commentCount = bean.getCommentCount();
        this.like = bean.getLike();
        this.bookId = bean.getBookId();
        this.bookTitle = bean.getBookTitle();
        this.client = bean.getClient();
        this.date = bean.getDate();
    }

    /**
     * Same copy as the MyTimeItem constructor, except the author is read from the bean itself.
     */
    public TimeObj(BookListModeItem bean) {
        this.timeId = bean.getTimeId();
        this.timeTitle = bean.getTimeTitle();
        this.content = bean.getContent();
        this.imageObjList = bean.getImageObjList();
        this.lat = bean.getLat();
        this.lng = bean.getLng();
        this.author = bean.getAuthor();
        this.likeCount = bean.getLikeCount();
        this.commentCount = bean.getCommentCount();
        this.like = bean.getLike();
        this.bookId = bean.getBookId();
        this.bookTitle = bean.getBookTitle();
        this.client = bean.getClient();
        this.date = bean.getDate();
    }

    /**
     * Copies the same fields as the BookListModeItem constructor plus correctTime and atUser,
     * which the other two constructors leave unset.
     */
    public TimeObj(TimeDetailResponse bean) {
        this.timeId = bean.getTimeId();
        this.timeTitle = bean.getTimeTitle();
        this.content = bean.getContent();
        this.imageObjList = bean.getImageObjList();
        this.lat = bean.getLat();
        this.lng = bean.getLng();
        this.author = bean.getAuthor();
        this.likeCount = bean.getLikeCount();
        this.commentCount = bean.getCommentCount();
        this.like = bean.getLike();
        this.bookId = bean.getBookId();
        this.bookTitle = bean.getBookTitle();
        this.client = bean.getClient();
        this.correctTime = bean.getCorrectTime();
        this.atUser = bean.getAtUser();
        this.date = bean.getDate();
    }

    /**
     * A null marks leaves the list untouched. If atFriends already has entries, each mark not
     * already contained (by equals) is appended in order, so atFriends [A,B] plus marks [B,C]
     * gives [A,B,C]. Otherwise all marks are copied without a duplicate check, so marks [C,C]
     * gives [C,C].
     */
    public void addMarkMembers(List<GroupNameLabelObj> marks) {
        if (atFriends != null && atFriends.size() > 0) {
            if (marks != null) {
                for (GroupNameLabelObj markMember : marks) {
                    if (!atFriends.contains(markMember)) {
                        atFriends.add(markMember);
                    }
                }
            }
        } else if (marks != null) {
            // Also replaces an existing empty list, sizing the new one to the incoming marks.
            atFriends = new ArrayList<>(marks.size());
            atFriends.addAll(marks);
        }
    }

    public ADObj getAdInfo() {
        return adInfo;
    }

    public ArrayList<GroupNameLabelObj> getAtFriends() {
        return atFriends;
    }

    /**
     * Reports 0 while atFriends is null, so callers need no null check.
     */
    public int getAtFriendsCount() {
        return atFriends != null ? atFriends.size() : 0;
    }

    public List<UserObj> getAtUser() {
        return atUser;
    }

    public UserObj getAuthor() {
        return author;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public int getBookType() {
        return bookType;
    }

    public GroupObj getCircleInfo() {
        return circleInfo;
    }

    public String getClient() {
        return client;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getCorrectTime() {
        return correctTime == null ? "" : correctTime;
    }

    public long getDate() {
        return date;
    }

    /**
     * Returns the raw title, with no date fallback, unlike getTimeTitle.
     */
    public String getGroupTimeTitle() {
        return timeTitle;
    }

    public List<ImgObj> getImageObjList() {
        return imageObjList;
    }

    /**
     * Keeps the order of imageObjList; the capacity of 10 is only a starting size and the list
     * grows past it.
     */
    public List<String> getImageUrlList() {
        List<String> list = new ArrayList<>(10);
        for (ImgObj imgObj : imageObjList) {
            list.add(imgObj.getUrl());
        }
        return list;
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

    public LikeObj getLikeObj(int pos) {
        // Builds a new LikeObj each call from the current count, like flag, time id, the TYPE_AD
        // constant and the caller's position, so later changes to this object do not reach it.
        return new LikeObj(getLikeCount(), getLike(), getTimeId(), TYPE_AD, pos);
    }

    public double getLng() {
        return lng;
    }

    /**
     * Uses the first 10 UTF-16 chars of content, so a 13-char content keeps only 10 of them. Null
     * or empty content is replaced by a fixed slogan, then the post URL from WebUrls.timeUrl and a
     * fixed tag are appended, each after two spaces.
     */
    public String getShareContent() {
        String subContent;
        if (TextUtils.isEmpty(content)) {
            subContent = "在记忆书坊，你记录的一切都可以快速成书。";
        } else if (content.length() > 10) {
            subContent = content.substring(0, 10);
        } else {
            subContent = content;
        }
        return subContent + "  " + WebUrls.timeUrl(timeId) + "  (来自#记忆书坊#)";
    }

    public String getShareTitle() {
        return timeTitle;
    }

    public String getTimeId() {
        return timeId;
    }

    public String getTimeTitle() {
        // Falls back to a formatted date when the title is null or empty; date is multiplied by
        // 1000, treating it as seconds, so a date of 1,000 is passed as 1,000,000.
        return TextUtils.isEmpty(timeTitle) ? DateFormatter.format("yyyy-MM-dd kk:mm", date * 1000) : timeTitle;
    }

    public int getType() {
        return type;
    }

    public boolean isLike() {
        // Only the value 1 counts as liked; 0, 2 or -1 all give false.
        return like == 1;
    }

    public void setAdInfo(ADObj adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * Stores the given list reference; a later addMarkMembers call appends into that same list.
     */
    public void setAtFriends(ArrayList<GroupNameLabelObj> atFriends) {
        this.atFriends = atFriends;
    }

    public void setAtUser(List<UserObj> atUser) {
        this.atUser = atUser;
    }

    public void setAuthor(UserObj author) {
        this.author = author;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setCircleInfo(GroupObj circleInfo) {
        this.circleInfo = circleInfo;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCorrectTime(String correctTime) {
        this.correctTime = correctTime;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setImageObjList(List<ImgObj> imageObjList) {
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

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the parcel constructor field for field; a
        // field added in only one place, or moved, shifts every later read.
        dest.writeParcelable(this.author, flags);
        dest.writeString(this.bookId);
        dest.writeString(this.bookTitle);
        dest.writeString(this.client);
        dest.writeInt(this.commentCount);
        dest.writeString(this.content);
        dest.writeString(this.correctTime);
        dest.writeLong(this.date);
        // writeTypedList records a null list as such, so a null list here reads back as null, not
        // as an empty list.
        dest.writeTypedList(imageObjList);
        dest.writeDouble(this.lat);
        dest.writeInt(this.like);
        dest.writeDouble(this.lng);
        dest.writeInt(this.likeCount);
        dest.writeString(this.timeId);
        dest.writeString(this.timeTitle);
        dest.writeInt(this.bookType);
        dest.writeInt(this.type);
        dest.writeParcelable(this.adInfo, flags);
        dest.writeTypedList(atUser);
        // atFriends may be null here; the matching createTypedArrayList restores that null.
        dest.writeTypedList(atFriends);
        dest.writeParcelable(this.circleInfo, flags);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; each typed list is rebuilt
     * through its element type's CREATOR.
     */
    protected TimeObj(Parcel in) {
        // Each nested parcelable is read with the class loader of its declared type so the right
        // class can be found when it is rebuilt.
        this.author = in.readParcelable(UserObj.class.getClassLoader());
        this.bookId = in.readString();
        this.bookTitle = in.readString();
        this.client = in.readString();
        this.commentCount = in.readInt();
        this.content = in.readString();
        this.correctTime = in.readString();
        this.date = in.readLong();
        this.imageObjList = in.createTypedArrayList(ImgObj.CREATOR);
        this.lat = in.readDouble();
        this.like = in.readInt();
        this.lng = in.readDouble();
        this.likeCount = in.readInt();
        this.timeId = in.readString();
        this.timeTitle = in.readString();
        this.bookType = in.readInt();
        this.type = in.readInt();
        this.adInfo = in.readParcelable(ADObj.class.getClassLoader());
        this.atUser = in.createTypedArrayList(UserObj.CREATOR);
        this.atFriends = in.createTypedArrayList(GroupNameLabelObj.CREATOR);
        this.circleInfo = in.readParcelable(GroupObj.class.getClassLoader());
    }

    /**
     * Android needs this static CREATOR to rebuild TimeObj instances and arrays from a Parcel;
     * createFromParcel delegates to the parcel constructor.
     */
    public static final Parcelable.Creator<TimeObj> CREATOR = new Parcelable.Creator<TimeObj>() {
        @Override
        public TimeObj createFromParcel(Parcel source) {
            return new TimeObj(source);
        }

        @Override
        public TimeObj[] newArray(int size) {
            return new TimeObj[size];
        }
    };
}
