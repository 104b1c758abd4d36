/*
 * Event carrying an unread message count set by its constructor.
 */
package cn.ixbetec.events;

public class EventUnReadMsgReload {
  public EventUnReadMsgReload(int unreadCount) {
    this.unreadCount = unreadCount;
  }

  public int unreadCount;
}
