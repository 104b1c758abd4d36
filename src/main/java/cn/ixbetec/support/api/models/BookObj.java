/*
 * Holds one book record as it arrives from the API, and can move between Android components as a
 * Parcel or through Java serialization. The JSON mapper creates it with the no-argument
 * constructor and fills it through the setters. The getters for date, startTime, endTime and
 * updateTime turn 10-digit values into milliseconds and write the result back into the field.
 * Every getter-based reader, including the copy constructor and the JSON serializer, therefore
 * sees milliseconds and also alters the source object. The right and open codes are translated
 * into drawable and string resource ids. The share helpers build a title, text and URL from the
 * title, bookType and author.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.ixbetec.R;
import cn.ixbetec.common.WebUrls;
import cn.ixbetec.support.api.models.circle.CircleObj;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.UserPrefs;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * The fields have package access, so this policy brings each of them into JSON mapping. The mapper
 * reaches them through the getters and setters.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BookObj implements Parcelable, Serializable {
    UserObj author;
    String authorName;
    String bookId;
    int bookType;
    String childId;
    CircleObj circleInfo;
    int count;
    String coverImage;
    /**
     * This may hold seconds or milliseconds, depending on what was parsed or set. getDate
     * normalises it on first read.
     */
    long date;
    int directory;
    long endTime;
    int favorite;
    int genStatus;
    int open;
    /**
     * The resource helpers read 0, 1 and 2 as separate codes, and getNextRight cycles through
     * those three codes.
     */
    int right;
    int saleStatus;
    int sampleBook;
    long splitEndTime;
    long splitStartTime;
    long startTime;
    String subTitle;
    String summary;
    String tagName;
    int templateId;
    int themeId;
    String title;
    int totalPage;
    long updateTime;
    String version;
    TemplateObj template;//制定小册的模板对象
    ResourceObj resourceKey;
    int podType;
    String summaryImgKey;
    int browseCount;
    String book_id;
    int shelveId;
    int fromType;   //小册来源，1为微信小助手
    int timeCount;
    String onlySummary;

    /**
     * The JSON mapper's parse needs this constructor to create an empty instance before filling
     * it.
     */
    public BookObj() {

    }

    /**
     * The copy is shallow: author, circleInfo, template and resourceKey are shared with o, not
     * copied. Because it reads through getters, a null author in o becomes a new empty UserObj
     * here. Any 10-digit date, endTime, startTime or updateTime in o is converted to milliseconds
     * in both o and the copy.
     */
    public BookObj(BookObj o) {
        this.author = o.getAuthor();
        this.authorName = o.getAuthorName();
        this.bookId = o.getBookId();
        this.bookType = o.getBookType();
        this.childId = o.getChildId();
        this.circleInfo = o.getCircleInfo();
        this.count = o.getCount();
        this.coverImage = o.getCoverImage();
        this.date = o.getDate();
        this.directory = o.getDirectory();
        this.endTime = o.getEndTime();
        this.favorite = o.getFavorite();
        this.genStatus = o.getGenStatus();
        this.open = o.getOpen();
        this.right = o.getRight();
        this.saleStatus = o.getSaleStatus();
        this.sampleBook = o.getSampleBook();
        this.splitEndTime = o.getSplitEndTime();
        this.splitStartTime = o.getSplitStartTime();
        this.startTime = o.getStartTime();
        this.subTitle = o.getSubTitle();
        this.summary = o.getSummary();
        this.tagName = o.getTagName();
        this.templateId = o.getTemplateId();
        this.themeId = o.getThemeId();
        this.title = o.getTitle();
        this.totalPage = o.getTotalPage();
        this.updateTime = o.getUpdateTime();
        this.version = o.getVersion();
        this.template = o.getTemplate();
        this.resourceKey = o.getResourceKey();
        this.podType = o.getPodType();
        this.summaryImgKey = o.getSummaryImgKey();
        this.browseCount = o.getBrowseCount();
        this.book_id = o.getBook_id();
        this.shelveId = o.getShelveId();
        this.fromType = o.getFromType();
        this.timeCount = o.getTimeCount();
        this.onlySummary = o.getOnlySummary();
    }

    public boolean fromWeChatHelper() {
        return fromType == 1;
    }

    /**
     * This never returns null. When author is unset, each call returns a new empty UserObj, so
     * changes made to that object are not kept on this book.
     */
    public UserObj getAuthor() {
        return author == null ? new UserObj() : author;
    }

    public String getAuthorName() {
        return authorName;
    }

    /**
     * This follows the same code mapping as getRightRes, but returns the black variants.
     */
    public int getBlackRightRes() {
        switch (right) {
            case 0:
                return R.drawable.bookauthority_open_black;
            case 2:
                return R.drawable.bookauthority_friend_black;
            case 1:
                return R.drawable.bookauthority_mine_black;
        }

        // Codes outside 0 to 2, such as 3 or -1, fall back to the black "mine" drawable.
        return R.drawable.bookauthority_mine_black;
    }

    public String getBookId() {
        return bookId;
    }

    public int getBookType() {
        return bookType;
    }

    public String getBook_id() {
        return book_id;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public String getChildId() {
        return childId;
    }

    public CircleObj getCircleInfo() {
        return circleInfo;
    }

    public int getCount() {
        return count;
    }

    public String getCoverImage() {
        return coverImage;
    }

    /**
     * A 10-digit value is taken as seconds and converted in place. For example, 1500000000 becomes
     * 1500000000000. Later calls see 13 digits and return it unchanged, so the multiplication
     * happens at most once.
     */
    public long getDate() {
        if (String.valueOf(date).length() == 10) {
            date *= 1000l;
        }
        return date;
    }

    public int getDirectory() {
        return directory;
    }

    public long getEndTime() {
        if (String.valueOf(endTime).length() == 10) {
            endTime *= 1000l;
        }
        return endTime;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getFromType() {
        return fromType;
    }

    public int getGenStatus() {
        return genStatus;
    }

    /**
     * Advances right through 0 to 1 to 2 and back to 0. Java's % keeps the sign of the dividend,
     * so right = -1 gives 0, while right = -3 gives -2.
     */
    public int getNextRight() {
        int next = right + 1;
        return next % 3;
    }

    public String getOnlySummary() {
        return onlySummary;
    }

    public int getOpen() {
        return open;
    }

    /**
     * Only open == 1 selects the open drawable; 0 or any other value selects the "mine" drawable.
     */
    public int getOpenRes() {
        return isOpen() ? R.drawable.bookauthority_open : R.drawable.bookauthority_mine;
    }

    public int getPodType() {
        return podType;
    }

    public ResourceObj getResourceKey() {
        return resourceKey;
    }

    public int getRight() {
        return right;
    }

    /**
     * Unknown codes fall back to the "mine" label, matching getBlackRightRes.
     */
    public int getRightName() {
        switch (right) {
            case 0:
                return R.string.timeset_open;
            case 2:
                return R.string.timeset_friends;
            case 1:
                return R.string.timeset_mine;
        }

        return R.string.timeset_mine;
    }

    /**
     * Unlike getBlackRightRes and getRightName, unknown codes here fall back to the "open"
     * drawable.
     */
    public int getRightRes() {
        switch (right) {
            case 0:
                return R.drawable.bookauthority_open;
            case 2:
                return R.drawable.bookauthority_friend;
            case 1:
                return R.drawable.bookauthority_mine;
        }

        return R.drawable.bookauthority_open;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public int getSampleBook() {
        return sampleBook;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. Either one produces the fixed fallback message;
     * any other title is returned as it is.
     */
    public String getShareContent(int bookType) {
        return TextUtils.isEmpty(title)
                ? "\u5728\u65f6\u5149\u6d41\u5f71\uff0c\u4e0a\u4f20\u56fe\u7247\u6216\u6587\u5b57\uff0c\u4f53\u9a8c\u81ea\u52a8\u6392\u7248\uff0c\u5206\u79d2\u6210\u4e66\u3002"
                : title;
    }

    /**
     * The wording depends on two things: whether the logged-in user wrote the book, and on
     * bookType. Types 1, 4 and 5 get their own prefixes, and every other type gets the generic
     * prefix. The title is inserted between the 《》 marks.
     */
    public String getShareTitle() {
        String shareTitle = "";
        // Reading author directly, not through getAuthor, lets a missing author compare as "". A
        // book with no author therefore takes the second branch unless the stored uid is "".
        if (UserPrefs.getUserUid().equals(author == null ? "" : author.getUserId())) {
            switch (bookType) {
                case 1:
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

    /**
     * bookType goes through BookTypeUtil.convertBookType before it reaches the URL builder. A
     * missing author contributes "" as the user id.
     */
    public String getShareUrl(int imageWidth) {
        return WebUrls.podcoverUrl(bookId, BookTypeUtil.convertBookType(bookType), author == null ? "" : author.getUserId(), imageWidth);
    }

    public int getShelveId() {
        return shelveId;
    }

    public long getSplitEndTime() {
        return splitEndTime;
    }

    public long getSplitStartTime() {
        return splitStartTime;
    }

    /**
     * Converts seconds to milliseconds in place, using the same 10-digit rule as getDate.
     */
    public long getStartTime() {
        if (String.valueOf(startTime).length() == 10) {
            startTime *= 1000l;
        }
        return startTime;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getSummaryImgKey() {
        return summaryImgKey;
    }

    public String getTagName() {
        return tagName;
    }

    public TemplateObj getTemplate() {
        return template;
    }

    public int getTemplateId() {
        return templateId;
    }

    public int getThemeId() {
        return themeId;
    }

    public int getTimeCount() {
        return timeCount;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Converts seconds to milliseconds in place, using the same 10-digit rule as getDate.
     */
    public long getUpdateTime() {
        if (String.valueOf(updateTime).length() == 10) {
            updateTime *= 1000l;
        }
        return updateTime;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Only the value 1 counts as open.
     */
    public boolean isOpen() {
        return open == 1;
    }

    /**
     * Only the value 1 counts as a sample book.
     */
    public boolean isSampleBook() {
        return sampleBook == 1;
    }

    /**
     * A genStatus of 0 means success. Since 0 is also the default for an int, a book whose
     * genStatus was never set also reports success.
     */
    public boolean isSuccessGen() {
        return genStatus == 0;
    }

    public void setAuthor(UserObj author) {
        this.author = author;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setCircleInfo(CircleObj circleInfo) {
        this.circleInfo = circleInfo;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDirectory(int directory) {
        this.directory = directory;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setGenStatus(int genStatus) {
        this.genStatus = genStatus;
    }

    public void setOnlySummary(String onlySummary) {
        this.onlySummary = onlySummary;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setPodType(int podType) {
        this.podType = podType;
    }

    public void setResourceKey(ResourceObj resourceKey) {
        this.resourceKey = resourceKey;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setSampleBook(int sampleBook) {
        this.sampleBook = sampleBook;
    }

    public void setShelveId(int shelveId) {
        this.shelveId = shelveId;
    }

    public void setSplitEndTime(long splitEndTime) {
        this.splitEndTime = splitEndTime;
    }

    public void setSplitStartTime(long splitStartTime) {
        this.splitStartTime = splitStartTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSummaryImgKey(String summaryImgKey) {
        this.summaryImgKey = summaryImgKey;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTemplate(TemplateObj template) {
        this.template = template;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setTimeCount(int timeCount) {
        this.timeCount = timeCount;
    }

    /**
     * Both line-break tag spellings are removed. For example, "A<br/>B<br>C" is stored as "ABC".
     * "<br/>" is removed first, so its text cannot be left partly removed by the shorter pattern.
     */
    public void setTitle(String titile) {
        this.title = titile.replace("<br/>", "").replace("<br>", "");
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * No file descriptors are written to the parcel, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in BookObj(Parcel) field for field. Moving,
     * adding or removing any line on only one side shifts every later value. Raw fields are
     * written, not getters, so values still in seconds stay in seconds.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.author, flags);
        dest.writeString(this.authorName);
        dest.writeString(this.bookId);
        dest.writeString(this.book_id);
        dest.writeInt(this.bookType);
        dest.writeString(this.childId);
        dest.writeParcelable(this.circleInfo, flags);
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
        dest.writeLong(this.updateTime);
        dest.writeString(this.version);
        dest.writeParcelable(this.template, flags);
        dest.writeParcelable(this.resourceKey, flags);
        dest.writeInt(this.podType);
        dest.writeString(this.summaryImgKey);
        dest.writeInt(this.browseCount);
        dest.writeInt(this.shelveId);
        dest.writeInt(this.fromType);
        dest.writeInt(this.timeCount);
        dest.writeString(this.onlySummary);
    }

    /**
     * Reads in exactly the order writeToParcel writes, including book_id right after bookId. Each
     * nested Parcelable is read with its own class's loader so that it can be recreated.
     */
    protected BookObj(Parcel in) {
        this.author = in.readParcelable(UserObj.class.getClassLoader());
        this.authorName = in.readString();
        this.bookId = in.readString();
        this.book_id = in.readString();
        this.bookType = in.readInt();
        this.childId = in.readString();
        this.circleInfo = in.readParcelable(CircleObj.class.getClassLoader());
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
        this.summaryImgKey = in.readString();
        this.browseCount = in.readInt();
        this.shelveId = in.readInt();
        this.fromType = in.readInt();
        this.timeCount = in.readInt();
        this.onlySummary = in.readString();
    }

    /**
     * Android uses this Creator to rebuild instances and arrays from a Parcel. The Parcelable
     * contract requires the field to be public, static and named CREATOR.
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
