/*
 * Holds the items of a print cart and the promotion data that comes with them: an on/off flag, two
 * float amounts and two optional strings. All of it sits on top of the BaseResponse fields.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.PrintCartItem;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PrintCartListResponse extends BaseResponse {

    private List<PrintCartItem> dataList;
    /**
     * Read as a flag by hasPromotion; it stays 0 when the JSON omits it.
     */
    private int promotion;
    /**
     * Parsed from a double and narrowed to float.
     */
    private float promotionTerm;
    private float promotionFee;
    private String promotionInfo;
    private String promotionUrl;

    public List<PrintCartItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<PrintCartItem> dataList) {
        this.dataList = dataList;
    }

    public int getPromotion() {
        return promotion;
    }

    public void setPromotion(int promotion) {
        this.promotion = promotion;
    }

    public float getPromotionTerm() {
        return promotionTerm;
    }

    public void setPromotionTerm(float promotionTerm) {
        this.promotionTerm = promotionTerm;
    }

    public float getPromotionFee() {
        return promotionFee;
    }

    public void setPromotionFee(float promotionFee) {
        this.promotionFee = promotionFee;
    }

    public String getPromotionInfo() {
        return promotionInfo;
    }

    public void setPromotionInfo(String promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    /**
     * Only the value 1 counts. 0, 2 or any other number gives false, and so does a response
     * without the field.
     */
    public boolean hasPromotion() {
        return promotion == 1;
    }
}
