/*
 * Retrofit interface declaring two POST calls, each returning an RxJava Observable of a response
 * model; the paths are resolved against the Retrofit base URL.
 */
package cn.ixbetec.api2;

import cn.ixbetec.support.api.models.WxAccessTokenResponse;
import cn.ixbetec.support.api.models.WxLoginInfoResponse;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：微信请求
 *
 */
@SuppressWarnings("unchecked")
public interface WxApi {

    /**
     * Access token and openid travel as URL query parameters even though the method is POST.
     */
    @POST("userinfo")
    Observable<WxLoginInfoResponse> getWxLoginInfo(@Query("access_token") String token, @Query("openid") String openid);


    /**
     * All four values, including the secret, go in the query string.
     */
    @POST("oauth2/access_token")
    Observable<WxAccessTokenResponse> getWxAccessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grantType);

}
