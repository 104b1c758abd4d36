/*
 * Event carrying the id of an order, set by its constructor.
 */
package cn.ixbetec.events;

public class EventOrderCancel {

    public String orderId;

    public EventOrderCancel(String orderId) {
        this.orderId = orderId;
    }

}
