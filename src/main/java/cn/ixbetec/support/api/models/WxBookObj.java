/*
 * Holds one book record as mutable fields with getters and setters, and derives display values
 * from a few integer codes. The right code picks permission icons and labels, open picks an open
 * or private icon, and bookType together with a comparison against the signed-in user id builds
 * share titles. The getters for date, startTime, endTime and updateTime change their own field: a
 * 10-digit seconds value is multiplied by 1000 on first read, so later reads return the same
 * milliseconds. The share helpers combine title, bookId, bookType and the author's id, and treat a
 * null author as an empty id.
 */
package cn.ixbetec.support.api.models;

import android.text.TextUtils;

import cn.ixbetec.R;
import cn.ixbetec.common.WebUrls;
import cn.ixbetec.support.api.models.circle.CircleObj;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.UserPrefs;

public class WxBookObj {

    /**
     * bookId and book_id are separate fields with their own accessors; getShareUrl reads only
     * bookId.
     */
    String bookId;
    String book_id;
    /**
     * Like startTime, endTime and updateTime, this may hold seconds or milliseconds until its
     * getter is first called, because the setter stores whatever it is given.
     */
    long date;
    UserObj author;
    String authorName;
    String childId;
    /**
     * Permission code read by getRightRes, getBlackRightRes, getRightName and getNextRight. The
     * values 0, 1 and 2 each map to their own resource, and each method falls back on its own
     * default for any other value.
     */
    int right;
    /**
     * isOpen and getOpenRes treat 1 as open and every other value as not open; this is independent
     * of right.
     */
    int open;
    String tagName;
    long updateTime;
    WxBookCoverObj podCoverObj;

    String coverImage;
    ResourceObj resourceKey;
    String summaryImgKey;
    String title;
    String subTitle;
    String onlySummary;
    int themeId;
    long startTime;
    long endTime;
    int timeCount;
    int browseCount;
    String summary;
    int count;
    String version;
    int totalPage;
    /**
     * isSuccessGen treats 0 as success and every other value as not generated.
     */
    int genStatus;
    int shelveId;
    int favorite;
    int templateId;
    TemplateObj template;

    int directory ;
    /**
     * Unlike the other time fields, splitStartTime and splitEndTime are returned exactly as
     * stored, with no seconds-to-milliseconds step.
     */
    long splitStartTime;
    long splitEndTime;

    int sampleBook; //是否是样书，1：是样书，0：不是样书
    int podType;
    /**
     * fromWeChatHelper reads only the value 1 as true; getFromType returns the raw code.
     */
    int fromType;
    int saleStatus;
    /**
     * Chooses the label in getShareTitle, where 5, 1 and 4 have their own wording, and is
     * converted by BookTypeUtil before it goes into the share URL.
     */
    int bookType;
    CircleObj circleInfo;

    public boolean fromWeChatHelper() {
        return fromType == 1;
    }

    public UserObj getAuthor() {
        // A missing author yields a new empty UserObj on every call. That object is not stored, so
        // changes made to it are lost and author stays null.
        return author == null ? new UserObj() : author;
    }

    public String getAuthorName() {
        return authorName;
    }

