package cn.ixbetec.ui.qqbook.responses;

import cn.ixbetec.support.api.models.QQPhotoItem;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The QQ album list.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QQPhotoListResponseAdapter extends BaseResponse {

    private List<QQPhotoItemAdapter> dataList;

    public List<QQPhotoItemAdapter> getDataList() {
        return dataList;
    }

    public void setDataList(List<QQPhotoItemAdapter> dataList) {
        this.dataList = dataList;
    }

    /**
     * The albums as plain QQPhotoItem objects; empty when the list is missing.
     */
    public List<QQPhotoItem> getRealDataList() {
        return dataList == null ? new ArrayList<QQPhotoItem>() : new ArrayList<QQPhotoItem>(dataList);
    }
}
