/*
 * Response envelope carrying an AlreadyBindInfo payload, bound by LoganSquare through the public
 * getter and setter because the field is private.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.mvp.model.bean.AlreadyBindInfo;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AlreadyBindInfoResponse extends BaseResponse {
    /**
     * Starts null, and getData returns it unchanged with no empty default.
     */
    private AlreadyBindInfo data;

    public AlreadyBindInfo getData() {
        return data;
    }

    public void setData(AlreadyBindInfo data) {
        this.data = data;
    }
}
