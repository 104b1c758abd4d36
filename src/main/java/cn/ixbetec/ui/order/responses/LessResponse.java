/*
 * A mutable holder whose private fields LoganSquare reaches through the getters and setters under
 * the NONPRIVATE_FIELDS_AND_ACCESSORS policy. LessResponse$$JsonObjectMapper fills it and reads it
 * back on output.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Print answers: the print code, page count, price, order id and print parameters.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LessResponse extends BaseResponse {

    private int printCode;
    private int pageCount;
    private int crossPage;
    /**
     * Stored as a float, so a price parsed from JSON keeps only float precision.
     */
    private float price;
    /**
     * Null when the JSON had no orderId or held a non-text value such as null; the mapper then
     * leaves it out on output.
     */
    private String orderId;
    private boolean freeOrder;
    /**
     * Null unless the JSON held a dataList array; the elements come from the PrintParamResponse
     * mapper.
     */
    private List<PrintParamResponse> dataList;

    public int getPrintCode() {
        return printCode;
    }

    public void setPrintCode(int printCode) {
        this.printCode = printCode;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getCrossPage() {
        return crossPage;
    }

    public void setCrossPage(int crossPage) {
        this.crossPage = crossPage;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isFreeOrder() {
        return freeOrder;
    }

    public void setFreeOrder(boolean freeOrder) {
        this.freeOrder = freeOrder;
    }

    public List<PrintParamResponse> getDataList() {
        return dataList;
    }

    public void setDataList(List<PrintParamResponse> dataList) {
        this.dataList = dataList;
    }

}
