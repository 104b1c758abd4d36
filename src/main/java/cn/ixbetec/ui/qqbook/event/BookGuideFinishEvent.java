/*
 * Empty event; the guide fragment finishes its activity on receiving one.
 */
package cn.ixbetec.ui.qqbook.event;

public class BookGuideFinishEvent {
}
