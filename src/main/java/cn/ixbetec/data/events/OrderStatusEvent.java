package cn.ixbetec.data.events;

/**
 * Posted when an order's state changes, e.g. 3 once a free order is confirmed as paid.
 */
public class OrderStatusEvent {
    public int status;

    public OrderStatusEvent(int status) {
        this.status = status;
    }
}
