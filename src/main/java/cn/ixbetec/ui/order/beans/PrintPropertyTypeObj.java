/*
 * Data holder that adds two string identifiers and two int codes to BasePrintProperty;
 * PrintPropertyTypeObj$$JsonObjectMapper fills it through the setters and reads it through the
 * getters, handing inherited properties to the parent mapper.
 */
package cn.ixbetec.ui.order.beans;

import cn.ixbetec.support.api.models.bases.BasePrintProperty;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PrintPropertyTypeObj extends BasePrintProperty {

    /**
     * bookId : string
     * bookType : int
     * dataId : string
     * podType : int
     */

    private String bookId;
    /**
     * No initialisers: the ints start at 0 and the strings at null, and the mapper writes those 0
     * values out as real numbers.
     */
    private int bookType;
    private String dataId;
    private int podType;


    public String getBookId() {
        return bookId;
    }


    public int getBookType() {
        return bookType;
    }


    public String getDataId() {
        return dataId;
    }


    public int getPodType() {
        return podType;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setPodType(int podType) {
        this.podType = podType;
    }
}
