/*
 * Runs image compression as a started Android service. On creation it subscribes
 * CompressSubscriber to the compress observable from BookDataManager. A start command, while the
 * loaded flag is unset, launches a second pipeline that loads PhotoModel records and passes them
 * through CompressPicMapper, PhotoCompressAction and PhotoAccumulator. Both subscriptions go into
 * one shared container that onDestroy ends; onDestroy also clears loaded, so a recreated service
 * loads the photos again.
 */
package cn.ixbetec.albumbook.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import cn.ixbetec.albumbook.core.BookDataManager;
import cn.ixbetec.albumbook.core.PublishBuilder;
import cn.ixbetec.api.models.db.PhotoModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.c_2;
import rx.schedulers.Schedulers;

/**
 * 压缩图片服务
 */
public class CompressPicService extends Service {
    /**
     * Static and public, so it is shared across instances; clearRunning is the only method here
     * that sets it, and it sets it to false.
     */
    public static boolean running = false;
    private rx.i.c subscriptions;
    /**
     * Gates startCompression: while it is true, further start commands do not reload photos, and
     * only markLoaded sets it.
     */
    private boolean loaded;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        subscriptions = new rx.i.c();
        rx.ae s = BookDataManager.getInstance()
                .getCompressObservable()
                .b(RunningResetAction.create())
                .b(Schedulers.io())
                .a(Schedulers.io())
                .a(2000L, TimeUnit.MILLISECONDS, 20)
                .c(new CompressSubscriber(this))
                .h();
        subscriptions.a(s);
    }

    public static void start(Context context) {
        context.startService(new Intent(context, CompressPicService.class));
    }

    static void clearRunning() {
        running = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscriptions != null)
            subscriptions.c_();
        loaded = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky service restarted by the system gets a null intent; returning START_STICKY here
        // skips loading.
        if (intent == null) return START_STICKY;
        if (!loaded) {
            startCompression();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void startCompression() {
        rx.ae s = c_2.a(loadPhotos())
                .b(CompressPicMapper.create(this))
                .a(Schedulers.io())
                .d(50)
                .c(new PhotoCompressAction(this))
                .c(new PhotoAccumulator(this))
                .a(new PublishErrorHandler(this), ErrorActions.create());
        subscriptions.a(s);
    }

    final void markLoaded() {
        this.loaded = true;
    }

    static void logError(Throwable throwable) {
        Log.d("==", "throwable: " + throwable.getMessage());
    }

    private PhotoModel compressPhoto(PhotoModel model) {
        return PublishBuilder.compress(model);
    }

    /**
     * Reads PhotoModel rows through DBFlow and returns them as a list, which startCompression
     * feeds into its pipeline.
     */
    private List<PhotoModel> loadPhotos() {
        return com.raizlabs.android.dbflow.d.a.p
                .a(new com.raizlabs.android.dbflow.d.a.a.d[0])
                .a(PhotoModel.class)
                .b();
    }
}
