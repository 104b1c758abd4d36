/*
 * Response body whose "data" field is a list of PPTBookObj, alongside the fields BaseResponse
 * carries; its JSON mapper reads and writes the list only through getData and setData.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.mvp.model.bean.PPTBookObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PPTDataResponse extends BaseResponse {

    /**
     * Stays null when the JSON has no "data" field or gives something other than an array for it.
     */
    ArrayList<PPTBookObj> data;

    public ArrayList<PPTBookObj> getData() {
        return data;
    }

    public void setData(ArrayList<PPTBookObj> data) {
        this.data = data;
    }
}
