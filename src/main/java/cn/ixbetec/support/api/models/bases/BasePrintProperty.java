/*
 * A mutable holder for one print entry's options, filled by setters, by setData or by its
 * LoganSquare mapper. Every int starts at 0 and each string at null until set.
 */
package cn.ixbetec.support.api.models.bases;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The print options of one print entry: size, colour, binding, paper, casing and how many.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BasePrintProperty extends BaseModule {

    /**
     * Identifies the entry; the mapper writes it only when it is not null.
     */
    private String printId;
    private String size;
    private int color;
    private int pack;
    private int paper;
    private int casing;
    private int num;

    public String getPrintId() {
        return printId;
    }

    public void setPrintId(String printId) {
        this.printId = printId;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getPack() {
        return pack;
    }

    public void setPack(int pack) {
        this.pack = pack;
    }

    public int getPaper() {
        return paper;
    }

    public void setPaper(int paper) {
        this.paper = paper;
    }

    public int getCasing() {
        return casing;
    }

    public void setCasing(int casing) {
        this.casing = casing;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Sets five options in one call but leaves printId and casing as they were, so a caller that
     * needs those must set them separately.
     */
    public void setData(String size, int color, int pack, int paper, int num) {
        this.size = size;
        this.color = color;
        this.pack = pack;
        this.paper = paper;
        this.num = num;
    }

}
