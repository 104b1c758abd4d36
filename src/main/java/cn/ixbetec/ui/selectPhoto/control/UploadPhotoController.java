/*
 * Drives the upload and book-creation steps of the photo editing screen. loadBookTypes first
 * fetches and keeps the book types for a group. uploadPhotos then sends the chosen photos one at a
 * time and keeps each uploaded entry. createPhotoBook builds the order from the first book type,
 * using either all albums or the uploaded photos. Progress and failures are posted on the
 * EventBus, and every subscription is registered with the activity.
 */
package cn.ixbetec.ui.selectPhoto.control;

import android.text.TextUtils;

import cn.ixbetec.open.api.bean.obj.TFOBindObj;
import cn.ixbetec.open.api.bean.obj.TFOBookType;
import cn.ixbetec.open.api.bean.obj.TFOPagerObj;
import cn.ixbetec.support.mvp.model.AlbumBookModel;
import cn.ixbetec.support.mvp.model.response.PhotoBookResponse;
import cn.ixbetec.support.oss.OssUploader;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.albumbook.photopage.AlbumPageStub;
import cn.ixbetec.ui.albumbook.photopage.PhotoPageItem;
import cn.ixbetec.ui.selectPhoto.EditPhotoActivity;

import com.alibaba.fastjson.JSON;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

public class UploadPhotoController {
    private EditPhotoActivity activity;

    /**
     * Filled in upload order by uploadPhotos and cleared at the start of each upload, so it holds
     * only entries from the latest run.
     */
    protected List<AlbumController.PhotoEntry> uploadedPhotos = new LinkedList<>();
    protected List<TFOBookType> bookTypes = new ArrayList<>();
    protected AlbumBookModel bookModel;
    /**
     * Stays -1 until loadBookTypes runs; createPhotoBook sends it as the tab id.
     */
    protected int groupId = -1;

    public UploadPhotoController(EditPhotoActivity activity) {
        this.activity = activity;
        bookModel = new AlbumBookModel();
    }

    private Subscription subscription;

    /**
     * 获取主题印刷方式/印刷数据
     */
    public void loadBookTypes(int id, int branchId, Action1<TFOBookType> addBookTopic) {
        this.groupId = id;
        activity.addSubscription(
                bookModel.bookTypeList(id, branchId)
                        .compose(RxUtils.io())
                        .subscribe(response -> {
                            // Replaces the whole list; until this arrives, createPhotoBook stops
                            // with an error toast.
                            this.bookTypes = response.getData();
                        }, e -> {
                            ToastUtil.showToast("获取默认主题失败");
                            LogUtils2.logErrorWithTrace("UploadPhotoController", "error", e);
                        }));
    }

    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
            // Set to null, so calling this again does nothing.
            subscription = null;
        }
    }

    /**
     * 上传照片
     *
     * @param onError
     */
    public void uploadPhotos(List<AlbumController.PhotoEntry> list, Action1<Throwable> onError) {
        // A null or empty list only shows a message, and the screen mode is left unchanged.
        if (list == null || list.size() < 1) {
            LogUtils2.logError("UploadPhotoController", "没有选中的照片");
            activity.showMessage2("请选择照片");
            return;
        }

        activity.toggleMode();

        subscription = buildUploadObservable(list)
                .doOnCompleted(() -> activity.updateUi())
                .subscribe(modelEntry -> {
                    uploadedPhotos.add(modelEntry);
                    // The 1f factor makes this a float division: with 3 of 4 photos done it gives
                    // 0.75, where int division would give 0.
                    float percent = uploadedPhotos.size() / (list.size() * 1f);
                    LogUtils2.logDebug("UploadPhotoController", "progress : " + percent);
                    EventBus.getDefault().post(new PhotoPageItem(percent, null));
                }, e -> {
                    EventBus.getDefault().post(new AlbumPageStub());
                    LogUtils2.logErrorWithTrace("UploadPhotoController", "error", e);
                    onError.call(e);
                });
        // Also kept in the field, so unsubscribe can stop this upload alone.
        activity.addSubscription(subscription);
    }

    /**
     * 照片上传的任务
     */
    private Observable<AlbumController.PhotoEntry> buildUploadObservable(List<AlbumController.PhotoEntry> list) {
        OssUploader uploader = OssUploader.getInstance(activity.getActivity2());
        // Cleared when the stream is built, just before subscribing, so progress counts start from
        // zero.
        uploadedPhotos.clear();
        return Observable.from(list)
                .observeOn(Schedulers.io())
                .map(new PhotoUploadFunc(uploader))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 制作照片书
     */
    public void createPhotoBook(Action1<PhotoBookResponse> onSuccess, Action1<Throwable> error, int type) {
        activity.showProgressDialog("正在加速排版……");

        if (bookTypes.size() < 1) {
            ToastUtil.showToast("数据错误");
            activity.dismissProgressDialog();
            return;
        }
        TFOBookType tfoBookType = bookTypes.get(0);

        /* 装订 */
        int bendId = 226;
        // The last bind whose name matches wins; with no match, the fixed default id is kept.
        for (TFOBindObj bind : tfoBookType.getPrintInfo().getBind()) {
            if (TextUtils.equals("软面平装", bind.getName())) {
                bendId = bind.getId();
            }
        }

        /* 纸张 */
        int paperId = 224;
        // Chosen the same way as the bind: the last matching name wins, otherwise the default
        // stays.
        for (TFOPagerObj paperObj : tfoBookType.getPrintInfo().getPaper()) {
            if (TextUtils.equals("157g铜版纸", paperObj.getName())) {
                paperId = paperObj.getId();
            }
        }

        // The first listed size is always used.
        int sizeId = tfoBookType.getPrintInfo().getSize().get(0).getId();

        int tabId = this.groupId;

        int bookType = tfoBookType.getBookType();

        String imgModel = null;
        // Type 1 sends every album with its photos as JSON; other types send only the uploaded
        // entries. Both leave out local paths because of the entry's JSON settings.
        if (type == 1) {
            imgModel = JSON.toJSONString(AlbumController.getInstance().getAlbums());
        } else {
            imgModel = JSON.toJSONString(uploadedPhotos);
        }

        activity.addSubscription(
                bookModel.creatPhotoBookForGroup(bendId, paperId, sizeId, tabId, bookType, imgModel, type)
                        .compose(RxUtils.io())
                        .subscribe(response -> {
                            activity.showPreview();
                            activity.dismissProgressDialog();
                            // dataId is filled from the created book's id before the success
                            // callback runs.
                            response.dataId = String.valueOf(response.getData().getId());
                            onSuccess.call(response);
                        }, error)
        );
    }
}
