/*
 * Wraps one string in the public field value, which the constructor sets.
 */
package cn.ixbetec.ui.order.event;

public class ValueHolder {
    public ValueHolder(String text) {
        value = text;
    }

    public String value;
}
