// Stand-in for Xiaomi MiPush (not served; push is not rebuilt): the client calls accept their settings and reach no push service.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void disablePush(Context context) {
    }

    public static void setLocalNotificationType(Context context, int notifyType) {
    }

    public static void subscribe(Context context, String topic, String category) {
    }

    public static void unsubscribe(Context context, String topic, String category) {
    }
}
