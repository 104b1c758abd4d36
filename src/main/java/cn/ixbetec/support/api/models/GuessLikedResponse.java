/*
 * Response model carrying a list of GuessObj in the package-private field dataList next to the
 * BaseResponse fields; the list is null unless the JSON value was an array.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * description: 猜你喜欢实体类
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GuessLikedResponse extends BaseResponse{

    List<GuessObj> dataList;

    public List<GuessObj> getDataList() {
        return dataList;
    }

    public void setDataList(List<GuessObj> dataList) {
        this.dataList = dataList;
    }
}
