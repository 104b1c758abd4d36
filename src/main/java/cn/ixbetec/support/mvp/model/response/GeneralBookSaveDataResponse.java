/*
 * Response envelope carrying a SaveBookImageExtraObj payload; the private field is reached by
 * LoganSquare only through the getter and setter.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.mvp.model.bean.SaveBookImageExtraObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GeneralBookSaveDataResponse extends BaseResponse {

    /**
     * Null until setData runs; getData performs no defaulting.
     */
    private SaveBookImageExtraObj data;

    public SaveBookImageExtraObj getData() {
        return data;
    }

    public void setData(SaveBookImageExtraObj data) {
        this.data = data;
    }
}
