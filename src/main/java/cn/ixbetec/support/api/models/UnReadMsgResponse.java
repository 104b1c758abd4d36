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

    /**
     * The unread counts of all types together as badge text ("99+" above 99); empty when none.
     */
    public String getTotalCountString() {
        int total = 0;
        for (UnReadMsgItem item : dataList) {
            total += item.getCount();
        }
        return total == 0 ? "" : total > 99 ? "99+" : String.valueOf(total);
    }

}
