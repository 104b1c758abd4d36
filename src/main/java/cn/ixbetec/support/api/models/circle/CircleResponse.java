package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.api.models.bases.BaseListResponse;
import cn.ixbetec.support.utils.UserPrefs;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.annotation.OnJsonParseComplete;

import java.util.ArrayList;
import java.util.List;

/**
 * 群信息
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleResponse extends BaseListResponse{

    public List<CircleItemResponse> getDataList() {
        return dataList;
    }

    public List<CircleItemResponse> getMine() {
        return mine;
    }

    public List<CircleItemResponse> getOther() {
        return other;
    }

    public List<CircleObj> getRecommendDataList() {
        return recommendDataList;
    }

    List<CircleItemResponse> dataList;
    /**
     * mine and other are filled from dataList when parsing completes. They are never read from or
     * written to JSON themselves.
     */
    private List<CircleItemResponse> mine = new ArrayList<>();
    private List<CircleItemResponse> other =  new ArrayList<>();
    List<CircleObj> recommendDataList;

    public void setDataList(List<CircleItemResponse> dataList) {
        this.dataList = dataList;
    }

    public void setRecommendDataList(List<CircleObj> recommendDataList) {
        this.recommendDataList = recommendDataList;
    }

    /**
     * Splits dataList by owner, keeping order. An item goes to mine when its circleInfo owner id
     * equals the stored user uid, and to other otherwise. It appends without clearing, so each
     * extra call adds every item again. It does nothing when dataList is null, and requires each
     * item's circleInfo and its owner to be non-null.
     */
    @OnJsonParseComplete
    public void getSortedList() {
        if (dataList == null) {
            return;
        }
        String userUid = UserPrefs.getUserUid();
        for (CircleItemResponse circleItemResponse : dataList) {
            if (userUid.equals(circleItemResponse.circleInfo.getUserObj().getUserId())) {
                mine.add(circleItemResponse);
            } else {
                other.add(circleItemResponse);
            }
        }
    }
}
