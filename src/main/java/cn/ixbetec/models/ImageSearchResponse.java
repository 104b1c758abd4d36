/*
 * Holds an image search result: a list of image ids, a list of scores kept as strings and a type
 * string, on top of what BaseResponse carries. Its JSON mapper fills the fields through these
 * setters and reads them back through the getters.
 */
package cn.ixbetec.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ImageSearchResponse extends BaseResponse {

    /**
     * Stays null when the JSON lacks the key or gives a non-array value.
     */
    private List<String> image_ids;
    private List<String> scores;
    private String type;

    public void setImage_ids(List<String> image_ids) {
        this.image_ids = image_ids;
    }

    public List<String> getImage_ids() {
        return image_ids;
    }

    public void setScores(List<String> scores) {
        this.scores = scores;
    }

    public List<String> getScores() {
        return scores;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
