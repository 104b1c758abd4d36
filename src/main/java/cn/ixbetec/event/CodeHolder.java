/*
 * Event payload with one public integer code that can be changed after construction.
 */
package cn.ixbetec.event;

public class CodeHolder {
    public int value;

    public CodeHolder(int value) {
        this.value = value;
    }
}
