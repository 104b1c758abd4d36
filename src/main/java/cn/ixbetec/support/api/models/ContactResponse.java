/*
 * A JSON response that adds one list of UserObj entries to the BaseResponse fields, bound through
 * its public accessors.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ContactResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    /**
     * Stays null, not an empty list, when the parsed JSON gives no list value.
     */
    private ArrayList<UserObj> dataList;

    public ArrayList<UserObj> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<UserObj> dataList) {
        this.dataList = dataList;
    }


}
