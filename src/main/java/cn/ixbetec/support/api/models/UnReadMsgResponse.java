package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Unread counts per message type.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UnReadMsgResponse extends BaseResponse {

    private List<UnReadMsgItem> dataList;

    public List<UnReadMsgItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<UnReadMsgItem> dataList) {
        this.dataList = dataList;
    }

}
