/*
 * Event holding a title string that callers assign after construction; it starts null.
 */
package cn.ixbetec.events;

public class WebviewTitleEvent {
    public WebviewTitleEvent() {
        super();
    }

    public String title;
}
