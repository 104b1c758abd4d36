/*
 * Holds the account's bindings: mobile and email as strings, and one AlreadyBindInfo each for wx,
 * qq and wb. The annotation lets LoganSquare reach the private fields through these getters and
 * setters, which AccountBindInfo$$JsonObjectMapper calls.
 */
package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AccountBindInfo {

    private String mobile;
    private String email;
    /**
     * Each binding stays null when the JSON has no such field or holds no object there.
     */
    private AlreadyBindInfo wx;
    private AlreadyBindInfo qq;
    private AlreadyBindInfo wb;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public AlreadyBindInfo getWx() {
        return wx;
    }

    public void setWx(AlreadyBindInfo wx) {
        this.wx = wx;
    }

    public AlreadyBindInfo getQq() {
        return qq;
    }

    public void setQq(AlreadyBindInfo qq) {
        this.qq = qq;
    }

    public AlreadyBindInfo getWb() {
        return wb;
    }

    public void setWb(AlreadyBindInfo wb) {
        this.wb = wb;
    }

}
