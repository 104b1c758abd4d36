/*
 * Declares the one multipart endpoint used for face identification, delivering the parsed JSON
 * reply as an RxJava Observable.
 */
package cn.ixbetec.ui.circle.faceapi;

import cn.ixbetec.support.api.models.FaceIdentifyResponse;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface FaceApiService {

    /**
     * Part names and bodies come entirely from the map, so the caller chooses every form field.
     */
    @Multipart
    @POST("recognition/identify")
    Observable<FaceIdentifyResponse> identify(@PartMap Map<String, RequestBody> params);
}
