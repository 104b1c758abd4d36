/*
 * Holds one reward record whose summary, date and integration values are all kept as strings. It
 * extends BaseModule, and its companion mapper fills and reads the three fields through these
 * setters and getters.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 我的奖励数据
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MyRewardItem extends BaseModule {

    /**
     * summary : 总结
     */
    private String summary;
    /**
     * date : 日期
     */
    private String date;

    /**
     * integration : 积分
     */
    private String integration;

    /**
     * The mapper stores summary through this setter, and null when the JSON value is null or not a
     * scalar.
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIntegration(String integration) {
        this.integration = integration;
    }

    public String getSummary() {
        return summary;
    }

    public String getDate() {
        return date;
    }

    public String getIntegration() {
        return integration;
    }

}
