/*
 * Event payload wrapping one public string that can be changed after construction.
 */
package cn.ixbetec.event;

public class StringHolder {
    public String text;

    public StringHolder(String text) {
        this.text = text;
    }
}
