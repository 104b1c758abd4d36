/*
 * Describes one format entry as delivered in JSON: an id, a url and a nested PodFormatPageInfo.
 * Its mapper fills these through the setters and sets nothing else, so the BaseModule part is not
 * filled from JSON by PodFormatItem$$JsonObjectMapper.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PodFormatItem extends BaseModule {

    private String formatId;
    private String url;
    private PodFormatPageInfo pageInfo;

    public String getFormatId() {
        return formatId;
    }

    public void setFormatId(String formatId) {
        this.formatId = formatId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public PodFormatPageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PodFormatPageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

}
