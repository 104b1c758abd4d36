/*
 * Event pairing a position with a URL string, both set by the constructor.
 */
package cn.ixbetec.events;

public class EventUrlClick {

  public EventUrlClick(int position, String url) {
    this.position = position;
    this.url = url;
  }

  public int position;
  public String url;
}
