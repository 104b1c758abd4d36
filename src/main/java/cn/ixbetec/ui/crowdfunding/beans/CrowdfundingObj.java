/*
 * Crowdfunding entry that joins an activity book with its collected and maximum chip counts,
 * cover, data id and expiry. It is filled from JSON by its LoganSquare mapper, which reads and
 * writes bookObj as an ActivitiesBookObj.
 */
package cn.ixbetec.ui.crowdfunding.beans;

import cn.ixbetec.support.api.models.BookObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Under this policy the package-private fields below are the ones that map to JSON keys.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CrowdfundingObj {
    String dataId;
    ActivitiesBookObj bookObj;//基本信息
    long chipsCount;//筹集到的碎片
    long maxCount;//最大碎片数量
    String cover;//封面
    /**
     * Kept as text, so a numeric JSON value is stored in its string form.
     */
    String expirationDay; //期限天数

    /**
     * Returns the book as its BookObj supertype. Callers must cast to reach dataId, phase or type.
     */
    public BookObj getBookObj() {
        return bookObj;
    }

    public long getChipsCount() {
        return chipsCount;
    }

    public String getCover() {
        return cover;
    }

    public String getDataId() {
        return dataId;
    }

    public String getExpirationDay() {
        return expirationDay;
    }

    public long getMaxCount() {
        return maxCount;
    }

    public void setBookObj(ActivitiesBookObj bookObj) {
        this.bookObj = bookObj;
    }

    public void setChipsCount(long chipsCount) {
        this.chipsCount = chipsCount;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setExpirationDay(String expirationDay) {
        this.expirationDay = expirationDay;
    }

    public void setMaxCount(long maxCount) {
        this.maxCount = maxCount;
    }
}
