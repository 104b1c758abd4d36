/*
 * Response model holding BaseResponse fields plus a nested user and the fresh_sch code.
 * LoganSquare maps it to JSON through its accessors.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SetPasswordResponse extends BaseResponse {

    private int fresh_sch;
    private UserObj userInfo;


    public int getFresh_sch() {
        return fresh_sch;
    }

    public void setFresh_sch(int fresh_sch) {
        this.fresh_sch = fresh_sch;
    }

    /**
     * 是否是新用户
     */
    public boolean isNewUser() {
        // Only the value 0 counts as new. Because fresh_sch defaults to 0, a response without that
        // field reads as true.
        return fresh_sch == 0;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }
}
