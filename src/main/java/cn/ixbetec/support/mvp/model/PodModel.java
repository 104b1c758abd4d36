/*
 * Handles pod books: it loads pod info from a parameter builder, reads background music and time
 * lists, and saves a new time order. Each call goes to the inherited apiServiceV2.
 * PodParamsBuilder collects the request keys in a chain, and get turns them into the request
 * through build().
 */
package cn.ixbetec.support.mvp.model;

import android.net.Uri;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.calendar.presenter.RequestParams;
import cn.ixbetec.support.api.models.PodInfoResponse;
import cn.ixbetec.support.api.models.TimeSortResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.pod.response.PodMusicResponse;

import rx.Observable;

import java.util.Locale;

public class PodModel extends BaseModel {

    public PodModel() {
    }

    public Observable<BaseResponse> download(String musicId, int broadcastId, int bookType) {
        return Observable.empty();
    }

    public Observable<PodInfoResponse> get(PodParamsBuilder builder) {
        // builder.build() comes from RequestParams and yields whatever keys the chained setters
        // stored.
        return apiServiceV2.getPodInfo(builder.build());
    }

    public Observable<PodMusicResponse> getMusic(String bookId, int index) {
        // The book id and index are joined with "$" into one key, for example "abc" and 2 give
        // "abc$2". A fixed locale keeps the formatting the same on every device.
        return apiServiceV2.getPodBackgroundMusic(String.format(Locale.CHINESE, "%s$%s", bookId, index));
    }

    public Observable<TimeSortResponse> listTime(String bookId,int type) {
        return apiServiceV2.getPodTimeList(bookId, type);
    }

    public Observable<BaseResponse> sort(String bookId,int podType, String info) {
        // info is percent-encoded with Uri.encode before it is sent.
        return apiServiceV2.sortTime(bookId, podType,Uri.encode(info));
    }

    /**
     * Each setter stores one value in the inherited parameter store and returns this, so calls can
     * be chained before get. bookType is stored under the key "podType", and int values are stored
     * as text.
     */
    public static class PodParamsBuilder extends RequestParams {

        public PodParamsBuilder bookId(String val) {
            put("bookId", val);
            return this;
        }

        public PodParamsBuilder bookType(int val) {
            put("podType", String.valueOf(val));
            return this;
        }

        public PodParamsBuilder childId(String val) {
            put("childId", val);
            return this;
        }

        public PodParamsBuilder from(int val) {
            put("from", String.valueOf(val));
            return this;
        }
    }
}