    /**
     * Same mapping as getRightRes but for the black icon set. Values outside 0 to 2 fall back to
     * the mine icon here, whereas getRightRes falls back to the open icon.
     */
    public int getBlackRightRes() {
        int res;
        if (right == 0) {
            res = R.drawable.bookauthority_open_black;
        } else if (right == 1) {
            res = R.drawable.bookauthority_mine_black;
        } else if (right == 2) {
            res = R.drawable.bookauthority_friend_black;
        } else {
            res = R.drawable.bookauthority_mine_black;
        }
        return res;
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

    // 10-digit values are seconds; converted to milliseconds in place
    public long getDate() {
        if (String.valueOf(date).length() == 10) {
            date *= 1000;
        }
        return date;
    }

    public int getDirectory() {
        return directory;
    }

    public long getEndTime() {
        // Same rule as getDate. A 10-digit value such as 1500000000 becomes 1500000000000 and is
        // written back, so the 13-digit result is left alone on the next call.
        if (String.valueOf(endTime).length() == 10) {
            endTime *= 1000;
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

    public int getNextRight() {
        // Cycles the permission code 0 to 1 to 2 and back; for example, right 2 gives (2 + 1) % 3
        // = 0. The field itself is unchanged, so a caller must pass the result to setRight.
        return (right + 1) % 3;
    }

    public String getOnlySummary() {
        return onlySummary;
    }

    public int getOpen() {
        return open;
    }

    public int getOpenRes() {
        // Based on open, not right: open 1 gives the open icon and anything else gives the mine
        // icon.
        return isOpen() ?
                R.drawable.bookauthority_open :
                R.drawable.bookauthority_mine;
    }

    public WxBookCoverObj getPodCoverObj() {
        return podCoverObj;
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
     * Returns a string resource id for the permission label, and unknown codes fall back to the
     * mine label.
     */
    public int getRightName() {
        int res;
        if (right == 0) {
            res = R.string.timeset_open;
        } else if (right == 1) {
            res = R.string.timeset_mine;
        } else if (right == 2) {
            res = R.string.timeset_friends;
        } else {
            res = R.string.timeset_mine;
        }
        return res;
    }

    public int getRightRes() {
        int res;
        if (right == 0) {
            res = R.drawable.bookauthority_open;
        } else if (right == 1) {
            res = R.drawable.bookauthority_mine;
        } else if (right == 2) {
            res = R.drawable.bookauthority_friend;
        } else {
            res = R.drawable.bookauthority_open;
        }
        return res;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public int getSampleBook() {
        return sampleBook;
    }

    public String getShareContent(int childId) {
        // TextUtils.isEmpty is true for both a null and an empty title, so either case falls back
        // to the fixed promotional text.
        return TextUtils.isEmpty(title) ? "在时光流影，上传图片或文字，体验自动排版，分秒成书。" : title;
    }

    public String getShareTitle() {
        String shareTitle;
        // The possessive wording is used only when the user id from UserPrefs equals the author's
        // id; a null author is compared as an empty string.
        if (UserPrefs.getUserUid().equals(author == null ? "" : author.getUserId())) {
            // bookType 5, 1 and 4 add a source-specific label, and any other value, including 0,
            // uses the plain book label. A null title is formatted by String.format as the text
            // null.
            switch (bookType) {
                default:
                    shareTitle = String.format("我的时光书《%s》", title);
                    break;
                case 5:
                    shareTitle = String.format("我的微博时光书《%s》", title);
                    break;
                case 1:
                    shareTitle = String.format("我的微信时光书《%s》", title);
                    break;

                case 4:
                    shareTitle = String.format("我的QQ相册时光书《%s》", title);
                    break;

            }

        } else {
            // Same type selection as the branch above, but without the possessive prefix.
            switch (bookType) {
                default:
                    shareTitle = String.format("时光书《%s》", title);
                    break;
                case 5:
                    shareTitle = String.format("微博时光书《%s》", title);
                    break;
                case 1:
                    shareTitle = String.format("微信时光书《%s》", title);
                    break;

                case 4:
                    shareTitle = String.format("QQ相册时光书《%s》", title);
                    break;


            }

        }
        return shareTitle;
    }

    public String getShareUrl(int childId) {
        // Passes bookId rather than book_id, the converted book type, the author id (or an empty
        // string when there is no author) and the caller's childId to WebUrls.podcoverUrl.
        return WebUrls.podcoverUrl(bookId, BookTypeUtil.convertBookType(bookType), author == null ? "" : author.getUserId(), childId);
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

    public long getStartTime() {
        // Same in-place seconds-to-milliseconds normalisation as getDate; repeated calls are
        // stable once the value has 13 digits.
        if (String.valueOf(startTime).length() == 10) {
            startTime *= 1000;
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

    public long getUpdateTime() {
        // Same in-place normalisation as getDate, so the stored field is changed by reading it.
        if (String.valueOf(updateTime).length() == 10) {
            updateTime *= 1000;
        }
        return updateTime;
    }

    public String getVersion() {
        return version;
    }

    public boolean isOpen() {
        return open == 1;
    }

    public boolean isSampleBook() {
        // Only 1 counts as a sample; any other value, not just 0, returns false.
        return sampleBook == 1;
    }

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
        // Stores the raw value; a seconds value is converted only when getDate is next called.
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

    public void setPodCoverObj(WxBookCoverObj podCoverObj) {
        this.podCoverObj = podCoverObj;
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

    public void setTitle(String title) {
        // Removes both <br/> and <br> markers before storing. A null argument throws
        // NullPointerException from replace, and this is the only setter that alters its input.
        this.title = title.replace("<br/>", "").replace("<br>", "");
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

}
