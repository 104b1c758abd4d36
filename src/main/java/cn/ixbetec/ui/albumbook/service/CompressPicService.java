/*
 * Background service that makes sure stored photos have thumbnails by calling
 * PhotoHelper.ensureThumb on each of them. onCreate subscribes to the PublishSession subject and
 * handles photos in small batches as they are published. Each onStartCommand with a non-null
 * intent starts a full scan of every PhotoModel row in the database, unless a scan is already
 * running. When the scan ends, it sets the static compressFinished flag, posts
 * CompressFinishedEvent and stops the service. onDestroy then unsubscribes both pipelines.
 */
package cn.ixbetec.ui.albumbook.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.ixbetec.event.common.CompressFinishedEvent;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.utils.rx.BackgroundExecutors;
import cn.ixbetec.ui.albumbook.photo.PhotoHelper;
import cn.ixbetec.ui.albumbook.photo.PublishSession;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CompressPicService extends Service {

    /**
     * Set when the full scan is subscribed and cleared only in onDestroy, so it blocks further
     * scans for the life of this service instance.
     */
    private boolean running;
    private CompositeSubscription subscriptions;
    /**
     * Static so other classes can poll it. The publish pipeline resets it to false when that
     * pipeline is subscribed, and the full scan sets it to true when it terminates.
     */
    public static boolean compressFinished;


    private void compressAllPhotos() {

        // The query runs on the io scheduler. The rows are then cut into windows of 50, and the
        // thumbnail work for each window runs on the shared background executor.
        Subscription subscription = Observable.create((Observable.OnSubscribe<PhotoModel>)
                subscriber -> {
                    try {
                        // Every row is loaded into memory at once before any photo is emitted.
                        List<PhotoModel> models = SQLite.select().from(PhotoModel.class).queryList();
                        for (PhotoModel model : models) {
                            subscriber.onNext(model);
                        }

                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                    subscriber.onCompleted();
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> running = true)
                .window(50)
                .observeOn(Schedulers.from(BackgroundExecutors.EXECUTOR))
                .flatMap(new rx.functions.Func1<Observable<PhotoModel>, Observable<PhotoModel>>() {
                    @Override
                    public Observable<PhotoModel> call(Observable<PhotoModel> upstream) {
                        return
                                upstream
                                        .map(photoModel -> {
                                            compressPhoto(photoModel);
                                            return photoModel;
                                        });
                    }
                })
                .doOnTerminate(() -> {
                    // doOnTerminate runs after both completion and error, so a failed query still
                    // marks compression as finished and posts the event.
                    compressFinished = true;
                    EventBus.getDefault().post(new CompressFinishedEvent());
                    // Stopping the service leads to onDestroy, which clears the subscriptions and
                    // resets running.
                    stopSelf();
                })
                .subscribe(model -> {
                }, Timber::e);

        subscriptions.add(subscription);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        subscriptions = new CompositeSubscription();
        // A window closes after 2000 ms or 20 photos, whichever comes first. For example, 45
        // photos published at once are handled as windows of 20, 20 and 5, and each window moves
        // to the background executor for ensureThumb.
        Subscription subscription =
                PublishSession.getInstance().getSubject().doOnSubscribe(() -> compressFinished = false).subscribeOn(Schedulers.io())
                        // group incoming photos into batches by time or count
                        .observeOn(Schedulers.io()).window(2000L, TimeUnit.MILLISECONDS, 20)
                        .flatMap(new rx.functions.Func1<Observable<PhotoModel>, Observable<PhotoModel>>() {
                            @Override
                            public Observable<PhotoModel> call(Observable<PhotoModel> upstream) {
                                return
                                        upstream
                                                .observeOn(Schedulers.from(BackgroundExecutors.EXECUTOR))
                                                .map(new rx.functions.Func1<PhotoModel, PhotoModel>() {
                                                    @Override
                                                    public PhotoModel call(PhotoModel photoModel) {
                                                        compressPhoto(photoModel);
                                                        return photoModel;
                                                    }
                                                });
                            }
                        })
                        .subscribe();
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != subscriptions) {
            // clear unsubscribes both the publish pipeline and any running full scan.
            subscriptions.clear();
        }
        running = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent comes from a sticky restart of the service. In that case no scan starts,
        // and the service asks to be kept sticky.
        if (intent == null) return Service.START_STICKY;
        // Prevents two overlapping full scans when the service is started repeatedly.
        if (!running) {
            compressAllPhotos();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void startCompressService(Context context) {
        context.startService(new Intent(context,
                CompressPicService.class));
    }

    /**
     * Runs ensureThumb on the given model and returns the same instance so it can be used inside
     * map.
     */
    private PhotoModel compressPhoto(PhotoModel photo) {
        PhotoHelper.ensureThumb(photo);
        return photo;
    }
}
