/*
 * Feeds MiPushMessageReceiver hand-built MiPushMessage objects whose content is a JSON string,
 * then checks UnreadManager's badge and the activity the click starts. The three pass-through
 * messages must all arrive before the badge is read.
 */
package cn.ixbetec.support.managers.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.xiaomi.mipush.sdk.MiPushMessage;

import cn.ixbetec.core.manager.unread.UnreadManager;
import cn.ixbetec.ui.activities.MyNotificationActivity;

/** Push: a pass-through message raises its circle's unread badge; a clicked notification opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MiPushMessageReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only the content field is filled, so each message carries nothing but its JSON string.
     */
    private static MiPushMessage message(String content) {
        MiPushMessage message = new MiPushMessage();
        message.setContent(content);
        return message;
    }

    @Test
    public void passThroughRaisesTheBadgeAndAClickOpensTheScreen() {
        MiPushMessageReceiver receiver = new MiPushMessageReceiver();
        // Two messages with status 1 and one with status 0 for dataId 31 must leave the badge "2"
        // under (2, 31), so the status 0 message adds nothing. After markRead, the badge is the
        // empty string.
        receiver.onReceivePassThroughMessage(app, message("{\"status\":1,\"dataId\":\"31\"}"));
        receiver.onReceivePassThroughMessage(app, message("{\"status\":1,\"dataId\":\"31\"}"));
        receiver.onReceivePassThroughMessage(app, message("{\"status\":0,\"dataId\":\"31\"}"));
        assertEquals("2", UnreadManager.getUnreadBadge(2, 31));
        UnreadManager.markRead(2, 31);
        assertEquals("", UnreadManager.getUnreadBadge(2, 31));

        // getNextStartedActivity takes, from the shadow application, the intent that the click
        // started.
        receiver.onNotificationMessageClicked(app, message("{\"dataType\":64}"));
        assertEquals(MyNotificationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
