/*
 * Data holder for one coupon record: PrintCouponObj$$JsonObjectMapper's parse fills it through the
 * setters, and its serialize reads it back through the getters.
 */
package cn.ixbetec.ui.order.beans;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * This policy lets the LoganSquare mapper reach the private fields through the public getters and
 * setters.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PrintCouponObj extends BaseModule {

    /**
     * code : string
     * expiration : long
     * id : int
     * parvalue : float
     */

    private String code;
    private long expiration;
    private int id;
    private float parvalue;


    public String getCode() {
        return code;
    }


    public long getExpiration() {
        return expiration;
    }


    public int getId() {
        return id;
    }


    public float getParvalue() {
        return parvalue;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParvalue(float parvalue) {
        this.parvalue = parvalue;
    }
}
