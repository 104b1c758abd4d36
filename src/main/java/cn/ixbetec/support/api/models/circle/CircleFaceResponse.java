/*
 * Response body holding the BaseResponse fields plus a list of CircleFaceItem entries, which is
 * null when the JSON has no array under dataList.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 圈子人物Response
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleFaceResponse extends BaseResponse {

    List<CircleFaceItem> dataList;

    public List<CircleFaceItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<CircleFaceItem> dataList) {
        this.dataList = dataList;
    }
}
