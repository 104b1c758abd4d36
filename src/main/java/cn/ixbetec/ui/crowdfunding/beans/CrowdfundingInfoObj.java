/*
 * Holds the crowdfunding details for a book, filled by its LoganSquare mapper through the setters.
 * getPayEndDay turns the stored payEndTime into a whole number of days for display.
 */
package cn.ixbetec.ui.crowdfunding.beans;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CrowdfundingInfoObj {
    private long bookSum;
    private long crowdfundType; //类型
    /**
     * Starts as "" so that an object whose JSON lacks this field still returns a non-null string.
     */
    private String crowdfundingExplain ="";  //众筹描述
    private long payEndTime  ;      // 支付截止时间
    private long raiseMemberId;

    public long getBookSum() {
        return bookSum;
    }

    public long getCrowdfundType() {
        return crowdfundType;
    }

    public String getCrowdfundingExplain() {
        return crowdfundingExplain;
    }

    /**
     * Reads payEndTime as milliseconds and rounds the day count up, with a minimum of 1. For
     * example, 90,000,000 ms is 90,000 s, which is 1 day and 3,600 s, so the result is 2. Exactly
     * 172,800,000 ms gives 2. Zero or negative values give 1.
     */
    public int getPayEndDay() {
        if(payEndTime/1000 < 24*3600){
            return 1;
        }
        // An exact multiple of 86,400 seconds needs no extra day.
        if(payEndTime/1000 %(24*3600)==0) {  //整数倍
            return (int) (payEndTime/1000 / (24*3600));
        }else
            return (int) (payEndTime/1000 / (24*3600))+1;
    }

    public long getPayEndTime() {
        return payEndTime;
    }

    public long getRaiseMemberId() {
        return raiseMemberId;
    }

    public void setBookSum(long bookSum) {
        this.bookSum = bookSum;
    }

    public void setCrowdfundType(long crowdfundType) {
        this.crowdfundType = crowdfundType;
    }

    public void setCrowdfundingExplain(String crowdfundingExplain) {
        this.crowdfundingExplain = crowdfundingExplain;
    }

    public void setPayEndTime(long payEndTime) {
        this.payEndTime = payEndTime;
    }

    public void setRaiseMemberId(long raiseMemberId) {
        this.raiseMemberId = raiseMemberId;
    }
}
