/*
 * Event payload with an integer value that can be read directly or through getValue.
 */
package cn.ixbetec.event;

public class IntGetterHolder {

    public IntGetterHolder(int value) {
        this.value = value;
    }

    public int value;

    public int getValue() {
        return value;
    }
}
