/*
 * Response model whose own field is the list of CategoryItem entries; all other response fields
 * come from BaseResponse.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CategoryResponse extends BaseResponse {
    /**
     * Null when the JSON had no array under dataList.
     */
    private List<CategoryItem> dataList;

    public List<CategoryItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<CategoryItem> dataList) {
        this.dataList = dataList;
    }
}
