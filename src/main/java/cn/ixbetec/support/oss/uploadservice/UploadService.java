/*
 * Runs OSS file uploads on the IntentService worker thread. The static start methods pack a
 * request into an intent. onHandleIntent unpacks it into per-run fields, takes a partial wake
 * lock, posts an in-progress notification and calls runUpload. runUpload uploads the files one by
 * one through an RxJava chain, skips keys already marked uploaded and keeps the static
 * UploadRecorder updated. It ends in broadcastCompleted or broadcastError, which update the
 * notification, send a status broadcast and release the wake lock. setRecorder must be called
 * before any upload, because the recorder is used without a null check.
 */
package cn.ixbetec.support.oss.uploadservice;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.support.oss.OssUploader;
import cn.ixbetec.support.oss.UploadRecorder;
import cn.ixbetec.support.utils.LogUtils2;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func0;
import rx.functions.Func1;

import java.util.ArrayList;

/**
 * Background service to handle file uploads. Gets a request from an intent,
 * creates a notification and keeps upload progress informed by sending
 * broadcasts containing data related to the progress.
 */
public class UploadService extends IntentService {

    /**
     * Both action strings are built from this prefix, so changing it must happen before uploads
     * start and receivers register, or senders and receivers stop matching.
     */
    public static String packagePrefix = "cn.ixbetec";
    /**
     * These status values are the ones AbstractUploadServiceReceiver switches on, so both sides
     * must agree.
     */
    public static final int STATUS_COMPLETED = 2;
    public static final int STATUS_ERROR = 3;
    private static final String logTag = UploadService.class.getName();
    public static final int STATUS_IN_PROGRESS = 1;

    /**
     * Created once in onCreate and acquired once per upload intent. Released in broadcastCompleted
     * or broadcastError.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * The wake lock tag
     */
    private static final String WAKE_LOCK_TAG = "WAKE_LOCK";
    /**
     * The notification channel that createNotificationChannel creates and the builder posts to
     */
    private static final String NOTIFICATION_CHANNEL_ID = "id";

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private UploadNotificationConfig notificationConfig;
    /**
     * Time of the last progress broadcast that got through the throttle. Reset to 0 per upload so
     * the first progress event is never dropped.
     */
    private long lastProgressTime;
    /**
     * Static, so every service instance shares the one recorder set through setRecorder.
     */
    private static UploadRecorder recorder;
    private int uploadType;
    /**
     * Only startUploadWithBook supplies these; other uploads leave them null, and they are echoed
     * in the completion broadcast.
     */
    private String bookId, bookLocationId;

    /**
     * When extending this class, default generic constructor without params
     * should be provided.
     */
    public UploadService() {
        super(logTag);
    }

    public static void setRecorder(UploadRecorder r) {
        recorder = r;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O on; earlier versions ignore the channel id given to
        // the builder.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = createNotificationChannel();
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, logTag);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Nothing to do for a null intent.
        if (intent == null) {
            return;
        }

