package cn.ixbetec.ui.circle.faceapi;

import g.l;
import g.o.a.e_2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class FaceApiClient {

    private static FaceApiClient instance;

    final FaceApiService api;

    private FaceApiClient() {
        final l.b_2 builder = new l.b_2();

        final OkHttpClient.Builder okClient = new OkHttpClient().newBuilder();

        okClient.connectTimeout(300, TimeUnit.SECONDS);
        okClient.writeTimeout(300, TimeUnit.SECONDS);
        okClient.readTimeout(300, TimeUnit.SECONDS);

        builder.a("http://apicn.faceplusplus.com/v2/");
        builder.a(okClient.build());
        builder.a(e_2.a());
        builder.a(e.i.a.a.a_2.create());

        api = builder.a().a(FaceApiService.class);
    }

    public static FaceApiClient getInstance() {
        if (instance == null)
            instance = new FaceApiClient();

        return instance;
    }

    public FaceApiService getApi() {
        return api;
    }

}
