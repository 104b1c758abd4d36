/*
 * Holds the fields of a WeChat user-info reply plus a token and its lifetime, which are stored
 * later. Callers check getErrcode before relying on the profile fields.
 */
package cn.ixbetec.support.api.models;

/**
 * WeChat's userinfo answer (read by Gson), with the access token and its lifetime added by the
 * app; errcode 0 means success.
 */
public class WxLoginInfoResponse {

    private int errcode;
    private String errmsg;
    private String accessToken;
    private String expiry_in;
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;
    private int sex;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Only accessToken and expiry_in have setters; the other fields are filled only by reflective
     * parsing.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getExpiry_in() {
        return expiry_in;
    }

    public void setExpiry_in(String expiry_in) {
        this.expiry_in = expiry_in;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getSex() {
        return sex;
    }
}
