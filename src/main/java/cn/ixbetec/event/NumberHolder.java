/*
 * Event payload with one public integer value set at construction.
 */
package cn.ixbetec.event;

public class NumberHolder {
    public int value;

    public NumberHolder(int value) {
        this.value = value;
    }
}