        // Any action other than the upload action is ignored.
        if (getUploadAction().equals(intent.getAction())) {
            uploadType = intent.getIntExtra("param_upload_type", 0);
            // These per-run fields are read later by the notification and broadcast methods.
            // IntentService handles one intent at a time on one worker thread, so a run never sees
            // another run's values.
            notificationConfig = intent.getParcelableExtra("param_notificationConfig");
            bookId = intent.getStringExtra("param_bookId");
            bookLocationId = intent.getStringExtra("param_bookLocationId");
            lastProgressTime = 0;

            // Acquired without a timeout; it is released when the run ends in completion or error.
            wakeLock.acquire();
            createNotification2();

            // The rebuilt request has no Context; the service does not need one.
            final UploadRequest request = new UploadRequest(
                    intent.getStringExtra("param_id"),
                    intent.getStringExtra("param_name"),
                    intent.getParcelableArrayListExtra("param_files"),
                    notificationConfig
            );

            // No scheduler is set, so the whole upload runs synchronously here, and onHandleIntent
            // returns only after completion or error.
            runUpload(request);

        }
    }

    /**
     * Shows an indeterminate, ongoing progress notification under id 1234. Completion cancels
     * 1234, and the final result is posted under id 1235.
     */
    private void createNotification2() {
        LogUtils2.logDebug(logTag, "createNotification() called with: ");
        notificationBuilder
                .setContentTitle(notificationConfig.getTitle())
                .setContentText(notificationConfig.getInProgressMessage())
                .setContentIntent(notificationConfig.getPendingIntent(this))
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setWhen(System.currentTimeMillis())
                .setTicker("")
                .setProgress(100, 0, true)
                .setOngoing(true);

        notificationManager.notify(1234, notificationBuilder.build());
    }

    /**
     * Starts an upload service with the current parameters of this request.
     * This method will fail if no context has been set.
     */
    public static void startUpload( final UploadRequest request) {
        // Upload type 0 and no book ids.
        startUploadService(request, 0);
    }

    public NotificationChannel createNotificationChannel() {
        return new NotificationChannel(NOTIFICATION_CHANNEL_ID, "发布时光", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Starts an upload service with the current parameters of this request.
     * This method will fail if no context has been set.
     */
    public static void startUploadService(final UploadRequest request, int uploadType) {
        // The request must carry a Context (four-argument constructor); the intent is built from
        // it and the service is started with it.
        Intent intent = new Intent(request.getContext(), UploadService.class);
        intent.setAction(getUploadAction());
        intent.putExtra("param_notificationConfig", request.getNotificationConfig());
        intent.putExtra("param_id", request.getId());
        intent.putExtra("param_name", request.getName());
        // A null file list is replaced by an empty one. An empty list completes at once and goes
        // straight to the completion broadcast.
        intent.putParcelableArrayListExtra(
                "param_files",
                request.getFiles()==null?new ArrayList<UploadFileObj>():request.getFiles()
        );
        intent.putExtra("param_upload_type", uploadType);

        request.getContext().startService(intent);
    }

    /**
     * Builds an observable that uploads every file of the request which has
     * not been uploaded yet.
     * 上传OSS文件
     *
     * @return Observable
     */
    public Observable<UploadFileObj> buildUploadObservable(final UploadRequest request) {

        // defer reads request.files when the chain is subscribed, not when it is built.
        return Observable.defer(new Func0<Observable<UploadFileObj>>() {
            @Override
            public Observable<UploadFileObj> call() {

                // uploadFile does its work synchronously when subscribed, so flatMap uploads the
                // files in list order, one at a time. The first failure ends the stream, and later
                // files are not attempted.
                return Observable.from(request.files)
                        .flatMap(new Func1<UploadFileObj, Observable<UploadFileObj>>() {
                            @Override
                            public Observable<UploadFileObj> call(UploadFileObj uploadFileObj) {
                                // A key already marked uploaded, for example by an earlier partial
                                // run of the same request, is not sent again. It is still emitted,
                                // so progress and recording treat it as done.
                                boolean hasFinished = OssUploader
                                        .getInstance(IxbeTecApp.getInstance())
                                        .isUploaded(uploadFileObj.getObjectKey());
                                if (!hasFinished) {
                                    return uploadFile(uploadFileObj);
                                }
                                return Observable.just(uploadFileObj);
                            }
                        });
            }
        });
    }

    public static String getUploadAction() {
        // With the default prefix this gives "cn.ixbetec.tfupload.action.upload".
        return packagePrefix + ".tfupload.action.upload";
    }

    public static String getStatusAction() {
        return packagePrefix + ".tfupload.broadcast.statusnew";
    }

    /**
     * Cancels the in-progress notification 1234. When the config does not auto-clear, it posts a
     * finished notification under 1235 with the done icon and no progress bar.
     */
    private void updateNotificationCompleted2() {
        LogUtils2.logError(logTag, "updateNotificationCompleted() called with: ");
        stopForeground(notificationConfig.isAutoClearOnSuccess());
        notificationManager.cancel(1234);
        if (!notificationConfig.isAutoClearOnSuccess()) {
            notificationBuilder
                    .setContentTitle(notificationConfig.getTitle())
                    .setContentText(notificationConfig.getCompletedMessage())
                    .setContentIntent(notificationConfig.getPendingIntent(this))
                    .setSmallIcon(android.R.drawable.stat_sys_upload_done)
                    .setProgress(0, 0, false)
                    .setOngoing(false);
            // The sound must be on the builder before build() for the posted notification to carry
            // it.
            applyRingtone();

            notificationManager.notify(1235, notificationBuilder.build());
        }
    }

    private void applyRingtone() {
        LogUtils2.logError(logTag, "setRingtone() called with: ");
        if (notificationConfig.isRingToneEnabled()) {
            notificationBuilder.setSound(RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION));
            // Lets this notification alert again even though the builder was used for earlier
            // updates.
            notificationBuilder.setOnlyAlertOnce(false);
        }
    }


    /**
     * Posts an error notification under 1235 that disappears when tapped.
     */
    private void updateNotificationError2(String uploadId) {
        LogUtils2.logError(logTag, "updateNotificationError() called with: ");
        stopForeground(false);
        notificationBuilder
                .setContentTitle(notificationConfig.getTitle())
                .setContentText(notificationConfig.getErrorMessage())
                .setContentIntent(notificationConfig.getPendingIntent(this))
                .setSmallIcon(android.R.drawable.stat_notify_error)
                .setProgress(0, 0, false)
                .setOngoing(false)
                .setAutoCancel(true)
        ;

        // If the recorder still has a name for this upload id, tapping the notification sends the
        // upload action back to this service with the recorded files. That reruns the upload, and
        // isUploaded skips keys already done. No upload type or book ids go into this intent, so
        // the rerun uses type 0 and null book ids.
        if (!TextUtils.isEmpty(recorder.getName(uploadId))) {
            Intent intent = new Intent(getApplicationContext(), UploadService.class);
            intent.setAction(UploadService.getUploadAction());
            intent.putExtra("param_notificationConfig", notificationConfig);
            intent.putExtra("param_id", uploadId);
            intent.putExtra("param_name", recorder.getName(uploadId));
            intent.putParcelableArrayListExtra(
                    "param_files",
                    recorder.getFiles(uploadId)
            );

            // Request code 0 with FLAG_UPDATE_CURRENT means a later error notification overwrites
            // the extras of an earlier one's pending intent.
            notificationBuilder.setContentIntent(PendingIntent.getService(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }

        applyRingtone();
        notificationManager.notify(1235, notificationBuilder.build());
    }

    /**
     * Same as startUploadService, but also passes book ids, which come back in the completion
     * broadcast.
     */
    public static void startUploadWithBook(final UploadRequest request, int uploadType, String bookId, String bookLocationId) {
        Intent intent = new Intent(request.getContext(), UploadService.class);
        intent.setAction(getUploadAction());
        intent.putExtra("param_notificationConfig", request.getNotificationConfig());
        intent.putExtra("param_id", request.getId());
        intent.putExtra("param_name", request.getName());
        intent.putExtra("param_bookId", bookId);
        intent.putExtra("param_bookLocationId", bookLocationId);

        intent.putParcelableArrayListExtra(
                "param_files",
                request.getFiles()==null?new ArrayList<UploadFileObj>():request.getFiles()
        );
        intent.putExtra("param_upload_type", uploadType);

        request.getContext().startService(intent);
    }

    public Observable<UploadFileObj> uploadFile(final UploadFileObj uploadFileObj) {

        // The subscriber gets the file once and then completes, or gets only the upload exception.
        return Observable.create(new Observable.OnSubscribe<UploadFileObj>() {
            @Override
            public void call(Subscriber<? super UploadFileObj> subscriber) {
                OssUploader ossUploader = OssUploader.getInstance(IxbeTecApp.getInstance());
                try {
                    // Blocks the subscribing thread until the OSS upload returns or throws.
                    ossUploader.upload(uploadFileObj.getObjectKey(), uploadFileObj.getFinalUploadFile().getAbsolutePath());
                } catch (ClientException | ServiceException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                    return;
                }
                subscriber.onNext(uploadFileObj);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The request is recorded when the chain is subscribed, before any file is sent. Each finished
     * file is broadcast and then recorded by key so a retry skips it. An error replaces the
     * original exception with a fixed message. Completion broadcasts and then tells the recorder
     * the request is complete.
     */
    public void runUpload(final UploadRequest request) {

        buildUploadObservable(request)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        recorder.recordRequest(request);
                    }
                })
                .subscribe((uploadFileObj) -> {
                    // Progress uses the file's index, not a byte count. For example, with 3 files
                    // the second file gives index 1, so 1*100/3 = 33%, and the last file gives
                    // 66%. The end is signalled by the completion broadcast. indexOf gives the
                    // first equal element, so duplicate files report the same index.
                    broadcastProgress(request.getId(), request.getFiles().indexOf(uploadFileObj), request.files.size());
                    recorder.recordUploadedFile(request.getId(), uploadFileObj.getObjectKey());
                }, (err) -> {
                    broadcastError(request.getId(), new Exception("上传异常"));
                }, () -> {
                    broadcastCompleted(request.getId());
                    recorder.complete(request.getId());
                });
    }


    /**
     * Broadcasts the progress for the specified session ID. Broadcasted events
     * must be received by {@link AbstractUploadServiceReceiver} objects.
     */
    void broadcastProgress(String id, long uploadedBytes, long totalBytes) {

        long currentTime = System.currentTimeMillis();
        // need to slow down progress change frequency,
        // otherwise it updates too fast
        if (currentTime < lastProgressTime + 166) {
            return;
        }

        lastProgressTime = currentTime;

        // Only logs the values; the notification itself is not changed.
        updateNotificationProgress2((int) uploadedBytes, (int) totalBytes);

        Intent intent = new Intent(getStatusAction());
        intent.putExtra("id", id);
        intent.putExtra("status", STATUS_IN_PROGRESS);
        // The multiplication is done in long before the cast, so totalBytes must be nonzero.
        // runUpload always passes the file count, which is at least 1 when a file is emitted.
        intent.putExtra("progress", (int) (uploadedBytes * 100 / totalBytes));
        intent.putExtra("progressUploadedBytes", uploadedBytes);
        intent.putExtra("progressTotalBytes", totalBytes);
        intent.putExtra("param_upload_type", uploadType);

        sendBroadcast(intent);
    }


    private void updateNotificationProgress2(int uploadedBytes, int totalBytes) {
        LogUtils2.logError(logTag, "updateNotificationProgress() called with: uploadedBytes = [" + uploadedBytes + "], totalBytes = [" + totalBytes + "]");
    }

    /**
     * Broadcasts the completion event for the specified session ID. Broadcasted
     * events must be received by {@link AbstractUploadServiceReceiver}
     * objects.
     * Updates the notification to show the completion of the upload process.
     */
    void broadcastCompleted(String id) {
        System.out.println("broadcastCompleted%%%%%%%%%%%");
        updateNotificationCompleted2();
        final Intent intent = new Intent(getStatusAction());
        intent.putExtra("id", id);
        intent.putExtra("status", STATUS_COMPLETED);
        intent.putExtra("param_upload_type", uploadType);
        intent.putExtra("param_bookId", bookId);
        intent.putExtra("param_bookLocationId", bookLocationId);
        // Sticky, so a receiver registered just after completion still gets the result. It is
        // removed two seconds later.
        sendStickyBroadcast(intent);
        synchronized (WAKE_LOCK_TAG) {
            if (wakeLock != null) {
                LogUtils2.logVerbose(logTag, "Releasing wakelock");
                // Releasing a wake lock that is not held throws, so the release is wrapped.
                try {
                    wakeLock.release();
                } catch (Throwable th) {
                    // ignoring this exception, probably wakeLock was already released
                }
            } else {
                // should never happen during normal workflow
                LogUtils2.logError(logTag, "Wakelock reference is null");
            }
        }

        // Posted to the main looper because the worker thread can stop once the intent queue is
        // empty. The main looper keeps running after onHandleIntent returns.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                removeStickyBroadcast(intent);
            }
        }, 2000);
    }

    /**
     * Broadcasts the event indicating that an error has occurred. Broadcasted
     * events must be received by {@link AbstractUploadServiceReceiver} objects.
     * Updates the notification to show the error.
     */
    void broadcastError(String id, final Exception exception) {
        // The error notification is posted before the broadcast.
        updateNotificationError2(id);

        final Intent intent = new Intent(getStatusAction());

        intent.setAction(getStatusAction());
        intent.putExtra("id", id);
        intent.putExtra("status", STATUS_ERROR);
        // Only the message string is sent; AbstractUploadServiceReceiver wraps it in a new
        // Exception.
        intent.putExtra("errorException", exception.getMessage());
        intent.putExtra("param_upload_type", uploadType);
        // Not sticky, so only receivers registered at this moment see the error.
        sendBroadcast(intent);

        synchronized (WAKE_LOCK_TAG) {
            if (wakeLock != null) {
                LogUtils2.logVerbose(logTag, "Releasing wakelock");
                try {
                    wakeLock.release();
                } catch (Throwable th) {
                    // ignoring this exception, probably wakeLock was already released
                }
            } else {
                // should never happen during normal workflow
                LogUtils2.logError(logTag, "Wakelock reference is null");
            }
        }
    }

}
