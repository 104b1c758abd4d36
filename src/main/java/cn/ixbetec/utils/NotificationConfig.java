/*
 * Tracks background uploads and shows their progress, success and failure as notifications.
 * startUpload looks up a PublishObj registered by timeId and posts its multipart parts with Ion.
 * It sends upload progress and the final response back through obtain, which maps each timeId to a
 * notification id. The maps, currentId and currentTimeId are static and shared by every caller,
 * and one shared instance holds the builder and manager. obtain must have run for a timeId before
 * startUpload or the notification methods use it, since they look that timeId up in the maps.
 */
package cn.ixbetec.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.models.PublishObj;
import cn.ixbetec.models.PublishResponse;

import com.github.lorrovia.svr.SvrVolley;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;
import com.koushikdutta.ion.builder.Builders;

import java.util.HashMap;
import java.util.Map;

/**
 * Configuration for popup of notification
 */
public class NotificationConfig {


    private static NotificationConfig instance;
    // Id for current notification instance
    private static int currentId = 0;
    private static String currentTimeId;

    private Context context;

    /**
     * Values are notification ids stored as strings and parsed back at each use; the first new
     * timeId gets "1", the second "2".
     */
    private static HashMap<String, String> idByTimeId = new HashMap<>();
    /**
     * Items stay here once added, so startUpload can find the same PublishObj again by its timeId.
     */
    private static HashMap<String, PublishObj> publishByTimeId = new HashMap<>();


    private static RemoteViews remoteViews;

    final private int uploadIcon = android.R.drawable.ic_menu_upload;
    final private String uploadTitle = "File Upload";
    final private String uploadingText = "uploading in progress";
    final private String completedText = "upload completed successfully!";
    final private String errorText = "error during upload";
    final private boolean cancelled = false;

    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;

    /**
     * Each new instance gets its own notification manager lookup and a fresh builder.
     */
    private NotificationConfig(Context context) {
        this.context = context;
        initNotification(context);
    }

    public static NotificationConfig obtain(Context context, PublishObj publishObj) {
        // Reuse the instance for a known timeId, otherwise create a new one and register the item
        if (instance == null || !idByTimeId.containsKey(publishObj.getTimeId())) {
            // A new timeId replaces the shared instance, so the content set on the previous
            // builder is not carried over.
            instance = new NotificationConfig(context);
            currentId++;
            idByTimeId.put(publishObj.getTimeId(), String.valueOf(currentId));
            publishByTimeId.put(publishObj.getTimeId(), publishObj);
            currentTimeId = publishObj.getTimeId();
            instance.context = context;
        } else {
            // A known timeId restores its own number into currentId, so showFailed's PendingIntent
            // request code matches this item.
            currentId = Integer.parseInt(idByTimeId.get(publishObj.getTimeId()));
            currentTimeId = publishObj.getTimeId();
            instance.context = context;
        }
        return instance;
    }


    public void initNotification(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(context);
    }

    public void updateProgress(int total, int progress, String title, String timeId) {
        // Content views are rebuilt on every update rather than modified in place.
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_upload_wait);
        remoteViews.setImageViewResource(R.id.iv_upload_logo, R.drawable.notification_logo);
        remoteViews.setProgressBar(R.id.upload_progress, total, progress, false);
        remoteViews.setTextViewText(R.id.tv_upload_title, title);
        // Float division gives the percentage; for example, progress 512 of total 2048 shows 25%.
        remoteViews.setTextViewText(R.id.tv_upload_progress, (int) (((float) progress / total) * 100) + "%");
        builder.setContent(remoteViews)
                .setSmallIcon(R.drawable.notification_logo)
                .setProgress(total, progress, false)
                .setAutoCancel(true);
        // Posting under the item's mapped id replaces its previous notification instead of
        // stacking a new one.
        notificationManager.notify(Integer.parseInt(idByTimeId.get(timeId)), builder.getNotification());
    }


    /**
     * Removes the item's notification; the content set here stays on the builder and is not posted
     * by this call.
     */
    public void showCancelled(String title, String timeId) {
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_upload_complete);
        remoteViews.setTextViewText(R.id.tv_upload_title, String.format(context.getString(R.string.upload_success), title));
        builder.setContent(remoteViews)
                .setSmallIcon(R.drawable.notification_logo)
                .setAutoCancel(true);
        notificationManager.cancel(Integer.parseInt(idByTimeId.get(timeId)));
    }


    public void showFailed(String title, String timeId) {
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_upload_complete);
        remoteViews.setTextViewText(R.id.tv_upload_title, String.format(context.getString(R.string.upload_error), title));
        // The retry broadcast carries currentTimeId, which the preceding obtain call has set to
        // this item.
        Intent intent1 = new Intent("cn.ixbetec.intent.action.upload");
        intent1.putExtra("EXTRA", 1);
        intent1.putExtra("time_id", currentTimeId);
        // The request code currentId keeps one PendingIntent per item, and FLAG_UPDATE_CURRENT
        // replaces its extras when it is built again.
        PendingIntent startApp = PendingIntent.getBroadcast
                (context, currentId, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.tv_upload_retry, startApp);
        builder.setContent(remoteViews)
                .setSmallIcon(R.drawable.notification_logo)
                .setAutoCancel(true);
        notificationManager.notify(Integer.parseInt(idByTimeId.get(timeId)), builder.getNotification());
    }


    public static void startUpload(String timeId) {

        // The timeId must already be registered by obtain; the lookup is used without a null
        // check.
        final PublishObj publishObj = publishByTimeId.get(timeId);
        Builders.Any.B ionBuilder = Ion.with(IxbeTecApp.getInstance()).load(publishObj.getPublishUrl());
        ionBuilder.uploadProgress(new ProgressCallback() {
            @Override
            public void onProgress(long downloaded, long total) {
                // Progress values are cast from long to int. Each callback goes through obtain
                // with a known timeId, so it reuses the item's notification id.
                NotificationConfig.obtain(IxbeTecApp.getInstance(), publishObj).updateProgress((int) total, (int) downloaded, publishObj.getTitle(), publishObj.getTimeId());
            }
        });
        // Copies every entry of the map returned by SvrVolley.b().d() into the request as a
        // header.
        for (Map.Entry<String, String> entry : SvrVolley.b().d().entrySet()) {
            ionBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        //多附件提交
        ionBuilder.addMultipartParts(publishObj.getPartsParams());
        // The response body is parsed into PublishResponse and handled on completion.
        ionBuilder.as(PublishResponse.class)
                .setCallback(new FutureCallback<PublishResponse>() {
                    @Override
                    public void onCompleted(Exception e, PublishResponse result) {
                        handleResponse(e, result);
                    }

                    public void handleResponse(Exception e, PublishResponse result) {
                        // The exception is not inspected, so a null result and a result that is
                        // not successful both lead to showFailed.
                        if (result != null && result.isSuccess()) {
                            NotificationConfig.obtain(IxbeTecApp.getInstance(), publishObj).showCancelled(publishObj.getTitle(), publishObj.getTimeId());
                        } else {
                            NotificationConfig.obtain(IxbeTecApp.getInstance(), publishObj).showFailed(publishObj.getTitle(), publishObj.getTimeId());
                        }
                    }
                });

    }
}
