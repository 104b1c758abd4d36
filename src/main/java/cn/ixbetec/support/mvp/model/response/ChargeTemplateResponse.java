/*
 * Response envelope whose payload is a list of ChargeTemplateInfo entries, serialised by
 * LoganSquare through the accessors.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.mvp.model.bean.ChargeTemplateInfo;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 费用扣除说明
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ChargeTemplateResponse extends BaseResponse {

    /**
     * Unlike the group responses, a null list is returned as null by getData, not replaced by an
     * empty list.
     */
    private List<ChargeTemplateInfo> data;

    public List<ChargeTemplateInfo> getData() {
        return data;
    }

    public void setData(List<ChargeTemplateInfo> data) {
        this.data = data;
    }
}
