/*
 * Holds the body of a gift card dispatch detail reply: a list of dispatch detail items and two
 * string fields, on top of whatever BaseResponse carries.
 */
package cn.ixbetec.ui.giftcard.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.giftcard.beans.GiftCardDispatchDetailObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 礼品卡派发详情
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GiftCardDispatchDetailResponse extends BaseResponse {
    /**
     * Private fields, so under NONPRIVATE_FIELDS_AND_ACCESSORS the getters and setters are what
     * expose them. The mapper stores null here when the JSON value is not an array.
     */
    private List<GiftCardDispatchDetailObj> dataList;
    private String dispatch;
    private String dispatchId;

    public List<GiftCardDispatchDetailObj> getDataList() {
        return dataList;
    }

    public void setDataList(List<GiftCardDispatchDetailObj> dataList) {
        this.dataList = dataList;
    }

    public String getDispatch() {
        return dispatch;
    }
    public String getDispatchId() {
        return dispatchId;
    }
    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }
    public void setDispatch(String dispatch) {
        this.dispatch = dispatch;
    }
}
