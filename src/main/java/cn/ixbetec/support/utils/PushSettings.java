package cn.ixbetec.support.utils;

import android.app.Notification;
import android.content.Context;

import cn.ixbetec.util.PreferenceUtils;

import com.xiaomi.mipush.sdk.g_2;

/**
 * Xiaomi push settings.
 */
public class PushSettings {

    public static void syncPushSettings(Context mCtx) {
        //推送switch开关状态是否默认开启
        boolean pushOn = PreferenceUtils.getBoolean("push_setting_all_tag", true);
        if (!pushOn) {
            // With push off, g_2.p is the only call. Sound, vibration and topic settings are not
            // applied.
            g_2.p(mCtx);
        } else {
            boolean voice = PreferenceUtils.getBoolean("push_setting_voice_tag", true);
            boolean vibrate = PreferenceUtils.getBoolean("push_setting_vibrate_tag", true);
            // Voice and vibrate combine their notification flags. With neither set, 0 is passed.
            if (voice && vibrate) {
                g_2.b(mCtx, Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
            } else if (voice) {
                g_2.b(mCtx, Notification.DEFAULT_SOUND);
            } else if (vibrate) {
                g_2.b(mCtx, Notification.DEFAULT_VIBRATE);
            } else {
                g_2.b(mCtx, 0);
            }
            boolean privateMsg = PreferenceUtils.getBoolean("push_setting_private_msg_tag", true);
            // Each topic flag chooses between g_2.e and g_2.f for the same topic name.
            if (privateMsg) {
                g_2.e(mCtx, "private_message", null);
            } else {
                g_2.f(mCtx, "private_message", null);
            }
            boolean notification = PreferenceUtils.getBoolean("push_setting_notification_tag", true);
            if (notification) {
                g_2.e(mCtx, "system_notice", null);
            } else {
                g_2.f(mCtx, "system_notice", null);
            }
        }
    }
}
