/*
 * A response model that carries a list of string ids under printIds alongside BaseResponse's data.
 * The list stays null until parsing or setPrintIds assigns it.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AddCartItemResponse extends BaseResponse {

    private List<String> printIds;

    public List<String> getPrintIds() {
        return printIds;
    }

    public void setPrintIds(List<String> printIds) {
        this.printIds = printIds;
    }

}
