package cn.ixbetec.open.api;

import android.text.TextUtils;

import cn.ixbetec.open.TFOpen;
import cn.ixbetec.open.TFOpenConfig;
import cn.ixbetec.open.model.TFOFastData;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The open platform's HTTP client: one OkHttpClient that adds the stored access token and union id
 * to each request, and the Retrofit ApiService on top of it. The host reaches the server through
 * the config's OkHttpClientBuildCustor (for instance a Dns).
 */
public class OpenApi {

    static final String HOST = "open.storyapp.example/openapi/";

    /**
     * Lets the host app adjust the OkHttpClient before it is built.
     */
    public interface OkHttpClientBuildCustor {
        void custom(OkHttpClient.Builder builder);
    }

    private final String baseUrl;
    private final OkHttpClient okHttpClient;
    private final ApiService apiService;

    OpenApi() {
        TFOpenConfig config = TFOpen.getInstance().getConfig();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = TFOFastData.getToken();
                    if (TextUtils.isEmpty(token)) {
                        return chain.proceed(request);
                    }
                    HttpUrl url = request.url().newBuilder()
                            .addQueryParameter("access_token", token)
                            .addQueryParameter("unionid", TFOFastData.getUnionid())
                            .build();
                    return chain.proceed(request.newBuilder().url(url).build());
                });
        if (config.getClientBuildCustor() != null) {
            config.getClientBuildCustor().custom(builder);
        }
        okHttpClient = builder.build();
        baseUrl = (config.isHttps() ? "https://" : "http://") + HOST;
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
