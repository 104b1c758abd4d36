/*
 * Declares calls for a moment's detail. Each method returns the RxJava Subscription it starts, so
 * the caller can unsubscribe when its screen goes away. Results come back through success and
 * failure Action1 callbacks.
 */
package cn.ixbetec.calendar.presenter;

import cn.ixbetec.support.api.models.times.TimesDetailDto;
import cn.ixbetec.support.mvp.model.response.TimeDetailResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import rx.Subscription;
import rx.functions.Action1;

/**
 * A moment's detail: load it, move it, delete it.
 */
public interface TimesDetailApi {

    /**
     * Takes an already fetched TimeDetailResponse rather than an id, so it can be fed the response
     * that loadDetail delivers.
     */
    Subscription loadTimeDetail(TimeDetailResponse data, Action1<TimesDetailDto> onSuccess, Action1<Throwable> onFailure);

    Subscription loadDetail(String userId, Action1<TimeDetailResponse> onSuccess, Action1<Throwable> onFailure);

    Subscription movieTime(String userId, String mid, Action1<BaseResponse> onSuccess, Action1<Throwable> onFailure);

    Subscription deleteTime(String timeId, Action1<BaseResponse> onSuccess, Action1<Throwable> onFailure);
}

