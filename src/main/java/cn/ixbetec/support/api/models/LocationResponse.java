/*
 * Holds a location lookup reply: three strings plus a nested LocationModel under the key
 * regeocode. The JSON mapper fills and reads it through its setters and getters.
 */
package cn.ixbetec.support.api.models;

import android.text.TextUtils;

import cn.ixbetec.support.api.models.db.LocationModel;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * This policy lets LoganSquare bind the private fields through their public accessors.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LocationResponse {

    private String info;

    private String infocode;

    private LocationModel regeocode;

    private String status;

    public String getInfo() {
        return info;
    }

    public String getInfocode() {
        return infocode;
    }

    public LocationModel getRegeocode() {
        return regeocode;
    }

    public String getStatus() {
        return status;
    }

    /**
     * True only when status is exactly "1". TextUtils.equals treats a null status as unequal, so a
     * missing status counts as failure.
     */
    public boolean isSuccess() {
        return TextUtils.equals(status, "1");
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInfocode(String infocode) {
        this.infocode = infocode;
    }

    public void setRegeocode(LocationModel regeocode) {
        this.regeocode = regeocode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
