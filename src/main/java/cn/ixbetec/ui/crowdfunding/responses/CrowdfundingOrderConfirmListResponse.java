/*
 * Response for the crowdfunding order confirmation list: everything MyOrderConfirmListResponse
 * carries plus one CrowdfundingInfoObj. The JSON mapper fills it from the crowdfundingInfo key and
 * writes it only when it is not null.
 */
package cn.ixbetec.ui.crowdfunding.responses;

import cn.ixbetec.ui.crowdfunding.beans.CrowdfundingInfoObj;
import cn.ixbetec.ui.order.responses.MyOrderConfirmListResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CrowdfundingOrderConfirmListResponse extends MyOrderConfirmListResponse{
    private CrowdfundingInfoObj crowdfundingInfo;

    public CrowdfundingInfoObj getCrowdfundingInfo() {
        return crowdfundingInfo;
    }

    public void setCrowdfundingInfo(CrowdfundingInfoObj crowdfundingInfo) {
        this.crowdfundingInfo = crowdfundingInfo;
    }
}
