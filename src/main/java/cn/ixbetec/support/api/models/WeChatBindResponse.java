/*
 * Response carrying two strings, tfWeChatName and tfWeChatNickName, in addition to BaseResponse;
 * both stay null until set, and the JSON mapper writes them only when they are non-null.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class WeChatBindResponse extends BaseResponse {
    private String tfWeChatName;
    private String tfWeChatNickName;

    public String getTfWeChatName() {
        return tfWeChatName;
    }

    public void setTfWeChatName(String tfWeChatName) {
        this.tfWeChatName = tfWeChatName;
    }

    public String getTfWeChatNickName() {
        return tfWeChatNickName;
    }

    public void setTfWeChatNickName(String tfWeChatNickName) {
        this.tfWeChatNickName = tfWeChatNickName;
    }
}
