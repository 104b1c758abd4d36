/*
 * Marker event with no fields, identified only by its class.
 */
package cn.ixbetec.event;

public class BookLayoutLogEvent {
}
