/*
 * The class is the data holder that its generated mapper fills from JSON, adding one list of
 * recommended users to the fields it inherits from BaseResponse.
 */
package cn.ixbetec.ui.home.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.home.beans.HomeRecommendUserObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 首面-推荐用户列表
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HomeRecommendUsersResponse extends BaseResponse {

    /**
     * Null when the payload carried no array under "dataList".
     */
    private List<HomeRecommendUserObj> dataList;

    public List<HomeRecommendUserObj> getDataList() {
        return dataList;
    }

    public void setDataList(List<HomeRecommendUserObj> dataList) {
        this.dataList = dataList;
    }
}
