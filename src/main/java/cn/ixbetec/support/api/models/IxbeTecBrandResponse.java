/*
 * Holds the brand response fields (image and video URLs, slogan, summary and a list of recommended
 * apps) on top of the shared BaseResponse fields. Its JSON mapper reads and writes them through
 * the public accessors because the fields themselves are private.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Description :时光故事品牌
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class IxbeTecBrandResponse extends BaseResponse {

    private String imgUrl;
    /**
     * This is null when the JSON value was not an array, and the list is stored as given.
     */
    private List<AppObj> recommendApps;
    private String slogan;
    private String summary;
    private String videoUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<AppObj> getRecommendApps() {
        return recommendApps;
    }

    public void setRecommendApps(List<AppObj> recommendApps) {
        this.recommendApps = recommendApps;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
