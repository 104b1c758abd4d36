/*
 * Event payload with two public integers, which start at zero until assigned.
 */
package cn.ixbetec.event;

public class IntTupleHolder {
    public int first;
    public int second;
}
