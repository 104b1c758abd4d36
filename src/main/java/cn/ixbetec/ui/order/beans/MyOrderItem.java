/*
 * Bean for MyOrderItem that holds an order id, two int codes, two float amounts and a list of
 * MyOrderBookItem entries, which its LoganSquare mapper fills and reads back through the
 * accessors. No rule here ties bookCount to the size of bookList.
 */
package cn.ixbetec.ui.order.beans;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MyOrderItem extends BaseModule {

    private String orderId;
    private int orderStatus;
    private int bookCount;
    /**
     * Both amounts are floats, so values with cents are kept only approximately.
     */
    private float totalPrice;
    private float expressFee;
    /**
     * Null when the JSON had no array under bookList or held a value that was not an array.
     */
    private List<MyOrderBookItem> bookList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getBookCount() {
        return bookCount;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public float getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(float expressFee) {
        this.expressFee = expressFee;
    }

    public List<MyOrderBookItem> getBookList() {
        return bookList;
    }

    public void setBookList(List<MyOrderBookItem> bookList) {
        this.bookList = bookList;
    }

}
