/*
 * Builds one shared Retrofit proxy for the remote face recognition HTTP API. It is backed by an
 * OkHttp client with long timeouts, an RxJava call adapter and Gson JSON conversion. Callers reach
 * it through getInstance().getApi().
 */
package cn.ixbetec.ui.circle.faceapi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class FaceApiClient {

    private static FaceApiClient instance;

    /**
     * Created once in the constructor, and every caller of getApi shares this proxy.
     */
    final FaceApiService api;

    private FaceApiClient() {
        final Retrofit.Builder builder = new Retrofit.Builder();

        final OkHttpClient.Builder okClient = new OkHttpClient().newBuilder();

        // Connect, write and read each get 300 seconds, so a slow image upload can wait up to five
        // minutes in any one phase before failing.
        okClient.connectTimeout(300, TimeUnit.SECONDS);
        okClient.writeTimeout(300, TimeUnit.SECONDS);
        okClient.readTimeout(300, TimeUnit.SECONDS);

        builder.baseUrl("http://apicn.faceplusplus.com/v2/");
        builder.client(okClient.build());
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());

        api = builder.build().create(FaceApiService.class);
    }

    /**
     * Creates the client on first use and returns the same instance afterwards.
     */
    public static FaceApiClient getInstance() {
        if (instance == null)
            instance = new FaceApiClient();

        return instance;
    }

    public FaceApiService getApi() {
        return api;
    }

}
