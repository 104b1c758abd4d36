/*
 * Response body that adds a list of CircleTypeItem entries to the fields of BaseResponse; its
 * generated mapper reads and writes the list through getDataList and setDataList.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.annotation.JsonObject$FieldDetectionPolicy;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject$FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleTypeResponse extends BaseResponse {
    /**
     * Stays null when the JSON has no dataList key, and is set to null when the key holds a
     * non-array value.
     */
    List<CircleTypeItem> dataList;

    public List<CircleTypeItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<CircleTypeItem> dataList) {
        this.dataList = dataList;
    }
}
