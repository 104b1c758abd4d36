/*
 * Holds one SplitItem record: string ids, type, title and cover image, an int base index, count
 * and total page, and three long time values. The matching mapper reads and writes all of them
 * under the same names.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SplitItem extends BaseModule {

    /**
     * The getter and setter keep the underscore in their names, and the mapper uses book_id as the
     * JSON key.
     */
    private String book_id;
    private String childId;
    private String podType;
    /**
     * The int fields stay 0 when the JSON omits them, and the mapper writes them back as 0 rather
     * than leaving them out.
     */
    private int baseIndex;
    private String title;
    private String coverImage;
    /**
     * Long so that large values read through the mapper's getValueAsLong are kept whole; all three
     * time fields are 0 until set.
     */
    private long startTime;
    private long endTime;
    private long date;
    private int count;
    private int totalPage;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getPodType() {
        return podType;
    }

    public void setPodType(String podType) {
        this.podType = podType;
    }

    public int getBaseIndex() {
        return baseIndex;
    }

    public void setBaseIndex(int baseIndex) {
        this.baseIndex = baseIndex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

}
