/*
 * Response body carrying a list of QueryFormatInfoObj under "data" on top of the BaseResponse
 * fields; its JSON mapper reaches the private field only through the accessors.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.mvp.model.bean.QueryFormatInfoObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QueryFormatInfoResponse extends BaseResponse {
    /**
     * Null when the JSON has no "data" array; otherwise it holds exactly the elements parsed.
     */
    private List<QueryFormatInfoObj> data;

    public List<QueryFormatInfoObj> getData() {
        return data;
    }

    public void setData(List<QueryFormatInfoObj> data) {
        this.data = data;
    }
}
