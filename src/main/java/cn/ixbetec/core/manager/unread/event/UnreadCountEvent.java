package cn.ixbetec.core.manager.unread.event;

/**
 * Posted when the unread count of one target (type, e.g. 2 = circle, and its id) has changed.
 */
public class UnreadCountEvent {
    private final int type;
    private final int targetId;

    public UnreadCountEvent(int type, int targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    public int getType() {
        return type;
    }

    public int getTargetId() {
        return targetId;
    }
}
