/*
 * A single reward record with three text fields, bound to JSON through its accessors.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * This policy lets LoganSquare map the private fields through the public getters and setters.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MyRewardItem extends BaseModule {

    private String date;
    private String integration;
    private String summary;

    public String getDate() {
        return date;
    }

    public String getIntegration() {
        return integration;
    }

    public String getSummary() {
        return summary;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIntegration(String integration) {
        this.integration = integration;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
