/*
 * Holds the address list read from the dataList member, on top of BaseResponse's fields; it stays
 * null when that member is missing or is not an array.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.AddressItem;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AddressListResponse extends BaseResponse {

    private List<AddressItem> dataList;

    public List<AddressItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<AddressItem> dataList) {
        this.dataList = dataList;
    }

}
