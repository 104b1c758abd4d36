/*
 * Response holding a list of ActivitiesBookWrapper items on top of the BaseResponse fields. The
 * package-private dataList falls under the mapper's non-private field detection and is read from
 * and written as the dataList array.
 */
package cn.ixbetec.ui.crowdfunding.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookWrapper;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class MineActivitiesBooksResponse extends BaseResponse {
    List<ActivitiesBookWrapper> dataList;

    public List<ActivitiesBookWrapper> getDataList() {
        return dataList;
    }

    public void setDataList(List<ActivitiesBookWrapper> dataList) {
        this.dataList = dataList;
    }
}
