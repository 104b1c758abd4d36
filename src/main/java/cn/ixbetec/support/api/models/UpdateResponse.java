/*
 * Carries the result of an update check, made of a download link plus the enforce and version
 * numbers, together with the base response fields.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UpdateResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    /**
     * Null when the JSON lacks the key or holds null, and then left out on output.
     */
    private String downUrl;
    // 是否强制更新
    private int enforce;
    // 版本号
    private int version;

    public String getDownUrl() {
        return downUrl;
    }

    public int getEnforce() {
        return enforce;
    }

    public int getVersion() {
        return version;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setEnforce(int enforce) {
        this.enforce = enforce;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
