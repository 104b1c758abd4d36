/*
 * Wraps a single string in the public field text.
 */
package cn.ixbetec.ui.order.event;

public class NameHolder {
    public String text;

    public NameHolder(String text) {
        this.text = text;
    }
}
