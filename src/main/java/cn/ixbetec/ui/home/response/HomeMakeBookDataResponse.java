/*
 * A response body holding the homepage make-book list, with the shared response fields it inherits
 * from BaseResponse; it is converted to and from JSON by its generated mapper.
 */
package cn.ixbetec.ui.home.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.home.beans.HomeMakeBookDataObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HomeMakeBookDataResponse extends BaseResponse {

    /**
     * Stays null when the JSON has no array under "dataList".
     */
    private List<HomeMakeBookDataObj> dataList;

    public List<HomeMakeBookDataObj> getDataList() {
        return dataList;
    }

    public void setDataList(List<HomeMakeBookDataObj> dataList) {
        this.dataList = dataList;
    }
}
