/*
 * Adds two strings, a selection flag and a float price to BasePrintProperty; the object is filled
 * by PrintPropertyPriceObj$$JsonObjectMapper or by setData.
 */
package cn.ixbetec.ui.order.beans;

import cn.ixbetec.support.api.models.bases.BasePrintProperty;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PrintPropertyPriceObj extends BasePrintProperty {

    private String calendar;
    private String date;
    /**
     * Starts true, so a freshly built object counts as selected until setIsSelect(false) is
     * called.
     */
    private boolean isSelect = true;
    private float price;


    public String getCalendar() {
        return calendar;
    }


    public String getDate() {
        return date;
    }


    public boolean isSelect() {
        return isSelect;
    }


    public float getPrice() {
        return price;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    /**
     * Passes the five shared values to BasePrintProperty.setData and then stores price, so one
     * call fills both levels of the object.
     */
    public void setData(String templateNo, int templateCategoryId, int
            userCenterStatus, int property, int paperType, float price) {
        super.setData(templateNo, templateCategoryId, userCenterStatus,
                property, paperType);
        this.price = price;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
