/*
 * Response body that adds a list of PhotoGroupItem entries to the fields BaseResponse defines. The
 * companion mapper fills the list through the setter and may leave it null.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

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
