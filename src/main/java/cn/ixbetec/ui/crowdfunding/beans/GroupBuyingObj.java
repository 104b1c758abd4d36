/*
 * Group-buying entry holding a book, a cover, a data id, a description, an order count and the
 * remaining seconds. It is filled from JSON by its LoganSquare mapper through the setters.
 * Package-private fields are the mapped ones.
 */
package cn.ixbetec.ui.crowdfunding.beans;

import cn.ixbetec.support.api.models.BookObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class GroupBuyingObj {


    BookObj bookObj;
    String cover;
    String dataId;
    String description;
    long orderCount;    
    long remainingSecond;

    public BookObj getBookObj() {
        return bookObj;
    }

    public String getCover() {
        return cover;
    }

    public String getDataId() {
        return dataId;
    }

    /**
     * Returns "" in place of null, so callers can use the text without a null check. Because of
     * this, serialization writes an empty description field instead of leaving it out.
     */
    public String getDescription() {
        return description == null ? "" : description;
    }

    public long getOrderCount() {
        return orderCount;
    }

    /**
     * Holds whatever count the JSON gave, 0 when it is absent. Nothing here changes it over time.
     */
    public long getRemainingSecond() {
        return remainingSecond;
    }

    public void setBookObj(BookObj bookObj) {
        this.bookObj = bookObj;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrderCount(long orderCount) {
        this.orderCount = orderCount;
    }

    public void setRemainingSecond(long remainingSecond) {
        this.remainingSecond = remainingSecond;
    }
}
