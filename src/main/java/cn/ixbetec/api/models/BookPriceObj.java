/*
 * Holds one price entry: a name and description, a minimum page count, and two discounted prices.
 * Its fields are private, so under NONPRIVATE_FIELDS_AND_ACCESSORS the getters and setters below
 * are the JSON access path, and the companion mapper calls them directly.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BookPriceObj extends BaseModule {

    private static final long serialVersionUID = 1L;
    private String name;// 书籍名称
    private String summary;// 描述
    private int bookSize;//书籍最小页码
    private float bookPrice;//折扣后的本书的最小起印单价
    private float pagePrice;//折扣后的本书的最小起印页码每页单价


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getBookSize() {
        return bookSize;
    }

    public void setBookSize(int bookSize) {
        this.bookSize = bookSize;
    }

    public float getBookPrice() {
        return bookPrice;
    }

    public void setBookPrice(float bookPrice) {
        this.bookPrice = bookPrice;
    }

    public float getPagePrice() {
        return pagePrice;
    }

    public void setPagePrice(float pagePrice) {
        this.pagePrice = pagePrice;
    }
}
