/*
 * Response that carries a list of CircleFaceItem entries along with BaseResponse. After parsing,
 * dataList may be null or hold null entries.
 */
package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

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
