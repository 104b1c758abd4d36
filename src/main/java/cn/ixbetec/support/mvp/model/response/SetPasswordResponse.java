/*
 * Response body holding an int fresh_sch and a UserObj userInfo on top of the BaseResponse fields,
 * filled and read by its JSON mapper through the accessors.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SetPasswordResponse extends BaseResponse {

    /**
     * Defaults to 0 when the JSON carries no "fresh_sch".
     */
    private int fresh_sch;

    private UserObj userInfo;

    public int getFresh_sch() {
        return fresh_sch;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    /**
     * True exactly when fresh_sch is 0, which also covers a response that never contained
     * "fresh_sch", since the field keeps its default of 0.
     */
    public boolean isNewUser() {
        return fresh_sch == 0;
    }

    public void setFresh_sch(int fresh_sch) {
        this.fresh_sch = fresh_sch;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }
}
