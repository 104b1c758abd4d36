/*
 * Event type that holds no fields, so only its class carries meaning.
 */
package cn.ixbetec.event;

public class BoolArgHolder {
    public BoolArgHolder(boolean useSubscribe) {
    }
}
