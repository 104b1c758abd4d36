/*
 * Event with an int value that the guide fragment ignores; the fragment simply finishes its
 * activity.
 */
package cn.ixbetec.ui.qqbook.event;

public class ShowOtherBooksEvent {
    private int value;

    public ShowOtherBooksEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
