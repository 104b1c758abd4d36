package cn.ixbetec.core.manager.unread;

import android.text.TextUtils;

import cn.ixbetec.core.manager.unread.event.UnreadCountEvent;
import cn.ixbetec.support.api.models.UnReadResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Unread counts per target (type, e.g. 2 = circle, and the target's id), kept in memory. A change
 * posts an UnreadCountEvent so lists can redraw the target's badge.
 */
public class UnreadManager {
    private static final Map<String, Integer> counts = new HashMap<>();
    private static final UnreadManager instance = new UnreadManager();

    public static UnreadManager getInstance() {
        return instance;
    }

    /**
     * A pass-through push of news (MiPushMessageReceiver): its dataId names the circle, whose
     * unread count goes up by one. The circle is the only target with a badge.
     */
    public synchronized void handleResponse(UnReadResponse response) {
        if (!response.success() || TextUtils.isEmpty(response.dataId)) {
            return;
        }
        int circleId = Integer.parseInt(response.dataId);
        Integer count = counts.get(key(2, circleId));
        setUnread(2, circleId, count == null ? 1 : count + 1);
    }

    private static String key(int type, int targetId) {
        return type + ":" + targetId;
    }

    public static synchronized void setUnread(int type, int targetId, int count) {
        counts.put(key(type, targetId), count);
        EventBus.getDefault().post(new UnreadCountEvent(type, targetId));
    }

    /**
     * The badge text: empty when nothing is unread, "99+" above 99.
     */
    public static synchronized String getUnreadBadge(int type, int targetId) {
        Integer count = counts.get(key(type, targetId));
        if (count == null || count <= 0) {
            return "";
        }
        return count > 99 ? "99+" : String.valueOf(count);
    }

    public static void markRead(int type, int targetId) {
        setUnread(type, targetId, 0);
    }
}
