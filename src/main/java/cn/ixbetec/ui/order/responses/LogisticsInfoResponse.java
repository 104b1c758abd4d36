/*
 * Carries a name and a list of LogisticsInfoItem entries on top of BaseResponse's fields. Both
 * stay null until the mapper finds a text name or a dataList array, and a null value is left out
 * when written back.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.LogisticsInfoItem;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LogisticsInfoResponse extends BaseResponse {

    private String name;
    private List<LogisticsInfoItem> dataList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<LogisticsInfoItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<LogisticsInfoItem> dataList) {
        this.dataList = dataList;
    }

}
