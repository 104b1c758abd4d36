/*
 * Event with a position and a refresh flag; the constructor overrides refresh's false default.
 */
package cn.ixbetec.events;

public class EventTopClick {

  public EventTopClick(int position, boolean refresh) {
    this.position = position;
    this.refresh = refresh;
  }

  public int position;
  public boolean refresh = false;
}
