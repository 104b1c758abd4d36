/*
 * Event payload carrying one public integer value set at construction.
 */
package cn.ixbetec.event;

public class IntValueHolder {
    public int value;

    public IntValueHolder(int value) {
        this.value = value;
    }
}
