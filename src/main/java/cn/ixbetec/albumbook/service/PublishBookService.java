/*
 * Uploads a book's files and then publishes it, reporting progress through broadcasts and one
 * status-bar notification. A start command whose hasPublishObj extra is true reads the PublishObj
 * from BookDataManager and records how many files it holds. It then chains preparePublish with
 * helper actions, each given this service. Progress, success and failure each send a broadcast
 * with the same action string and update the notification, using totalCount and uploadedCount.
 * Every subscription goes into one container that onDestroy ends.
 */
package cn.ixbetec.albumbook.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import cn.ixbetec.albumbook.core.BookDataManager;
import cn.ixbetec.api.ApiClient;
import cn.ixbetec.api.models.ImgObj;
import cn.ixbetec.api.models.PublishObj;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.api.service.ApiService;
import cn.ixbetec.utils.rx.RxSchedulers;

import rx.schedulers.Schedulers;

public class PublishBookService extends Service {

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private ApiService apiService;
    private rx.i.c subscriptions;
    int uploadedCount = 0;
    private int totalCount;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Passing false starts the service without beginning an upload, since startUpload acts only
     * when this extra is true.
     */
    public static void start(Context context, boolean hasPublishObj) {
        Intent intent = new Intent(context, PublishBookService.class);
        intent.putExtra("hasPublishObj", hasPublishObj);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        subscriptions = new rx.i.c();
        apiService = ApiClient.getInstance().getApiService();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky service restarted by the system gets a null intent, which is ignored while
        // START_STICKY is kept.
        if (intent == null) return START_STICKY;

        startUpload(intent);

        return super.onStartCommand(intent, flags, startId);
    }

    protected void startUpload(Intent intent) {
        boolean hasPublishObj = intent.getBooleanExtra("hasPublishObj", false);
        if (hasPublishObj) {
            final PublishObj publishObj = BookDataManager.getInstance().getPublishObj();
            // Both counters are reset on each call, so a second start with hasPublishObj restarts
            // progress at zero of the new file count.
            totalCount = publishObj.getUploadFileObjs().size();
            uploadedCount = 0;
            rx.ae subscription = apiService.preparePublish(publishObj.getStringParamsMap())
                    .b(Schedulers.io())
                    .a(rx.a.b.a_2.a())
                    .b(new UploadStartAction(this))
                    .b(new UploadFailureAction(this))
                    .a(Schedulers.io())
                    .e(new PublishPrepareAction(this, publishObj))
                    .c(new ObjectMapAction(this))
                    .b(new PublishNotifyAction(this))
                    .e(new PublishCompleteAction(this))
                    .b(new UploadFinishAction(this))
                    .a(new PublishResponseAction(this, publishObj))
                    .a(ProgressStarter.create(this), ProgressErrorHandler.create(this));

            subscriptions.a(subscription);
        }
    }

    private void onImageUploaded(ImgObj imgObj) {
        notifyProgress();
    }

    final void failAndStop(Throwable throwable) {
        notifyUploadFailed();
        stopSelf();
    }

    /**
     * Sends the final publish request with the given parameter string; its subscription joins the
     * shared container so onDestroy can end it.
     */
    private void publishBook(String param) {
        rx.ae subscription = apiService.publish(param)
                .a(RxSchedulers.applySchedulers())
                .c(UploadStarter.create(this))
                .a(UploadSuccessHandler.create(this), UploadErrorHandler.create(this));

        subscriptions.a(subscription);
    }

    /**
     * Only a successful response triggers the success broadcast and notification; an unsuccessful
     * one sends nothing.
     */
    private void onPublished(BaseResponse response) {
        if (response.success()) {
            notifyUploadSuccess();

        }

    }

    private void onPublishError(Throwable exception) {
        notifyUploadFailed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscriptions != null && subscriptions.c()) subscriptions.c_();
    }

    private void notifyUploadSuccess() {
        Intent intent = new Intent("cn.ixbetec.fastbook.PublishBookService.upload_progress_action");
        intent.putExtra("upload_max", totalCount);
        intent.putExtra("upload_finish", true);
        intent.putExtra("upload_state", true);
        // Passing totalCount as both arguments makes updateNotification take its completion
        // branch, provided totalCount is above zero.
        updateNotification(totalCount, totalCount);
        sendBroadcast(intent);
    }

    final void notifyUploadFailed() {
        Intent intent = new Intent("cn.ixbetec.fastbook.PublishBookService.upload_progress_action");
        intent.putExtra("upload_state", false);
        intent.putExtra("upload_finish", false);
        // The value -1 selects the failure branch in updateNotification; this broadcast carries no
        // upload_max or upload_progress.
        updateNotification(totalCount, -1);

        sendBroadcast(intent);
    }

    final void notifyProgress() {
        Intent intent = new Intent("cn.ixbetec.fastbook.PublishBookService.upload_progress_action");
        intent.putExtra("upload_state", true);
        intent.putExtra("upload_finish", false);
        intent.putExtra("upload_max", totalCount);
        // With the pre-increment the first call reports 1; with totalCount 3 the third call
        // reports 3, and the notification switches to its completed state.
        intent.putExtra("upload_progress", ++uploadedCount);
        //update system notification
        updateNotification(totalCount, uploadedCount);
        sendBroadcast(intent);
    }

    /**
     * Creates the manager and builder on first use and then keeps changing the same builder. A
     * negative progressCount means failure, and a positive total that has been reached means
     * completion. Anything else shows a bar of progressCount out of totalCount.
     */
    private void updateNotification(int totalCount, int progressCount) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService
                    (Context.NOTIFICATION_SERVICE);
            notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setContentTitle(getResources().getString(2131230968))
                    .setContentText("正在上传中...")
                    .setOngoing(true)
                    .setSmallIcon(android.R.drawable.stat_sys_upload);
        }
        if (progressCount < 0) {
            notificationBuilder.setContentText("上传失败")
                    .setSmallIcon(android.R.drawable.stat_notify_error)
                    .setProgress(0, 0, false)
                    .setOngoing(false)
                    .setAutoCancel(true);
        } else if (totalCount > 0 && totalCount == progressCount) {
            notificationBuilder.setContentText("上传完成")
                    .setSmallIcon(android.R.drawable.stat_sys_upload_done)
                    .setOngoing(false)
                    .setProgress(0, 0, false);
        } else {
            notificationBuilder.setProgress(totalCount, progressCount, false)
                    .setSmallIcon(android.R.drawable.stat_sys_upload);
        }
        // The fixed id 200 makes each call replace the previous notification rather than add
        // another.
        notificationManager.notify(200, notificationBuilder.build());
    }

}
