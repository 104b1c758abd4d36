/*
 * Holds the AlbumBookTemplateItem list in dataList beside the inherited BaseResponse fields; the
 * list is null when the JSON value was not an array.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 相册书模板列表
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AlbumBookTemplateListResponse extends BaseResponse {
	
	private List<AlbumBookTemplateItem> dataList;

	public List<AlbumBookTemplateItem> getDataList() {
		return dataList;
	}

	public void setDataList(List<AlbumBookTemplateItem> dataList) {
		this.dataList = dataList;
	}
}
