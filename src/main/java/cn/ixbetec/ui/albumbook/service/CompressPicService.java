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

import com.raizlabs.android.dbflow.e.e.q;

import org.greenrobot.eventbus.c_2;

import h.e_2;
import h.l;
import h.t.b_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

import timber.log.a_2;

/**
 * Makes sure thumbnails exist. It does this for every stored PhotoModel in a full pass, and for
 * photos that come through PublishSession's subject while the service lives.
 */
public class CompressPicService extends Service {

    /**
     * Set by the full pass and cleared in onDestroy. onStartCommand starts a new full pass only
     * while it is false.
     */
    private boolean running;
    private b_2 subscriptions;
    /**
     * Static, so other classes can read it without a service instance. compressAllPhotos sets it
     * true next to posting CompressFinishedEvent; onCreate's stream sets it false.
     */
    public static boolean compressFinished;


    private void compressAllPhotos() {

        l subscription = e_2.a((e_2.a_2<PhotoModel>)
                subscriber -> {
                    try {
                        // Reads every stored PhotoModel row. An empty table emits no photos.
                        List<PhotoModel> models = q.a(new com.raizlabs.android.dbflow.e.e.v.a_2[0]).a(PhotoModel.class).k();
                        for (PhotoModel model : models) {
                            subscriber.a(model);
                        }

                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                    subscriber.c();
                })
                .b(Schedulers.io())
                .c(() -> running = true)
                .e(50)
                .a(Schedulers.from(BackgroundExecutors.EXECUTOR))
                .c(new h.n.o<e_2<PhotoModel>, e_2<PhotoModel>>() {
                    @Override
                    public e_2<PhotoModel> call(e_2<PhotoModel> upstream) {
                        return
                                upstream
                                        .f(photoModel -> {
                                            // compressPhoto only calls PhotoHelper.ensureThumb, so
                                            // the same model is passed on.
                                            compressPhoto(photoModel);
                                            return photoModel;
                                        });
                    }
                })
                .d(() -> {
                    // Set before the event is posted, so a subscriber that reads compressFinished
                    // on the event sees true.
                    compressFinished = true;
                    c_2.b().b(new CompressFinishedEvent());
                    // Stopping the service runs onDestroy, which also ends the PublishSession
                    // stream held in subscriptions.
                    stopSelf();
                })
                .a(model -> {
                }, a_2::b);

        subscriptions.a(subscription);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        subscriptions = new b_2();
        // Lives for the whole service lifetime and is added to subscriptions, so onDestroy ends
        // it.
        l subscription =
                PublishSession.getInstance().getSubject().c(() -> compressFinished = false).b(Schedulers.io())
                        // group incoming photos into batches by time or count
                        .a(Schedulers.io()).a(2000L, TimeUnit.MILLISECONDS, 20)
                        .c(new h.n.o<e_2<PhotoModel>, e_2<PhotoModel>>() {
                            @Override
                            public e_2<PhotoModel> call(e_2<PhotoModel> upstream) {
                                return
                                        upstream
                                                .a(Schedulers.from(BackgroundExecutors.EXECUTOR))
                                                .f(new h.n.o<PhotoModel, PhotoModel>() {
                                                    @Override
                                                    public PhotoModel call(PhotoModel photoModel) {
                                                        compressPhoto(photoModel);
                                                        return photoModel;
                                                    }
                                                });
                            }
                        })
                        .j();
        subscriptions.a(subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != subscriptions) {
            subscriptions.b();
        }
        running = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent comes from a sticky restart. No full pass is started for it.
        if (intent == null) return Service.START_STICKY;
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
     * Returns the same instance it was given.
     */
    private PhotoModel compressPhoto(PhotoModel photo) {
        PhotoHelper.ensureThumb(photo);
        return photo;
    }
}
