/*
 * Read-only holder of the five values in the token reply. It has no setters and no constructor
 * arguments, so its fields can only be filled by a reader that writes fields directly and matches
 * names such as access_token.
 */
package cn.ixbetec.support.api.models;

/**
 * WeChat's answer to oauth2/access_token (read by Gson); errcode 0 means success.
 */
public class WxAccessTokenResponse {

    private int errcode;
    private String errmsg;
    private String access_token;
    private long expires_in;
    private String openid;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public String getOpenid() {
        return openid;
    }
}
