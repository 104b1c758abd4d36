/*
 * Reads push switches from PreferenceUtils, each defaulting to true, and applies them to
 * MiPushClient. When the master switch is off, push is disabled. Otherwise the sound and vibrate
 * switches set the local notification type, and two topic switches subscribe to or unsubscribe
 * from "private_message" and "system_notice".
 */
package cn.ixbetec.support.utils;

import android.app.Notification;
import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Xiaomi push settings.
 */
public class PushSettings {

    public static void syncPushSettings(Context mCtx) {
        //推送switch开关状态是否默认开启
        boolean pushOn = PreferenceUtils.getBoolean("push_setting_all_tag", true);
        if (!pushOn) {
            // With push off, disablePush is the only call. Sound, vibration and topic settings are not
            // applied.
            MiPushClient.disablePush(mCtx);
        } else {
            boolean voice = PreferenceUtils.getBoolean("push_setting_voice_tag", true);
            boolean vibrate = PreferenceUtils.getBoolean("push_setting_vibrate_tag", true);
            if (voice && vibrate) {
                // The flags combine by bitwise OR: both switches on give DEFAULT_SOUND |
                // DEFAULT_VIBRATE, and both off pass 0, so neither sound nor vibration is used.
                MiPushClient.setLocalNotificationType(mCtx, Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
            } else if (voice) {
                MiPushClient.setLocalNotificationType(mCtx, Notification.DEFAULT_SOUND);
            } else if (vibrate) {
                MiPushClient.setLocalNotificationType(mCtx, Notification.DEFAULT_VIBRATE);
            } else {
                MiPushClient.setLocalNotificationType(mCtx, 0);
            }
            boolean privateMsg = PreferenceUtils.getBoolean("push_setting_private_msg_tag", true);
            // Each topic flag chooses between subscribe and unsubscribe for the same topic name.
            if (privateMsg) {
                MiPushClient.subscribe(mCtx, "private_message", null);
            } else {
                MiPushClient.unsubscribe(mCtx, "private_message", null);
            }
            boolean notification = PreferenceUtils.getBoolean("push_setting_notification_tag", true);
            if (notification) {
                MiPushClient.subscribe(mCtx, "system_notice", null);
            } else {
                MiPushClient.unsubscribe(mCtx, "system_notice", null);
            }
        }
    }
}
