/*
 * A response model for the crowdfunding index that extends BaseResponse with three lists: book
 * entries, crowdfunding items and group-buying items. LoganSquare binds the package-private fields
 * directly under NONPRIVATE_FIELDS. The getters return the stored lists as they are, which is null
 * when the JSON lacked the key or held a non-array value.
 */
package cn.ixbetec.ui.crowdfunding.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.crowdfunding.beans.CrowdfundingObj;
import cn.ixbetec.ui.crowdfunding.beans.GroupBuyingObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 响应数据模型
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CrowdfundingIndexResponse extends BaseResponse {

    /**
     * 书籍商品列表
     */
    List<CommonBookResponse> books;
    /**
     * Filled from the "crowdfunding" key the same way as books; an empty array gives an empty
     * list.
     */
    List<CrowdfundingObj> crowdfunding;
    /**
     * Filled from the "groupBuying" key the same way; it stays null when the key is absent.
     */
    List<GroupBuyingObj> groupBuying;

    public List<CommonBookResponse> getBooks() {
        return books;
    }

    public void setBooks(List<CommonBookResponse> books) {
        this.books = books;
    }

    public List<CrowdfundingObj> getCrowdfunding() {
        return crowdfunding;
    }

    public void setCrowdfunding(List<CrowdfundingObj> crowdfunding) {
        this.crowdfunding = crowdfunding;
    }

    public List<GroupBuyingObj> getGroupBuying() {
        return groupBuying;
    }

    public void setGroupBuying(List<GroupBuyingObj> groupBuying) {
        this.groupBuying = groupBuying;
    }
}
