/*
 * Carries three lists of ContactSettingObj on top of the BaseResponse fields. The annotation's
 * NONPRIVATE_FIELDS_AND_ACCESSORS policy lets LoganSquare reach the private lists through their
 * getters and setters.
 */
package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.annotation.JsonObject$FieldDetectionPolicy;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject$FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleSetContactInfoResponse extends BaseResponse {
    //用户自定义的
    private List<ContactSettingObj> customize;
    //必须选择的
    private List<ContactSettingObj> require;
    //建议的
    private List<ContactSettingObj> suggests;

    /**
     * Getters return the stored reference, so changes a caller makes to the list also change this
     * object.
     */
    public List<ContactSettingObj> getCustomize() {
        return customize;
    }

    /**
     * Setters keep the given reference with no copy; null means absent, which the mapper sets for
     * non-array input and omits on output.
     */
    public void setCustomize(List<ContactSettingObj> customize) {
        this.customize = customize;
    }

    public List<ContactSettingObj> getRequire() {
        return require;
    }

    public void setRequire(List<ContactSettingObj> require) {
        this.require = require;
    }

    public List<ContactSettingObj> getSuggests() {
        return suggests;
    }

    public void setSuggests(List<ContactSettingObj> suggests) {
        this.suggests = suggests;
    }
}
