/*
 * Response model holding the contact list as UserObj entries, on top of the BaseResponse fields.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

/**
 * 联系人列表返回实体
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ContactResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;

    /**
     * Null when the JSON has no dataList or its value is not an array. The getter returns this
     * same list, so a caller that changes it changes the response.
     */
    private ArrayList<UserObj> dataList;

    public ArrayList<UserObj> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<UserObj> dataList) {
        this.dataList = dataList;
    }

}
