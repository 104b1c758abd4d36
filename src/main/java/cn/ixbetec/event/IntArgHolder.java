/*
 * Event type without fields, so its class is the whole message.
 */
package cn.ixbetec.event;

public class IntArgHolder {

    public IntArgHolder(int pos) {
    }
}
