/*
 * Carries the response for the calendar goods list: BaseResponse fields plus front and back cover
 * image lists, a type, a share URL and a template list. The fields are private, so the
 * accessor-aware detection policy makes the JSON mapper read and write them through these getters
 * and setters.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Des:日历-周边商品列表——返回列表bean
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CalendarPodResponse extends BaseResponse {

    private List<CalendarPodImgObj> backImgList;        //后面封面图片集合
    private String bookType;                            //类型
    private List<CalendarPodImgObj> imgObjList;         //前面封面图片集合
    private String shareUrl;                            //分享路径
    private List<CalendarTemplateItem> templeList;      //模板列表

    public List<CalendarPodImgObj> getBackImgList() {
        return backImgList;
    }

    public String getBookType() {
        return bookType;
    }

    public List<CalendarPodImgObj> getImgObjList() {
        return imgObjList;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public List<CalendarTemplateItem> getTempleList() {
        return templeList;
    }

    /**
     * Setters keep the reference they are given without copying it. The mapper passes either a new
     * list it has just built or null.
     */
    public void setBackImgList(List<CalendarPodImgObj> backImgList) {
        this.backImgList = backImgList;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setImgObjList(List<CalendarPodImgObj> imgObjList) {
        this.imgObjList = imgObjList;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTempleList(List<CalendarTemplateItem> templeList) {
        this.templeList = templeList;
    }
}
