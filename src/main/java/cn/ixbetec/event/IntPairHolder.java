/*
 * Event payload with two public integers, first and second, set together.
 */
package cn.ixbetec.event;

public class IntPairHolder {
    public int first;
    public int second;

    public IntPairHolder(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
