/*
 * Posts, updates and cancels the status-bar notifications for an app update download, from the
 * progress bar to a tap-to-install prompt. Each public method gets the system NotificationManager
 * and starts from createBuilder's base notification, which has an icon, title, text and timestamp
 * and is ongoing and not auto-cancelled. It then adjusts that notification for its own purpose.
 * The notification id and the optional channel come from the update manager's configuration
 * through getNotifyConfig, so posts that read the same id replace one another. On Android O and
 * later the show methods register the channel before posting, and createBuilder targets the
 * matching id from getChannelId.
 */
package app.update.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.azhon.appupdate.service.DownloadService;

import sdk.update.lib.config.AppUpdateConfig;
import sdk.update.lib.manager.UpdateManager;

import java.io.File;

public final class NotificationUtils {

    /**
     * 显示下载完成的通知,通知拥有详细信息、点击事件
     * @param context context
     * @param icon   通知图标
     * @param title  通知标题
     * @param content 内容
     */
    public static void showCompletedNotification(Context context, int icon, String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Registering the same channel id again does not
        // create a duplicate, so doing it on every call keeps the channel present before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(manager);
        }

        // Tapping the finished notification starts the download service again. FLAG_IMMUTABLE
        // stops whoever fires the PendingIntent from altering the wrapped intent.
        Intent startingIntent = new Intent(context, DownloadService.class);
        PendingIntent startingPI = PendingIntent.getService(context, 0, startingIntent, PendingIntent.FLAG_IMMUTABLE);
        // Overrides the builder's ongoing, non-cancelling defaults, so this notification can be
        // swiped away and clears when tapped.
        NotificationCompat.Builder builder = createBuilder(context, icon, title, content)
                .setAutoCancel(true).setOngoing(false)
                .setContentIntent(startingPI).setDefaults(Notification.DEFAULT_SOUND);
        manager.notify(getNotifyConfig().getNotifyId(), builder.build());
    }

    /**
     * 显示简短的通知,仅显示图标以及内容
     * @param context context
     * @param icon    通知图标
     * @param title   通知标题
     * @param content 内容
     */
    public static void showNotification(Context context, int icon, String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(manager);
        }
        // Keeps the builder's ongoing state, so this notification stays until a later post with
        // the same id replaces it or cancelNotification removes it.
        NotificationCompat.Builder builder = createBuilder(context, icon, title, content)
                .setDefaults(Notification.DEFAULT_SOUND);
        manager.notify(getNotifyConfig().getNotifyId(), builder.build());
    }

    /**
     * 显示刷新进度
     * @param context  context
     * @param icon     通知图标
     * @param title    通知标题
     * @param progress 进度
     * @param content  内容
     * @param maxProgress 最大进度
     */
    public static void updateProgress(Context context, int icon, String title, String content, int maxProgress, int progress) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // No channel is created here, so on Android O and later a show method must already have
        // registered it. With maxProgress -1 the bar is indeterminate; with max 100 and progress
        // 40 it shows 40%.
        NotificationCompat.Builder builder = createBuilder(context, icon, title, content)
                .setProgress(maxProgress, progress, maxProgress == -1);
        manager.notify(getNotifyConfig().getNotifyId(), builder.build());
    }

    /**
     * 通知栏权限是否可用
     */
    public static boolean areNotificationsEnabled2(Context context) {
        // Reports whether the user currently allows this app's notifications, using the support
        // library so it also works before the platform API existed.
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
        return managerCompat.areNotificationsEnabled();
    }

    /**
     * 显示安装通知
     * @param authorities FileProvider的authority
     * @param target 安装包文件
     */
    public static void showInstallNotification(Context context, int icon, String title, String content,
                                               String authorities, File target) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //先把之前的通知取消
        notificationManager.cancel(getNotifyConfig().getNotifyId());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, authorities, target);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(target);
        }
        // The APK MIME type routes the VIEW intent to the system package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Notification notification = createBuilder(context, icon, title, content)
                .setContentIntent(pendingIntent).build();
        //用户从通知栏点击后，自动清除该通知
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(getNotifyConfig().getNotifyId(), notification);
    }

    /**
     * 创建Builder
     * @param context context
     * @param icon    通知图标
     * @param title   通知标题
     * @param content 内容
     * @return Builder
     */
    private static NotificationCompat.Builder createBuilder(Context context, int icon, String title, String content) {
        // Older platforms ignore the channel id, so the empty string only fills the constructor
        // argument there.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = getChannelId();
        }
        // Starts ongoing and not auto-cancelled. Callers that want a dismissible notification
        // override these flags, as showCompletedNotification does, or set FLAG_AUTO_CANCEL
        // afterward.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setContentText(content)
                .setAutoCancel(false)
                .setOngoing(true);
    }

    /**
     * When no manager instance exists, a freshly built default config supplies the id and channel.
     * Each call builds a new one, so nothing is cached between calls.
     */
    private static AppUpdateConfig getNotifyConfig() {
        if (UpdateManager.getInstance() == null) {
            return new AppUpdateConfig();
        }
        return UpdateManager.getInstance().getConfiguration();
    }

    /**
     * 取消通知
     */
    public static void cancelNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels by the same configured id every show method posts under, which removes whichever
        // of them is showing.
        manager.cancel(getNotifyConfig().getNotifyId());
    }

    /**
     * 创建channel
     */
    private static void createChannel(NotificationManager manager) {
        // A channel from the config wins. Otherwise a low-importance "appUpdate" channel with
        // lights and badge is built and registered.
        NotificationChannel channel = getNotifyConfig().getNotificationChannel();
        if (channel == null) {
            channel = new NotificationChannel("appUpdate", "AppUpdate", NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(true);
            channel.setShowBadge(true);
        }
        manager.createNotificationChannel(channel);
    }

    /**
     * Mirrors createChannel's fallback: with no configured channel, or one whose id is empty, the
     * builder targets "appUpdate".
     */
    private static String getChannelId() {
        NotificationChannel channel = getNotifyConfig().getNotificationChannel();
        if (channel == null) {
            return "appUpdate";
        } else {
            String id = channel.getId();
            if (TextUtils.isEmpty(id)) {
                return "appUpdate";
            }
            return id;
        }
    }
}
