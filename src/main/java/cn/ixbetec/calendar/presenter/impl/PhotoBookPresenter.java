/*
 * Builds a remote photo book from the inherited book types, tag and cloud photos, then makes the
 * created book visible. loadPhotoBooks has to succeed first, because its callback stores the
 * response and its id in dataId, and reloadBooks needs dataId before it calls the model. When
 * state is bad, both methods show a toast and return without calling either callback.
 */
package cn.ixbetec.calendar.presenter.impl;

import android.text.TextUtils;

import cn.ixbetec.calendar.presenter.EditView;
import cn.ixbetec.open.api.bean.obj.TFOBookType;
import cn.ixbetec.open.api.bean.obj.TFOPagerObj;
import cn.ixbetec.support.mvp.model.response.PhotoBookResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

import com.alibaba.fastjson.JSON;

import rx.Subscription;
import rx.functions.Action1;

import rx.schedulers.Schedulers;

public class PhotoBookPresenter extends AlbumBookPresenter {
    public PhotoBookPresenter(EditView view) {
        super(view);
    }

    @Override
    public void loadPhotoBooks(Action1<PhotoBookResponse> onSuccess, Action1<Throwable> onFailure) {
        ToastUtil.showToast("正在加速排版……");
        String name = UserPrefs.getUsername() + "的照片书";
        // An empty bookTypes list stops here, before bookTypes.get(0) could throw.
        if (bookTypes.size() < 1) {
            ToastUtil.showToast("数据错误");
            return;
        }
        TFOBookType bookType = bookTypes.get(0);
        // Bind and size always take the first option listed for the first book type.
        int bind = bookType.getPrintInfo().getBind().get(0).getId();
        int paper = 224;
        // The loop does not break, so the last paper named 157g铜版纸 wins; with no match, paper
        // stays 224.
        for (TFOPagerObj item : bookType.getPrintInfo().getPaper()) {
            if (TextUtils.equals("157g铜版纸", item.getName())) {
                paper = item.getId();
            }
        }
        int size = bookType.getPrintInfo().getSize().get(0).getId();
        int tag = tagId;
        int type = bookType.getBookType();
        String pics = JSON.toJSONString(cloudPhotos);
        // The request and its callbacks both run on the io scheduler, so showPreview and onSuccess
        // are called off the main thread; the subscription is handed to the view.
        Subscription subscription = model.creatPhotoBook(bind, paper, size, tag, type, pics)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(response -> {
                    ((EditView) view).showPreview();
                    photoBookResponse = response;
                    dataId = String.valueOf(response.getData().getId());
                    onSuccess.call(response);
                }, onFailure);
        view.addSubscription(subscription);
    }

    @Override
    public void reloadBooks(Action1<BaseResponse> onSuccess, Action1<Throwable> onFailure) {
        // Returns only when the book types are empty and tagId is -1 at the same time; either
        // condition alone passes.
        if (bookTypes.size() < 1 && tagId == -1) {
            ToastUtil.showToast("数据错误");
            LogUtils2.logErrorWithTrace(tag, "需要的信息不满足", new Exception("bookTypeList.size or tagId not sure."));
            return;
        }
        if (TextUtils.isEmpty(dataId)) {
            ToastUtil.showToast("数据错误");
            LogUtils2.logError(tag, "请确保remote book created and tempBookId not null");
            return;
        }
        // Marks the book with the stored dataId visible and copies dataId onto the response before
        // onSuccess sees it.
        model.setBookVisibility(dataId, true)
                .compose(SchedulerTransformers.io())
                .subscribe(r -> {
                    r.dataId = dataId;
                    onSuccess.call(r);
                }, onFailure);
    }
}
