/*
 * A class with no fields, so an instance carries nothing but its type.
 */
package cn.ixbetec.ui.order.event;

public class TextStub {
    public TextStub(String text) {
    }
}
