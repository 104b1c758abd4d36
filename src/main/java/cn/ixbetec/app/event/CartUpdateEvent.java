package cn.ixbetec.app.event;

/**
 * Posted when the cart's contents change, so screens showing the cart count reload it.
 */
public class CartUpdateEvent {
}
