/*
 * Response wrapping one nested DataBean, named data, in addition to BaseResponse; data may be null
 * when the JSON omits it or gives a non-object value.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The WeChat editor on duty, whom users add as a friend.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class WeChatQueryWxDutyInfoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested object holding the nickname, wxid and wxAvatar strings, mapped by its own JSON
     * mapper; as a static nested class it can be created without a response instance.
     */
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
    public static class DataBean {

        private String nickname;
        private String wxid;
        private String wxAvatar;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getWxid() {
            return wxid;
        }

        public void setWxid(String wxid) {
            this.wxid = wxid;
        }

        public String getWxAvatar() {
            return wxAvatar;
        }

        public void setWxAvatar(String wxAvatar) {
            this.wxAvatar = wxAvatar;
        }
    }
}
