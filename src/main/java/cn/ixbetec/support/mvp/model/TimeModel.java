/*
 * Each method hands its time id, and for movie also the target book id, to one apiServiceV2 call
 * inherited from BaseModel and returns that call's Observable as it is, keeping no state of its
 * own.
 */
package cn.ixbetec.support.mvp.model;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.support.mvp.model.response.TimeDetailResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import rx.Observable;

/**
 * A time (post): its detail, moving it into another book, deleting it.
 */
public class TimeModel extends BaseModel {

    public Observable<TimeDetailResponse> loadDetail(String timeId) {
        return apiServiceV2.getTimeDetail(timeId);
    }

    public Observable<BaseResponse> movie(String timeId, String bookId) {
        return apiServiceV2.editTimeBelong(timeId, bookId);
    }

    public Observable<BaseResponse> delete(String timeId) {
        return apiServiceV2.deleteTime(timeId);
    }
}
