/*
 * Gift card list reply: BaseResponse fields plus a list of GiftCardObj, read and written by
 * GiftCardListResponse$$JsonObjectMapper.
 */
package cn.ixbetec.ui.giftcard.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.giftcard.beans.GiftCardObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GiftCardListResponse extends BaseResponse{
    /**
     * Null when the JSON had no dataList or its value was not an array.
     */
    private List<GiftCardObj> dataList;

    public List<GiftCardObj> getDataList() {
        return dataList;
    }

    public void setDataList(List<GiftCardObj> dataList) {
        this.dataList = dataList;
    }
}
