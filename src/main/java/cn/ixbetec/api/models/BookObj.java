/*
 * Holds one book record as read from JSON and passed between Android components as a Parcelable.
 * LoganSquare's NONPRIVATE_FIELDS policy picks up the package-private fields, and the companion
 * mapper fills them through the setters. writeToParcel and the Parcel constructor move every field
 * in one fixed order. Besides plain accessors, the class derives display and sharing values from
 * the raw fields: a share title, share text and URL, resource ids chosen by right, and boolean
 * views of open, genStatus and sampleBook.
 */
package cn.ixbetec.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.ixbetec.R;
import cn.ixbetec.config.ServiceUrls;
import cn.ixbetec.api.models.circle.CircleObj;
import cn.ixbetec.utils.BookTypeUtil;
import cn.ixbetec.utils.UserPrefs;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * NONPRIVATE_FIELDS detects only non-private fields, so the fields below stay package-private for
 * the JSON annotation to see them.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BookObj implements Parcelable {
    UserObj author; // 作者信息
    CircleObj circleInfo;
    String authorName; //作者名字
    String bookId;
    int bookType; // 书类型

    /**
     * True only when sampleBook is exactly 1; 0, 2 or any other value counts as false.
     */
    public boolean sampleBook() {
        return sampleBook == 1;
    }

    String childId; //孩子id
    int count; // 书里拥有的内容总数
    String coverImage; //封面图片
    long date; //书的封面时间
    int directory; //目录开关
    long endTime; //书籍结束时间
    int favorite;
    int genStatus; //生成状态，0 表示成功
    int open; //是否公开：0表示私有，1表示公开
    /**
     * Read by getRightRes, getBlackRightRes and getRightName, which treat 0 and 2 specially, and
     * by getNextRight, which cycles it through 0, 1 and 2.
     */
    int right; //付费标记
    int saleStatus;
    /**
     * Kept as an int for JSON and Parcel; sampleBook() exposes it as a boolean where only 1 is
     * true.
     */
    int sampleBook;
    long splitEndTime; //书籍章节拆分结束时间
    long splitStartTime; //书籍章节拆分开始时间
    long startTime; //书籍开始时间
    String subTitle; //副标题
    String summary; //概述
    String tagName; //标签名字
    int templateId;//模板id
    int themeId;
    String title; //标题
    int totalPage; //总页数
    /**
     * Stored as received; getUpdateTime scales it by 1000 on every read.
     */
    long updateTime; //更新时间（秒）
    String version; //版本号
    TemplateObj template; // 模版信息
    ResourceObj resourceKey;
    int podType;

    public int getPodType() {
        return podType;
    }

    public void setPodType(int podType) {
        this.podType = podType;
    }

    public UserObj getAuthor() {
        return author;
    }

    public void setAuthor(UserObj author) {
        this.author = author;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getDirectory() {
        return directory;
    }

    public void setDirectory(int directory) {
        this.directory = directory;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getGenStatus() {
        return genStatus;
    }

    public void setGenStatus(int genStatus) {
        this.genStatus = genStatus;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public int getSampleBook() {
        return sampleBook;
    }

    public void setSampleBook(int sampleBook) {
        this.sampleBook = sampleBook;
    }

    public long getSplitEndTime() {
        return splitEndTime;
    }

    public void setSplitEndTime(long splitEndTime) {
        this.splitEndTime = splitEndTime;
    }

    public long getSplitStartTime() {
        return splitStartTime;
    }

    public void setSplitStartTime(long splitStartTime) {
        this.splitStartTime = splitStartTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUpdateTime() {
        // Multiplies by 1000, so a stored 1700 returns 1700000. The arithmetic is in long, so
        // overflow needs a stored value above about 9.2e15.
        return updateTime*1000;
    }

    public void setUpdateTime(long updateTime) {
        // Takes the unscaled value, so passing getUpdateTime() back in would scale it a second
        // time.
        this.updateTime = updateTime;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public TemplateObj getTemplate() {
        return template;
    }

    public void setTemplate(TemplateObj template) {
        this.template = template;
    }

    public ResourceObj getResourceKey() {
        return resourceKey;
    }

    public void setResourceKey(ResourceObj resourceKey) {
        this.resourceKey = resourceKey;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public CircleObj getCircleInfo() {
        return circleInfo;
    }

    public void setCircleInfo(CircleObj circleInfo) {
        this.circleInfo = circleInfo;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getShareTitle() {
        String shareTitle;
        // The current user counts as the author when the id from UserPrefs equals the author's id;
        // a missing author is compared as an empty id. Both branches then choose a wording by
        // bookType: 1, 4 and 5 each get their own label, and every other type gets the generic
        // one.
        if (UserPrefs.getUserId().equals(author == null ? "" : author.getUserId())) {
            switch (bookType) {
                case 1:
                    // title goes inside the book-title brackets, so a title of Summer gives the
                    // owner's type-1 label followed by 《Summer》.
                    shareTitle = String.format("我的微信时光书《%s》", title);
                    break;
                case 4:
                    shareTitle = String.format("我的QQ相册时光书《%s》", title);
                    break;
                case 5:
                    shareTitle = String.format("我的微博时光书《%s》", title);
                    break;
                default:
                    shareTitle = String.format("我的时光书《%s》", title);
                    break;
            }
        } else {
            // Same bookType cases as above, but without the first-person wording used when the
            // viewer is the author.
            switch (bookType) {
                case 1:
                    shareTitle = String.format("微信时光书《%s》", title);
                    break;
                case 4:
                    shareTitle = String.format("QQ相册时光书《%s》", title);
                    break;
                case 5:
                    shareTitle = String.format("微博时光书《%s》", title);
                    break;
                default:
                    shareTitle = String.format("时光书《%s》", title);
                    break;
            }
        }

        return shareTitle;
    }

    public String getShareContent(int shareType) {
        String shareContent = summary;
        // TextUtils.isEmpty covers both a null and an empty summary, and both get the fixed
        // promotional sentence. Otherwise a summary longer than 10 chars is cut to its first 10
        // UTF-16 units, so a 25-char summary yields chars 0 to 9. A summary of 10 chars or fewer
        // is returned unchanged.
        if (TextUtils.isEmpty(summary)) {
            shareContent = "在云页书坊，上传图片或文字，体验自动排版，分秒成书。";
        } else if (summary.length() > 10)
            shareContent = summary.substring(0, 10);

        return shareContent;
    }

    public String getShareUrl(int shareType) {
        // Builds the link from bookId, the type name BookTypeUtil gives for bookType, the author's
        // user id and the share channel. author must be non-null here, because it is dereferenced
        // directly.
        return ServiceUrls.buildShareUrl(bookId, BookTypeUtil.getTypeName(bookType), author.getUserId(), shareType);
    }

    public boolean isOpen() {
        // Only 1 means open; any other value reads as not open.
        return open == 1;
    }

    public int getRightRes() {
        // This default stays for every right value except 0 and 2, which the switch replaces.
        int rightRes = R.mipmap.ic_back;
        switch (right) {
            case 0:
                rightRes = R.mipmap.ic_buy_book;
                break;
            case 2:
                rightRes = R.mipmap.ic_sell;
                break;
        }

        return rightRes;
    }

    /**
     * header 顶部右侧标签黑色背景
     */
    public int getBlackRightRes() {
        // Follows the same rule as getRightRes with a separate set of resources; values other than
        // 0 and 2 keep this default.
        int rightRes = R.mipmap.ic_radius_gray;
        switch (right) {
            case 0:
                rightRes = R.mipmap.radius_buy2;
                break;
            case 2:
                rightRes = R.mipmap.radius_sell2;
                break;
        }

        return rightRes;
    }

    public int getRightName() {
        // String label for right: 0 and 2 get their own labels, and every other value keeps this
        // default.
        int nameId = R.string.btn_book_free;
        switch (right) {
            case 0:
                nameId = R.string.btn_book_need_buy;
                break;
            case 2:
                nameId = R.string.btn_book_can_sell;
                break;
        }

        return nameId;
    }

    public boolean isSuccessGen() {
        // genStatus 0 is the success value, so any nonzero status reads as not generated.
        return genStatus == 0;
    }

    public int getNextRight() {
        // Cycles right through 0, 1 and 2: 0 becomes 1, 1 becomes 2, and 2 wraps to 0. A negative
        // right can give a negative result, since Java's % keeps the dividend's sign; for example,
        // -2 becomes -1.
        return (right + 1) % 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in BookObj(Parcel) field for field. A new
        // field has to go at the same position in both, or every later read is shifted.
        dest.writeParcelable(this.author, 0);
        dest.writeParcelable(this.circleInfo, 0);
        dest.writeString(this.authorName);
        dest.writeString(this.bookId);
        dest.writeInt(this.bookType);
        dest.writeString(this.childId);
        dest.writeInt(this.count);
        dest.writeString(this.coverImage);
        dest.writeLong(this.date);
        dest.writeInt(this.directory);
        dest.writeLong(this.endTime);
        dest.writeInt(this.favorite);
        dest.writeInt(this.genStatus);
        dest.writeInt(this.open);
        dest.writeInt(this.right);
        dest.writeInt(this.saleStatus);
        dest.writeInt(this.sampleBook);
        dest.writeLong(this.splitEndTime);
        dest.writeLong(this.splitStartTime);
        dest.writeLong(this.startTime);
        dest.writeString(this.subTitle);
        dest.writeString(this.summary);
        dest.writeString(this.tagName);
        dest.writeInt(this.templateId);
        dest.writeInt(this.themeId);
        dest.writeString(this.title);
        dest.writeInt(this.totalPage);
        // The raw field is written, not getUpdateTime, so the rebuilt copy holds the same unscaled
        // value.
        dest.writeLong(this.updateTime);
        dest.writeString(this.version);
        dest.writeParcelable(this.template, 0);
        dest.writeParcelable(this.resourceKey, 0);
        dest.writeInt(this.podType);
    }

    /**
     * The JSON mapper's parse uses this no-arg constructor; every field starts at null or 0.
     */
    public BookObj() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each nested object is read with
     * its own class's loader so that its CREATOR can be found.
     */
    protected BookObj(Parcel in) {
        this.author = in.readParcelable(UserObj.class.getClassLoader());
        this.circleInfo = in.readParcelable(CircleObj.class.getClassLoader());
        this.authorName = in.readString();
        this.bookId = in.readString();
        this.bookType = in.readInt();
        this.childId = in.readString();
        this.count = in.readInt();
        this.coverImage = in.readString();
        this.date = in.readLong();
        this.directory = in.readInt();
        this.endTime = in.readLong();
        this.favorite = in.readInt();
        this.genStatus = in.readInt();
        this.open = in.readInt();
        this.right = in.readInt();
        this.saleStatus = in.readInt();
        this.sampleBook = in.readInt();
        this.splitEndTime = in.readLong();
        this.splitStartTime = in.readLong();
        this.startTime = in.readLong();
        this.subTitle = in.readString();
        this.summary = in.readString();
        this.tagName = in.readString();
        this.templateId = in.readInt();
        this.themeId = in.readInt();
        this.title = in.readString();
        this.totalPage = in.readInt();
        this.updateTime = in.readLong();
        this.version = in.readString();
        this.template = in.readParcelable(TemplateObj.class.getClassLoader());
        this.resourceKey = in.readParcelable(ResourceObj.class.getClassLoader());
        this.podType = in.readInt();
    }

    /**
     * Android calls CREATOR to rebuild BookObj instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<BookObj> CREATOR = new Parcelable.Creator<BookObj>() {
        @Override
        public BookObj createFromParcel(Parcel source) {
            return new BookObj(source);
        }

        @Override
        public BookObj[] newArray(int size) {
            return new BookObj[size];
        }
    };
}
