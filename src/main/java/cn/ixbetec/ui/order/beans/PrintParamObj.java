/*
 * Data holder with three strings and two flags, filled either by PrintParamObj$$JsonObjectMapper
 * through the setters or directly by the five-argument constructor.
 */
package cn.ixbetec.ui.order.beans;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PrintParamObj extends BaseModule {
    public PrintParamObj() {
    }

    /**
     * Arguments come in the order value, show, imgUrl, which differs from the field declarations,
     * so callers must match this order; all five fields are set, overriding the isActive default.
     */
    public PrintParamObj(String value, String show, String imgUrl, boolean
            isActive, boolean isSelect) {
        this.value = value;
        this.show = show;
        this.imgUrl = imgUrl;
        this.isActive = isActive;
        this.isSelect = isSelect;
    }

    private String imgUrl;
    /**
     * Starts true, so objects built by the no-argument constructor, as the JSON mapper builds
     * them, count as active unless told otherwise.
     */
    private boolean isActive = true;
    private boolean isSelect;
    private String show;
    private String value;


    public String getImgUrl() {
        return imgUrl;
    }


    public boolean isActive() {
        return isActive;
    }


    public boolean isSelect() {
        return isSelect;
    }


    public String getShow() {
        return show;
    }


    public String getValue() {
        return value;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
