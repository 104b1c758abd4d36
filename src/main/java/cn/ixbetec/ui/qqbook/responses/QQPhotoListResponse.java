/*
 * Response holding dataList, a list of QQPhotoItem from the support models package, beside what
 * BaseResponse carries; the field is package-private, and the mapper goes through its accessors.
 */
package cn.ixbetec.ui.qqbook.responses;

import cn.ixbetec.support.api.models.QQPhotoItem;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QQPhotoListResponse extends BaseResponse {

    List<QQPhotoItem> dataList;

    public List<QQPhotoItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<QQPhotoItem> dataList) {
        this.dataList = dataList;
    }
}
