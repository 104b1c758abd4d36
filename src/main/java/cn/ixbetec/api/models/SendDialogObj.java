/*
 * Response carrying a dialog id and a list of DialogObj entries on top of the BaseResponse fields.
 * LoganSquare maps it to JSON through its accessors.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.api.models.db.DialogObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SendDialogObj extends BaseResponse {

    private static final long serialVersionUID = 1L;

    private String dialogId;
    private List<DialogObj> dataList;

    public String getDialogId() {
        return dialogId;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public List<DialogObj> getDataList() {
        return dataList;
    }

    /**
     * The list is stored as given. It is null when the JSON value for dataList was not an array.
     */
    public void setDataList(List<DialogObj> dataList) {
        this.dataList = dataList;
    }
}
