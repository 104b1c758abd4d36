/*
 * Event payload exposing one public integer value set at construction.
 */
package cn.ixbetec.event;

public class IntBoolHolder {
    public int value;

    public IntBoolHolder(int value, boolean flag) {
        this.value = value;
    }
}
