/*
 * Event payload with a public integer id and its accompanying text.
 */
package cn.ixbetec.event;

public class IdTextHolder {
    public int id;
    public String text;

    public IdTextHolder(int id, String text) {
        this.id = id;
        this.text = text;
    }
}
