/*
 * Holds a book price entry: a total price, a per-page price, a size and two text fields, exposed
 * through getters and setters. BookPriceObj$$JsonObjectMapper fills it through the setters when
 * reading JSON and reads it through the getters when writing.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BookPriceObj extends BaseModule {
    /**
     * Matters only when instances go through Java serialization; keeping it fixed lets data
     * written earlier still be read after the class changes.
     */
    private static final long serialVersionUID = 1L;
    private float bookPrice;
    private int bookSize;
    private float pagePrice;
    private String summary;						//说明
    private String name;							//名称
    public BookPriceObj() {
    }
    public float getBookPrice() {
        return bookPrice;
    }
    public int getBookSize() {
        return bookSize;
    }
    public String getName() {
        return name;
    }
    public float getPagePrice() {
        return pagePrice;
    }
    public String getSummary() {
        return summary;
    }
    public void setBookPrice(float bookPrice) {
        this.bookPrice = bookPrice;
    }
    public void setBookSize(int bookSize) {
        this.bookSize = bookSize;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPagePrice(float pagePrice) {
        this.pagePrice = pagePrice;
    }
    public void setSummary(String summary) {
        this.summary = summary;
    }
}
