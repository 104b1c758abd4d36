/*
 * Turns a loaded time detail into a flat list of display items and forwards detail, move and
 * delete requests to TimeModel. loadDetail fetches the TimeDetailResponse, which loadTimeDetail
 * then turns into a TimesDetailDto of title, content and image rows. Each method returns its
 * Subscription instead of registering it with the view, so ending it is left to the caller.
 */
package cn.ixbetec.calendar.presenter.impl;

import android.text.TextUtils;

import cn.ixbetec.mvp.BasePresenter2;
import cn.ixbetec.calendar.presenter.BaseView2;
import cn.ixbetec.calendar.presenter.TimesDetailApi;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.TimePiece;
import cn.ixbetec.support.api.models.times.DoubleImageItem;
import cn.ixbetec.support.api.models.times.SingleImageItem;
import cn.ixbetec.support.api.models.times.TimesContentItem;
import cn.ixbetec.support.api.models.times.TimesDetailDto;
import cn.ixbetec.support.api.models.times.TimesTitleItem;
import cn.ixbetec.support.mvp.model.TimeModel;
import cn.ixbetec.support.mvp.model.response.TimeDetailResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * 时光详情视图呈现
 */
public class TimeDetailPresenter extends BasePresenter2<BaseView2, TimeModel> implements
        TimesDetailApi {

    public TimeDetailPresenter(BaseView2 view) {
        attach(view, new TimeModel());
    }

    @Override
    public Subscription loadTimeDetail(TimeDetailResponse data, Action1<TimesDetailDto> onSuccess,
                            Action1<Throwable> onFailure) {

        // Items are added in piece order: an optional title, then one content item for every
        // piece, then that piece's image rows.
        return Observable.just(data)
                .compose(SchedulerTransformers.computation())
                .flatMap(new Func1<TimeDetailResponse, Observable<TimesDetailDto>>() {
                    @Override
                    public Observable<TimesDetailDto> call(TimeDetailResponse timeline) {

                        TimesDetailDto dto = new TimesDetailDto();
                        // Counts only pieces that have images, so timePieceIndex is the position
                        // among image-bearing pieces, not in getContentList; a piece without
                        // images leaves it unchanged.
                        int pieceIndex = 0;
                        for (TimePiece piece : timeline.getContentList()) {
                            // A title row is added only when the subtitle is not blank after
                            // trimming, but the row keeps the untrimmed text.
                            if (!TextUtils.isEmpty(piece.getSubTitle().trim())) {
                                dto.addItem(new TimesTitleItem(piece.getSubTitle()));
                            }
                            dto.addItem(new TimesContentItem(piece.getContent(), piece));
                            if (piece.getImgObjList() != null && piece.getImgObjList().size() != 0) {
                                if (piece.getImgObjList().size() == 1) {
                                    SingleImageItem single = new SingleImageItem(piece.getImgObjList().get(0));
                                    single.setIndex(0);
                                    single.setTimePieceIndex(pieceIndex);
                                    dto.addItem(single);
                                } else {
                                    // Images are drained from a queue so that a row can take the
                                    // next one as well. Odd counts give single rows, and even
                                    // counts pair with the following image when one remains. With
                                    // five images: image 1 is single at index 0, images 2 and 3
                                    // are a double at index 1, image 4 is single at index 3, and
                                    // image 5 is single at index 4. With exactly two images, both
                                    // become singles at 0 and 1.
                                    Queue<ImgObj> imgQueue = new ArrayDeque<>(piece.getImgObjList());
                                    ImgObj img;
                                    int cnt = 0;
                                    int index = 0;
                                    while ((img = imgQueue.poll()) != null) {
                                        cnt++;
                                        if (cnt % 2 == 0) {
                                            if (imgQueue.size() > 0) {
                                                DoubleImageItem item = new DoubleImageItem(img, imgQueue.poll());
                                                // index is the position in getImgObjList of the
                                                // row's first image, so a double row advances it by
                                                // two.
                                                item.setIndex(index++);
                                                item.setTimePieceIndex(pieceIndex);
                                                dto.addItem(item);
                                                // a double item takes up two image indexes
                                                index++;
                                            } else {
                                                // Reached when the last image lands on an even count
                                                // with nothing left to pair.
                                                SingleImageItem item = new SingleImageItem(img);
                                                item.setIndex(index++);
                                                item.setTimePieceIndex(pieceIndex);
                                                dto.addItem(item);
                                            }
                                        } else {
                                            SingleImageItem item = new SingleImageItem(img);
                                            item.setIndex(index++);
                                            item.setTimePieceIndex(pieceIndex);
                                            dto.addItem(item);
                                        }
                                    }
                                }
                                pieceIndex++;
                            }
                        }
                        return Observable.just(dto);
                    }
                })
                .compose(SchedulerTransformers.computation())
                .subscribe(onSuccess, onFailure);
    }

    @Override
    public Subscription loadDetail(String userId, Action1<TimeDetailResponse> onSuccess,
                        Action1<Throwable> onFailure) {

        // loadDetail, movieTime and deleteTime pass straight through to the model on the io
        // transformer with the caller's callbacks.
        return model.loadDetail(userId)
                .compose(SchedulerTransformers.io())
                .subscribe(onSuccess, onFailure);
    }

    @Override
    public Subscription movieTime(String userId, String mid, Action1<BaseResponse> onSuccess,
                       Action1<Throwable> onFailure) {

        return model.movie(userId, mid)
                .compose(SchedulerTransformers.io())
                .subscribe(onSuccess, onFailure);
    }

    @Override
    public Subscription deleteTime(String timeId, Action1<BaseResponse> onSuccess,
                        Action1<Throwable>
                                onFailure) {

        return model.delete(timeId)
                .compose(SchedulerTransformers.io())
                .subscribe(onSuccess, onFailure);
    }
}
