package cn.ixbetec.ui.order.beans;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds a cart parameter map and an order parameter string together as one Serializable object,
 * with plain getters and setters and no checks; both fields stay null until set.
 */
public class SerializableOrderParam implements Serializable {
    private HashMap<String, String> cartParam;
    private String orderParam;

    public HashMap<String, String> getCartParam() {
        return cartParam;
    }

    public String getOrderParam() {
        return orderParam;
    }

    public void setCartParam(HashMap<String, String> cartParam) {
        this.cartParam = cartParam;
    }

    public void setOrderParam(String orderParam) {
        this.orderParam = orderParam;
    }
}
