/*
 * Signal event with no fields; only its type carries meaning.
 */
package cn.ixbetec.events;

public class RegistFinishEvent {
  public RegistFinishEvent() {}

}
