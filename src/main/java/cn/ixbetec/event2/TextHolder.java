/*
 * Carries a single public, mutable text string as one object.
 */
package cn.ixbetec.event2;

public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
