package cn.ixbetec.data.event;

/**
 * Posted when the user leaves the order list to go on shopping.
 */
public class OrderGoEvent {
}
