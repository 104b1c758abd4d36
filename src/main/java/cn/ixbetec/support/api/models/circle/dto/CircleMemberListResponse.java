/*
 * Adds a list of UserObj entries, dataList, to the fields of BaseResponse. Its mapper fills the
 * list from a JSON array.
 */
package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 圈子成员列表实体类
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleMemberListResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set. It stays null when the JSON key is missing or is not an array.
     */
    private List<UserObj> dataList;

    public List<UserObj> getDataList() {
        return dataList;
    }

    public void setDataList(List<UserObj> dataList) {
        this.dataList = dataList;
    }
}
