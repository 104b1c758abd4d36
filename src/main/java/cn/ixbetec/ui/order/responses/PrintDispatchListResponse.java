/*
 * Holds a list of print parameters and looks one up by key, on top of the BaseResponse fields.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PrintDispatchListResponse extends BaseResponse {

    private List<PrintParamResponse> dataList;

    public List<PrintParamResponse> getDataList() {
        return dataList;
    }

    public void setDataList(List<PrintParamResponse> dataList) {
        this.dataList = dataList;
    }

    /**
     * The parameter with this key, or null.
     */
    public PrintParamResponse getProperty(String key) {
        // Searches in list order, so with duplicate keys the first match wins. key must be
        // non-null whenever the list has entries, because key.equals is called on it.
        if (dataList != null) {
            for (PrintParamResponse param : dataList) {
                if (key.equals(param.getKey())) {
                    return param;
                }
            }
        }
        return null;
    }
}
