/*
 * Response carrying a list of banner items on top of the fields inherited from BaseResponse.
 * bannerList is null when the JSON key is missing or its value is not an array.
 */
package cn.ixbetec.ui.home.response;

import cn.ixbetec.support.api.models.HomeBannerItem;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * @ 描述 首页banner
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HomeBannerResponse extends BaseResponse {

    private List<HomeBannerItem> bannerList;

    public List<HomeBannerItem> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<HomeBannerItem> bannerList) {
        this.bannerList = bannerList;
    }
}
