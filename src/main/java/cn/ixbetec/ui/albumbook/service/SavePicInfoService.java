/*
 * Service that copies media-store photo records into the local database. onCreate runs the scan
 * once per service instance. It queries all photos, reconciles them with the stored rows, then
 * processes the new ones in windows of 50 on the background executor through
 * PhotoProcessingPipeline and saves each one. On success it posts SavePicInfoFinishedEvent, starts
 * CompressPicService, sets isSaved and stops. On error it posts the same event and stops without
 * starting compression.
 */
package cn.ixbetec.ui.albumbook.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.event.common.SavePicInfoFinishedEvent;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.rx.BackgroundExecutors;
import cn.ixbetec.ui.albumbook.photo.MediaStorePhotoQuery;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

import rx.schedulers.Schedulers;

public class SavePicInfoService extends Service {

    private CompositeSubscription subscriptions;
    /**
     * One pipeline instance is shared by every window.
     */
    private Observable.Transformer<PhotoModel, PhotoModel> processor = new PhotoProcessingPipeline(this);

    protected void loadAndSavePhotos() {
        // Passing 0L as the start time asks for every photo in the media store.
        Subscription subscription = MediaStorePhotoQuery.queryPhotosSince(this, 0L)
            .toList()
            .subscribeOn(Schedulers.io())
            .map(list -> SavePicInfoService.syncWithDatabase(list))
            .flatMap(new Func1<List<PhotoModel>, Observable<PhotoModel>>() {
                @Override
                public Observable<PhotoModel> call(List<PhotoModel> photoModels) {
                    return Observable.from(photoModels);
                }
            })
            .window(50)
            .observeOn(Schedulers.from(BackgroundExecutors.EXECUTOR))
            .flatMap(new Func1<Observable<PhotoModel>, Observable<PhotoModel>>() {
                @Override
                public Observable<PhotoModel> call(Observable<PhotoModel> photoModelObservable) {
                    return photoModelObservable.compose(processor);
                }
            })
            .subscribe(com.raizlabs.android.dbflow.structure.BaseModel::save, throwable -> {
                android.util.Log.d("SavePicInfoService", "保存图片出错: " + throwable.getMessage());
                EventBus.getDefault().post(new SavePicInfoFinishedEvent());
                stopSelf();
            }, () -> {
                EventBus.getDefault().post(new SavePicInfoFinishedEvent());
                CompressPicService.startCompressService(IxbeTecApp.getInstance());
                isSaved = true;
                stopSelf();
            });
        subscriptions.add(subscription);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        subscriptions = new CompositeSubscription();
        // The scan starts in onCreate, so repeated startService calls while it runs do not start
        // another one.
        loadAndSavePhotos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != subscriptions) {
            subscriptions.clear();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return Service.START_STICKY;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void startSavePicInfo(Context context) {
        context.startService(new Intent(context,
            SavePicInfoService.class));
    }

    // Deletes stored photos that are no longer in the list and drops list entries that are already stored
    static List<PhotoModel> syncWithDatabase(List<PhotoModel> list) {
        long currentTimeMillis = System.currentTimeMillis();
        List<PhotoModel> stored = SQLite.select().from(PhotoModel.class).queryList();
        LogUtils2.logDebug("SavePicInfoService", new Gson().toJson(stored));
        // With an empty table, nothing is deleted and the whole list is returned for processing.
        if (stored.size() == 0) {
            return list;
        }
        // Both removeAll calls match entries through PhotoModel.equals.
        stored.removeAll(list);
        for (PhotoModel model : stored) {
            model.delete();
        }
        // The table is queried again after the deletions. For example, stored {A,B} and list {B,C}
        // delete A, and only C is returned.
        list.removeAll(SQLite.select().from(PhotoModel.class).queryList());
        Log.d("SavePicInfoService", "处理图片用时: " + (System.currentTimeMillis() - currentTimeMillis));
        return list;
    }

    /**
     * Set only after a scan completes without error. Nothing shown here resets it.
     */
    public static boolean isSaved;
}
