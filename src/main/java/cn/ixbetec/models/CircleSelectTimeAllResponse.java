/*
 * Extends BaseResponse with one int count, selectedNum, which reads 0 when the JSON lacks the key
 * and is read and written by its mapper.
 */
package cn.ixbetec.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleSelectTimeAllResponse extends BaseResponse {
    private int selectedNum;

    public int getSelectedNum() {
        return selectedNum;
    }

    public void setSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
    }
}
