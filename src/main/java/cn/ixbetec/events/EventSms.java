/*
 * Event carrying an SMS code string set by its constructor.
 */
package cn.ixbetec.events;

public class EventSms {
  public String smsCode;

  public EventSms(String smsCode) {
    this.smsCode = smsCode;
  }
}
