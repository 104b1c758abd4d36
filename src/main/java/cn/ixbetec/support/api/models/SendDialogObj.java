/*
 * A response type extending BaseResponse that adds a list of DialogObj entries and a dialog id,
 * read and written through accessors by its JSON mapper. dataList stays null when the JSON carries
 * no array for it.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.db.DialogObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SendDialogObj extends BaseResponse {
	private static final long serialVersionUID = 1L;

	private List<DialogObj> dataList;
	private String dialogId;

	public List<DialogObj> getDataList() {
		return dataList;
	}

	public String getDialogId() {
		return dialogId;
	}

	public void setDataList(List<DialogObj> dataList) {
		this.dataList = dataList;
	}

	public void setDialogId(String dialogId) {
		this.dialogId = dialogId;
	}
}
