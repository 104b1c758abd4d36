package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QueryFeedBackTypeResponse extends BaseResponse {
    /** The kinds of feedback a user may pick, by name. */
    List<String> dataList;

    public List<String> getDataList() {
        return dataList;
    }
}
