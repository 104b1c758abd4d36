/*
 * Event payload with public code and message fields, which stay zero and null until assigned.
 */
package cn.ixbetec.event;

public class IntStringHolder {
    public int code;
    public String message;

}
