package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.bases.BaseListResponse;
import cn.ixbetec.utils.UserPrefs;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.annotation.OnJsonParseComplete;

import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleResponse extends BaseListResponse {
	List<CircleItemResponse> dataList;
	List<CircleObj> recommendDataList;
	/**
	 * mine and other are filled by getSortedList from dataList, never from JSON. They start empty
	 * and stay empty when dataList is null.
	 */
	private List<CircleItemResponse> mine = new ArrayList<>();
	private List<CircleItemResponse> other = new ArrayList<>();

	public List<CircleItemResponse> getDataList() {
		return dataList;
	}

	public void setDataList(List<CircleItemResponse> dataList) {
		this.dataList = dataList;
	}

	public List<CircleObj> getRecommendDataList() {
		return recommendDataList;
	}

	public void setRecommendDataList(List<CircleObj> recommendDataList) {
		this.recommendDataList = recommendDataList;
	}

	// Splits the parsed circles into those owned by the current user and the rest
	@OnJsonParseComplete
	public void getSortedList() {
		if (dataList == null) {
			return;
		}
		// Ownership is decided by comparing the stored user id with the circle owner's id. Items
		// without circleInfo or its userObj, or with no stored user id, count as other.
		String userId = UserPrefs.getUserId();
		for (CircleItemResponse circleItemResponse : dataList) {
			if (circleItemResponse == null) {
				continue;
			}
			if (userId != null && circleItemResponse.getCircleInfo() != null
					&& circleItemResponse.getCircleInfo().getUserObj() != null
					&& userId.equals(circleItemResponse.getCircleInfo().getUserObj().getUserId())) {
				mine.add(circleItemResponse);
			} else {
				other.add(circleItemResponse);
			}
		}
	}

	public List<CircleItemResponse> getMine() {
		return mine;
	}

	public List<CircleItemResponse> getOther() {
		return other;
	}
}
