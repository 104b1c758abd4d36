/*
 * Event-bus payload with an int id; the guide fragment adopts positive ids as its error code.
 */
package cn.ixbetec.ui.qqbook.event;

public class AuthorizationEvent {
    private int eventId;
    public static int EVENT_ID_AUTHORIZATION_DIALOG = 9901;

    public AuthorizationEvent(int eventId) {
        this.eventId = eventId;
    }

    public int getEventId() {
        return eventId;
    }
}
