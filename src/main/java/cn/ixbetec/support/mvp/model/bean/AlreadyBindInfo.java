/*
 * Plain holder for one binding; AlreadyBindInfo$$JsonObjectMapper uses its accessors to fill it
 * from JSON and to write it back.
 */
package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One third-party account's binding: status 0 unbound, 1 bound.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AlreadyBindInfo {

    /**
     * Stays 0 when the JSON carries no status, which is the same value that marks an unbound
     * account.
     */
    private int status;
    private String nickname;
    private String openid;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

}
