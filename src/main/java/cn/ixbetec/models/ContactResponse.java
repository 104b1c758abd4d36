/*
 * Response body carrying a list of UserObj entries on top of the fields inherited from
 * BaseResponse; its generated mapper fills dataList through setDataList.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.annotation.JsonObject$FieldDetectionPolicy;

import java.util.ArrayList;

@JsonObject(fieldDetectionPolicy = JsonObject$FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ContactResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;

    /**
     * Typed as ArrayList, so the mapper builds an ArrayList when parsing.
     */
    private ArrayList<UserObj> dataList;

    public ArrayList<UserObj> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<UserObj> dataList) {
        this.dataList = dataList;
    }

}
