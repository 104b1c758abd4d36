/*
 * Empty marker class; its type alone is the event.
 */
package cn.ixbetec.open.event;

public class FinishPageEvent {
}
