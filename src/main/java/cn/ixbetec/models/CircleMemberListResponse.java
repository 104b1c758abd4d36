package cn.ixbetec.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 圈子成员列表实体类
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleMemberListResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    /**
     * Stays null when the response has no dataList or when its value is not an array.
     */
    private List<CircleMemberItem> dataList;

    public List<CircleMemberItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<CircleMemberItem> dataList) {
        this.dataList = dataList;
    }
}
