/*
 * Response body that adds a list of PhotoGroupItem entries, circleContactImgs, to the BaseResponse
 * fields; the list stays null when its key is absent.
 */
package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CirclePicResponse extends BaseResponse {

	List<PhotoGroupItem> circleContactImgs;

	public List<PhotoGroupItem> getCircleContactImgs() {
		return circleContactImgs;
	}

	public void setCircleContactImgs(List<PhotoGroupItem> circleContactImgs) {
		this.circleContactImgs = circleContactImgs;
	}
}
