/*
 * Event payload carrying one public string set at construction.
 */
package cn.ixbetec.event;

public class StringValueHolder {

    public String text;

    public StringValueHolder(String text) {
        this.text = text;
    }
}
