/*
 * Holds the response for a calendar pod request. It extends the shared BaseResponse with two image
 * lists, a template list, a book type and a share URL. Its fields are private, and the JSON mapper
 * reaches them only through these getters and setters.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.annotation.JsonObject$FieldDetectionPolicy;

import java.util.List;

/**
 * This policy makes the private fields mappable through their public accessors. Renaming a getter
 * or setter changes how the mapper reaches that field.
 */
@JsonObject(fieldDetectionPolicy = JsonObject$FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CalendarPodResponse extends BaseResponse {

    /**
     * Each list may be null when the JSON omitted it or sent a non-array value, so callers must
     * check for null before using it.
     */
    private List<CalendarPodImgObj> backImgList;
    private String bookType;
    private List<CalendarPodImgObj> imgObjList;
    private String shareUrl;
    private List<CalendarTemplateItem> templeList;

    public List<CalendarPodImgObj> getBackImgList() {
        return backImgList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list
     * show up here.
     */
    public void setBackImgList(List<CalendarPodImgObj> backImgList) {
        this.backImgList = backImgList;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public List<CalendarPodImgObj> getImgObjList() {
        return imgObjList;
    }

    public void setImgObjList(List<CalendarPodImgObj> imgObjList) {
        this.imgObjList = imgObjList;
    }

    public List<CalendarTemplateItem> getTempleList() {
        return templeList;
    }

    public void setTempleList(List<CalendarTemplateItem> templeList) {
        this.templeList = templeList;
    }


}
