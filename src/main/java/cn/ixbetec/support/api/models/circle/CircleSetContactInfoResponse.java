/*
 * Response body that adds three lists of ContactSettingObj to the fields BaseResponse defines. The
 * fields are private, so the companion mapper sets and reads them only through these accessors.
 * Any of the lists may stay null when the JSON lacks it or holds a non-array value.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleSetContactInfoResponse extends BaseResponse {

    private List<ContactSettingObj> customize;
    private List<ContactSettingObj> require;
    private List<ContactSettingObj> suggests;

    /**
     * Each getter hands back the stored list itself, so a caller's changes show up in this
     * response.
     */
    public List<ContactSettingObj> getCustomize() {
        return customize;
    }

    public List<ContactSettingObj> getRequire() {
        return require;
    }

    public List<ContactSettingObj> getSuggests() {
        return suggests;
    }

    public void setCustomize(List<ContactSettingObj> customize) {
        this.customize = customize;
    }

    public void setRequire(List<ContactSettingObj> require) {
        this.require = require;
    }

    public void setSuggests(List<ContactSettingObj> suggests) {
        this.suggests = suggests;
    }
}
