/*
 * Foreground-style service that uploads the photos held in PublishSession's PublishObj to OSS and
 * then reports the result to the server. The "from" extra selects the flow. Mode 1 opens a time
 * entry, uploads its images and then marks the time status. Mode 2 uploads and then creates or
 * edits a book, depending on whether a timeId is set. Mode 3 uploads the selected photos and
 * imports them into a circle. Each step reports through a progress broadcast and one shared
 * notification. A new start command cancels whatever is still running.
 */
package cn.ixbetec.ui.albumbook.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.common.ForbiddenHandler;
import cn.ixbetec.api.NetworkClient;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.GroupApi;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.support.api.models.PublishObj;
import cn.ixbetec.support.api.models.PublishResponse;
import cn.ixbetec.support.api.models.TimePiece;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.oss.OssUploader;
import cn.ixbetec.support.api.models.TFUploadFile;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.albumbook.photo.PublishSession;

import com.bluelinelabs.logansquare.LoganSquare;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PublishBookService extends Service {
    /**
     * Reset to 0 for each intent and increased only in reportProgress. Photos that are already on
     * OSS and photos that finish uploading both count.
     */
    int uploadProgress = 0;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private IxbeTecApi publishApi;
    private int fromType;
    private CompositeSubscription subscriptions;
    private GroupApi resourceApi;
    /**
     * Taken from getUploadImgObjs in every mode and used as the progress maximum in broadcasts and
     * the notification.
     */
    private int uploadTotal;

    /**
     * Shared upload step for all three modes. Models whose object is already on OSS are counted
     * and dropped. The others are uploaded one by one on the io scheduler and emitted on success,
     * so the subscriber counts them.
     */
    private Observable.Transformer<PhotoModel, PhotoModel> uploadTransformer = new Observable.Transformer<PhotoModel, PhotoModel>() {
        @Override
        public Observable<PhotoModel> call(Observable<PhotoModel> observable) {
            return observable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter(model -> {
                    // A picture that has only a local path is stored under times/<md5>.<ext>.
                    if (TextUtils.isEmpty(model.getObjectKey())) model.setUrl(new TFUploadFile(model.getLocalPath(), "times").getObjectKey());
                    // isUploaded and upload are called synchronously on the io thread that this
                    // filter runs on.
                    boolean isExists = OssUploader.getInstance(IxbeTecApp.getInstance()).isUploaded(model.getObjectKey());
                    // An existing object is counted here because the filter drops it, so the
                    // subscriber never sees it.
                    if (isExists) {
                        reportProgress();
                    }
                    return !isExists;
                })
                .map(model -> {
                    try {
                        OssUploader.getInstance(IxbeTecApp.getInstance()).upload(model.getObjectKey(), model.getLocalPath());
                        return model;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed upload is passed to the error handler and is not counted as
                        // progress.
                        throw rx.exceptions.Exceptions.propagate(e);
                    }
                });
        }
    };

    /**
     * The same id is used for every update, so each call replaces the single upload notification.
     */
    private static final int NOTIFY_ID = 200;

    public static void startUploadPhotos(Context context) {
        Intent intent = new Intent(context, PublishBookService.class);
        // from=2 runs the upload-then-create-or-edit flow in handleIntent.
        intent.putExtra("from", 2);
        context.startService(intent);
    }

    public static void startShareToCircle(Context context) {
        Intent intent = new Intent(context, PublishBookService.class);
        // from=3 runs the upload-then-import-to-circle flow in handleIntent.
        intent.putExtra("from", 3);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        subscriptions = new CompositeSubscription();
        NetworkClient client = NetworkManager.getInstance();
        publishApi = client.getService();
        resourceApi = client.getRxService();
    }

    @Override
    public void onDestroy() {
        if (null != subscriptions && subscriptions.hasSubscriptions()) {
            subscriptions.clear();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return Service.START_STICKY;
        }

        // A second start while work is in progress unsubscribes the earlier flow and starts over
        // with the current PublishObj.
        if (null != subscriptions && subscriptions.hasSubscriptions()) {
            subscriptions.clear();
        }

        handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void startPublish(Context context) {
        Intent intent = new Intent(context, PublishBookService.class);
        // from=1 is also the default when the extra is missing, so this is the open, upload and
        // finish flow.
        intent.putExtra("from", 1);
        context.startService(intent);
    }

    protected void handleIntent(Intent intent) {
        // Any value other than 2 or 3 falls through to the publish flow in the final else branch.
        fromType = intent.getIntExtra("from", 1);

        PublishObj publishObj = PublishSession.getInstance().getPublishObj();
        uploadTotal = publishObj.getUploadImgObjs().size();
        String timeId = publishObj.getTimeId();
        uploadProgress = 0;

        if (fromType == 2) {
            // doOnCompleted runs only when every upload succeeded. Any error goes to the error
            // handler instead, and no book request is sent.
            Subscription subscription = Observable.from(publishObj.getUploadImgObjs())
                .compose(uploadTransformer)
                .doOnCompleted(() -> {
                    // An empty timeId means there is no existing book yet, so a new one is
                    // created. Otherwise the existing one is edited.
                    if (TextUtils.isEmpty(timeId)) {
                        createBook(publishObj);
                    } else {
                        updateBook(publishObj);
                    }
                })
                .subscribe(model -> {
                    reportProgress();
                }, throwable -> {
                    Timber.e(throwable);
                    reportFailure();
                    stopSelf();
                });
            subscriptions.add(subscription);
        } else if (fromType == 3) {
            String circleId = publishObj.getCircleId();
            String eventId = publishObj.getEventId();
            List<PhotoModel> selectedImg = publishObj.getSelectedImg();
            Subscription subscription = Observable.from(selectedImg)
                .compose(uploadTransformer)
                .doOnCompleted(() -> {
                    String photosJson;
                    try {
                        // Serializing after the uploads lets the JSON include the object keys that
                        // the upload filter set on models that had none.
                        photosJson = LoganSquare.serialize(selectedImg, PhotoModel.class);
                        photosJson = Uri.encode(photosJson);
                    } catch (IOException e) {
                        e.printStackTrace();
                        reportFailure();
                        stopSelf();
                        photosJson = "";
                    }
                    shareToCircle(circleId, eventId, photosJson);
                })
                .subscribe(model -> {
                    reportProgress();
                }, throwable -> {
                    Timber.e(throwable);
                    reportFailure();
                    stopSelf();
                });
            subscriptions.add(subscription);
        } else {
            // A one-element array gives the lambdas a mutable flag. It becomes true only when a
            // response passes both filters.
            final boolean[] opened = {false};
            final Subscription subscription = publishApi
                .openTime(publishObj.getStringParamsMap())
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(s -> {
                    // An unsuccessful response reports failure and stops the service. Dropping it
                    // here leaves the stream with nothing to upload.
                    if (!s.success()) {
                        reportFailure();
                        stopSelf();
                    }
                    return s.success();
                })
                .filter(s -> {
                    // Forbidden or muted responses go to ForbiddenHandler and are then dropped
                    // without a failure broadcast.
                    if (s.forbidden() || s.noSpeak()) {
                        ForbiddenHandler.handleForbidden(s, this);
                    }
                    return !s.forbidden() && !s.noSpeak();
                })
                .doOnNext(s -> opened[0] = true)
                .observeOn(Schedulers.io())
                .map(new PublishResultMapper(publishObj))
                .flatMap(new Func1<PublishObj, Observable<PhotoModel>>() {
                    @Override
                    public Observable<PhotoModel> call(PublishObj publishObj) {
                        // The upload list comes from the PublishObj that PublishResultMapper
                        // returns, not from the outer variable.
                        return Observable.from(publishObj.getUploadImgObjs());
                    }
                })
                .compose(uploadTransformer)
                .doOnCompleted(() -> {
                    // When a filter dropped the response, the stream still completes but opened is
                    // false, so the time status is not changed.
                    if (opened[0]) {
                        finishBook(publishObj.getTimeId());
                    } else {
                        stopSelf();
                    }
                })
                .subscribe(model -> {
                    reportProgress();
                }, throwable -> {
                    Timber.e(throwable);
                    reportFailure();
                    stopSelf();
                });

            subscriptions.add(subscription);
        }
    }

    /**
     * Removes an empty piece, serializes the remaining pieces and sends publishTime. The service
     * stops after any response or error.
     */
    private void createBook(PublishObj obj) {
        List<TimePiece> resourceItems = obj.getResourceItems();

        removeEmptyPieces(resourceItems);

        // If serialization throws, resourceJson stays empty and the request is still sent.
        String resourceJson = "";
        try {
            resourceJson = LoganSquare.serialize(resourceItems, TimePiece.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String history = obj.getHistory();
        // Times are sent in seconds. The current time is divided by 1000, and history is parsed as
        // milliseconds, so "5000" becomes 5 and an empty history becomes 0. A non-numeric history
        // makes Long.parseLong throw before the request is built.
        Subscription subscription = resourceApi.publishTime(obj.getCircleId()
            , obj.getEventId()
            , Uri.encode(obj.getTitle())
            , System.currentTimeMillis() / 1000
            , TextUtils.isEmpty(history) ? 0 : Long.parseLong(history) / 1000
            , 2
            , Uri.encode(resourceJson)
            , Uri.encode(obj.getAtUser())
            , 2, obj.getIsSync())
            .compose(SchedulerTransformers.io())
            .subscribe(response -> {
                // On success, the finish broadcast carries the timeId returned by the server.
                if (response.success()) {
                    broadcastFinish(response.getTimeId());
                } else {
                    reportFailure();
                }
                stopSelf();
            }, throwable -> {
                Timber.e(throwable);
                reportFailure();
                stopSelf();
            });
        subscriptions.add(subscription);
    }

    /**
     * Passing uploadTotal as both max and progress puts the notification into its completed state.
     * With uploadTotal 0, the max > 0 check fails and the notification only shows an empty
     * progress bar.
     */
    private void broadcastFinish(String timeId) {
        Intent intent = new Intent("cn.ixbetec.fastbook.PublishBookService.upload_progress_action");
        intent.putExtra("upload_max", uploadTotal);
        intent.putExtra("upload_finish", true);
        intent.putExtra("upload_state", true);
        intent.putExtra("upload_extra_str", timeId);
        updateNotification(uploadTotal, uploadTotal);
        sendBroadcast(intent);
    }

    /**
     * doOnTerminate stops the service after the call whatever the result. An unsuccessful response
     * sends neither a finish nor a failure broadcast.
     */
    private void finishBook(String timeId) {
        Subscription subscription = publishApi.editTimeStatus(timeId)
            .compose(SchedulerTransformers.io())
            .doOnTerminate((rx.functions.Action0) this::stopSelf)
            .subscribe(response -> {
                if (response.success()) {
                    broadcastFinish("");
                    stopSelf();
                }
            }, throwable -> {
                Timber.e(throwable);
                reportFailure();
                stopSelf();
            });
        subscriptions.add(subscription);
    }

    private void reportProgress() {
        Intent intent = new Intent("cn.ixbetec.fastbook.PublishBookService.upload_progress_action");
        intent.putExtra("upload_state", true);
        intent.putExtra("upload_finish", false);
        intent.putExtra("upload_max", uploadTotal);
        // Pre-increment sends the updated count. With a total of 3, the first call reports 1 and
        // the third reports 3.
        intent.putExtra("upload_progress", ++uploadProgress);
        updateNotification(uploadTotal, uploadProgress);
        sendBroadcast(intent);
    }

    // Copies the time id returned by the server onto the publish object
    static PublishObj applyTimeId(PublishObj obj, PublishResponse response) {
        obj.setTimeId(response.getTimeId());
        return obj;
    }

    /**
     * Serializes the kept pieces, the removed resources and the deleted image ids, then calls
     * editTime. The broadcast on success carries the book's existing timeId.
     */
    private void updateBook(PublishObj obj) {
        String resourceJson = "";
        String delResourceJson = "";
        String deleteImageIdsJson = "";
        String history = obj.getHistory();

        List<TimePiece> resourceItems = obj.getResourceItems();

        removeEmptyPieces(resourceItems);

        ArrayList<String> delResource = obj.getDelResource();
        ArrayList<String> deletImageIds = obj.getDeletImageIds();
        // The three serializations share one try. If the second throws, resourceJson keeps its
        // value while both delete lists are sent as empty strings.
        try {
            resourceJson = LoganSquare.serialize(resourceItems, TimePiece.class);
            delResourceJson = LoganSquare.serialize(delResource, String.class);
            deleteImageIdsJson = LoganSquare.serialize(deletImageIds, String.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Subscription subscription = resourceApi.editTime(obj.getCircleId(), obj.getTimeId(),
            obj.getEventId(), Uri.encode(obj.getTitle()), TextUtils.isEmpty(history) ? 0 : Long.parseLong(history) / 1000
                , Uri.encode(resourceJson), Uri.encode(delResourceJson), Uri.encode(deleteImageIdsJson), Uri.encode(obj.getAtUser()), obj.getIsSync())
            .compose(SchedulerTransformers.io())
            .subscribe(response -> {
                if (response.success()) {
                    broadcastFinish(obj.getTimeId());
                } else {
                    reportFailure();
                }
                stopSelf();
            }, throwable -> {
                Timber.e(throwable);
                reportFailure();
                stopSelf();
            });
        subscriptions.add(subscription);
    }

    /**
     * Removes at most one piece per call: the first piece that has no images, no subtitle and no
     * content.
     */
    private static void removeEmptyPieces(List<TimePiece> resourceItems) {
        Iterator<TimePiece> iterator = resourceItems.iterator();
        while (iterator.hasNext()) {
            TimePiece piece = iterator.next();
            boolean hasImg = true;
            // A null image list and an empty one both count as having no image.
            if (piece.getImgObjList() == null) {
                //没有图片
                hasImg = false;
            } else if (piece.getImgObjList() != null && piece.getImgObjList().size
                () == 0) {
                //没有图片
                hasImg = false;
            }
            if (!hasImg && TextUtils.isEmpty(piece.getSubTitle()) && TextUtils.isEmpty(piece.getContent())) {
                //没有图片, 没有主题, 内容
                iterator.remove();
                // Calling break right after iterator.remove() means the iterator is not used again
                // after the removal.
                break;
            }
        }
    }

    /**
     * photosJson is the URI-encoded JSON of the selected photos. The completion broadcast carries
     * circleId.
     */
    private void shareToCircle(String circleId, String eventId, String photosJson) {
        Subscription subscription = resourceApi.importPics(eventId,
            circleId, photosJson)
            .compose(SchedulerTransformers.io())
            .subscribe(response -> {
                if (response.success()) {
                    broadcastFinish(circleId);
                } else {
                    reportFailure();
                }
                stopSelf();
            }, throwable -> {
                Timber.e(throwable);
                reportFailure();
                stopSelf();
            });
        subscriptions.add(subscription);
    }

    /**
     * Progress -1 puts the notification into its failed state. This broadcast carries no
     * upload_max or upload_progress.
     */
    private void reportFailure() {
        Intent intent = new Intent("cn.ixbetec.fastbook.PublishBookService.upload_progress_action");
        intent.putExtra("upload_state", false);
        intent.putExtra("upload_finish", false);
        updateNotification(uploadTotal, -1);
        sendBroadcast(intent);
    }

    /**
     * Builds the notification lazily on first use and then changes that one builder. A negative
     * progress shows failure with auto-cancel. Progress equal to a positive max shows completion,
     * for example 5 of 5. Anything else shows a progress bar, for example 3 of 5.
     */
    private void updateNotification(int max, int progress) {
        if (notificationManager == null) {
            notificationManager =
                (NotificationManager) getSystemService(Context
                    .NOTIFICATION_SERVICE);
            notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setContentTitle(getResources().getString(R.string.app_name))
                .setContentText("正在上传中...")
                .setOngoing(true)
                .setSmallIcon(android.R.drawable.stat_sys_upload);
        }
        if (progress < 0) {
            notificationBuilder.setContentText("上传失败")
                .setSmallIcon(android.R.drawable.stat_notify_error)
                .setProgress(0, 0, false)
                .setOngoing(false)
                .setAutoCancel(true);
        } else if (max > 0 && max == progress) {
            notificationBuilder.setContentText("上传完成")
                .setSmallIcon(android.R.drawable.stat_sys_upload_done)
                .setOngoing(false)
                .setProgress(0, 0, false);
        } else {
            notificationBuilder.setProgress(max, progress, false)
                .setSmallIcon(android.R.drawable.stat_sys_upload);
        }
        notificationManager.notify(NOTIFY_ID,
            notificationBuilder.build());
    }


}
