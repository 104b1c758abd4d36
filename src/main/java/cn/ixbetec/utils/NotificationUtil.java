/*
 * Turns a PushResponse into system notifications, one for each PushItem that is not filtered out.
 * For each item, buildNotification applies the user's sound, vibration and filter settings from
 * SharedUtil and may drop the item. buildIntent picks the target by data type, and
 * showNotifications wraps it in a broadcast or activity PendingIntent and posts it under the
 * item's push id. The static autoCancel flag is set at the start of every call and read while
 * posting, so it holds the last call's choice.
 */
package cn.ixbetec.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.ixbetec.R;
import cn.ixbetec.activities.MyCollectActivity;
import cn.ixbetec.activities.MyNoticeActivity;
import cn.ixbetec.activities.MyNotificationActivity;
import cn.ixbetec.common.utils.SharedUtil;
import cn.ixbetec.models.PushItem;
import cn.ixbetec.models.PushResponse;

public class NotificationUtil {
    /**
     * Shared by all calls; showNotifications overwrites it before any item is posted.
     */
    private static boolean autoCancel = true;

    /**
     * 显示通知
     *
     * @param tags 第一个值为 true 时通知可自动清除，否则不可清除；不传时默认为 true
     */
    public static void showNotifications(Context context,
                                         PushResponse pushResponse, boolean... tags) {
        // tags is null only when a caller passes an explicit null array. Only the first value is
        // read.
        if (tags == null || tags.length <= 0) {
            autoCancel = true;
        } else {
            autoCancel = tags[0];
        }

        // autoCancel is already updated even when this empty-response check returns early.
        if (pushResponse == null || pushResponse.getDatas() == null
                || pushResponse.getDatas().size() == 0)
            return;
        for (PushItem pushItem : pushResponse.getDatas()) {

            NotificationCompat.Builder builder = buildNotification(context,
                    pushItem);

            // Skips a filtered item and goes on with the later items in the list.
            if (builder == null)
                continue;

            Intent notifyIntent = buildIntent(context, pushItem);
            // Type 33 gets a broadcast because buildIntent gives it an action-only intent with no
            // activity class.
            if (pushItem.getDataType() == 33) {
                builder.setContentIntent(PendingIntent.getBroadcast(
                        context,
                        pushItem.getPushId(),
                        notifyIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
            } else {
                // The push id serves as both request code and notification id, so two items with
                // the same id share one PendingIntent and the later one replaces the earlier
                // notification.
                builder.setContentIntent(PendingIntent.getActivity(context, pushItem.getPushId(),
                        notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT));

            }
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = builder.build();
            if (autoCancel) {
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
            } else {
                notification.flags |= Notification.FLAG_NO_CLEAR;
            }
            nm.notify(pushItem.getPushId(), notification);
        }

    }

    private static Intent buildIntent(Context context, PushItem pushItem) {
        // The default target for any type not matched below, opened as a new task and cleared back
        // to the existing activity if one is present.
        Intent notifyIntent
                = new Intent(context, MyNoticeActivity.class);

        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notifyIntent.setAction(Intent.ACTION_MAIN);
        // Type 32 replaces the default intent with one that has no flags or action set.
        if (pushItem.getDataType() == 32) {
            notifyIntent = new Intent(context, MyCollectActivity.class);

        } else if (pushItem.getDataType() == 33) {
            notifyIntent = new Intent("cn.ixbetec.intent.action.upgrade");

        }  else if (pushItem.getDataType() == 64) {
            // Type 64 rebuilds the flags and action because the new intent does not inherit them
            // from the default.
            notifyIntent = new Intent(context, MyNotificationActivity.class);
            notifyIntent.putExtra("type",5);
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notifyIntent.setAction(Intent.ACTION_MAIN);
        }
        return notifyIntent;
    }

    /**
     * 激活通知
     */
    private static NotificationCompat.Builder buildNotification(Context context,
                                                                PushItem pushItem) {
        // Sound and vibration settings are applied before the filter check, and returning null
        // simply discards this builder.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context);
        // 根据配置构造铃声和震动

        SharedUtil sharedUtil = SharedUtil.getInstance();

        // 怪怪叫
        boolean voiceTag = sharedUtil.getBoolean(
                "push_setting_voice_tag", true);
        // 震啊震
        boolean vibrateTag = sharedUtil.getBoolean(
                "push_setting_vibrate_tag", true);
        // The three checks cover every mix of the two settings; with both off, no defaults are set
        // and the notification is silent.
        if (vibrateTag && voiceTag) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE
                    | Notification.DEFAULT_SOUND);
        }
        if (vibrateTag && !voiceTag) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }
        if (!vibrateTag && voiceTag) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }

        // Don't pop up a notification for a private message (type 11) when private messages are turned off,
        // or for an item from 99 when notifications are turned off.
        if ((!sharedUtil.getBoolean(
                "push_setting_private_msg_tag", true) && pushItem
                .getDataType() == 11)
                || (!sharedUtil.getBoolean(
                "push_setting_notification_tag", true) && pushItem
                .getFrom() == 99))
            return null;

        // 通知的标题和内容

        // 构造通知
        builder.setContentTitle(TextUtils.isEmpty(pushItem.getTitle()) ? context.getText(R.string.app_name) : pushItem.getTitle())
                .setContentText(pushItem.getAlert())
                .setSmallIcon(R.drawable.ic_launcher)
                .setAutoCancel(true)  //打开程序后图标消失
                .setTicker("一条新消息")
                .setOnlyAlertOnce(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));

        // An empty title falls back to the app name, and the large icon is decoded from the
        // launcher drawable on each call.
        return builder;
    }
}
