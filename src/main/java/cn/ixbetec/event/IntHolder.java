/*
 * Event payload wrapping one public integer value that can be changed after construction.
 */
package cn.ixbetec.event;

public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
