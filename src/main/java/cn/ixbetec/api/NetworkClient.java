/*
 * Builds one shared OkHttp client and exposes three Retrofit service proxies made from it, which
 * NetworkManager holds as a single instance. On each request, an application interceptor first
 * sets the app's User-Agent. A network interceptor then adds the headers from BookTypeUtil and
 * turns a Data-Type: gzip reply header into Content-Encoding. Host names resolve to an address
 * cached in preferences by the HTTP-DNS helper, and fall back to system DNS. The main and WeChat
 * services share one Retrofit builder, so their factories accumulate, while the group service gets
 * its own builder.
 */
package cn.ixbetec.api;

import android.text.TextUtils;
import android.util.Log;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.api2.GroupApi;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.api2.WxApi;
import cn.ixbetec.net.httpdns.DnsResolveException;
import cn.ixbetec.net.httpdns.HttpDnsManager;
import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.support.utils.BookTypeUtil;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkClient {
    /**
     * Proxy for the main backend, whose factories are registered in the order JSON converter,
     * plain-text converter, RxJava adapter.
     */
    final IxbeTecApi service;
    final WxApi weixinService;
    final GroupApi rxService;

    NetworkClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Connect and write give up after 30 seconds; reads get twice as long, 60 seconds.
        clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(30, TimeUnit.SECONDS);
        clientBuilder.readTimeout(60, TimeUnit.SECONDS);

        // Network interceptors sit below OkHttp's bridge layer, so headers added here and rewrites
        // of the reply are seen on the actual wire exchange.
        clientBuilder.networkInterceptors().add(chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();
            Map<String, String> headMap = BookTypeUtil.getHeaders();
            for (Map.Entry<String, String> headEntry : headMap.entrySet()) {
                // addHeader appends rather than replaces, so a name already on the request ends up
                // with two values.
                requestBuilder.addHeader(headEntry.getKey(), headEntry.getValue());
                LogUtils.d("okhttp",headEntry.getKey()+" : "+headEntry.getValue());
            }
            Response response = chain.proceed(requestBuilder.build());
            // Only the exact value gzip triggers the rewrite; renaming it to Content-Encoding lets
            // OkHttp's bridge layer above treat the body as gzip-encoded.
            boolean hasGzipped = response.headers().get("Data-Type") != null && response.headers().get("Data-Type").equals("gzip");
            if (hasGzipped) {
                return response.newBuilder().removeHeader("Data-Type").addHeader("Content-Encoding", "gzip").build();
            }
            return response.newBuilder().build();
        });
        clientBuilder.dns(new Dns() {
            @Override public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                // The empty default means no cached address, which sends the lookup straight to
                // system DNS.
                String ip = PreferenceUtils.getString(HttpDnsManager.buildCacheKey(hostname), "");
                if (!TextUtils.isEmpty(ip)) {
                    try {
                        InetAddress inetAddress = HttpDnsManager.createAddress(hostname, ip);
                        List<InetAddress> inetAddresses = new ArrayList<>();
                        inetAddresses.add(inetAddress);
                        return inetAddresses;
                    } catch (DnsResolveException e) {
                        // A cached address that cannot be turned into an InetAddress is only
                        // logged, and the code falls through to system DNS instead of failing the
                        // call.
                        Log.e("DNS", "error of dns : " + ip, e);
                    }
                }

                // System DNS throws UnknownHostException when the host cannot be resolved, and
                // that reaches the caller.
                return Dns.SYSTEM.lookup(hostname);
            }
        });

        // Application interceptors run before the network ones, and OkHttp adds its default
        // User-Agent only when none is present, so this value is the one sent.
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder usrAgentbuilder = chain.request().newBuilder();
                // Removing first and then adding leaves exactly one User-Agent header, whatever
                // the caller set.
                Request request = usrAgentbuilder.removeHeader("User-Agent").addHeader("User-Agent", IxbeTecApp.getUserAgent()).build();
                okhttp3.Response response = chain.proceed(request);//这一步，原封不动返回
                return response;
            }
        });
        OkHttpClient httpClient = clientBuilder.build();

        // This builder is reused by the next blocks; Retrofit builders keep their factory lists,
        // so each later service also carries the factories added here.
        Retrofit.Builder builder = new Retrofit.Builder();
        {
            String baseUrl = "http://www.storyapp.example/tfmobile/";
            builder.baseUrl(baseUrl);
            builder.client(httpClient);
            // Retrofit tries converter factories in the order added, so a String body goes to the
            // plain-text converter only when JsonConverterFactory declines it.
            builder.addConverterFactory(JsonConverterFactory.create());
            builder.addConverterFactory(PlainTextConverterFactory.create());
            builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            service = builder.build().create(IxbeTecApi.class);
        }

        {
            String baseUrl = "http://192.168.6.165:8080/tfmobile/";
            builder.baseUrl(baseUrl);
            builder.client(httpClient);
            builder.addConverterFactory(JsonConverterFactory.create());
            builder.addConverterFactory(PlainTextConverterFactory.create());
            builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            IxbeTecApi localService = builder.build().create(IxbeTecApi.class);
        }

        {
            // A system property with this name overrides the default base URL.
            String baseUrl = System.getProperty("wx.api.url", "https://api.weixin.qq.com/sns/"); // a WeChat stand-in's address where set
            builder.baseUrl(baseUrl);
            builder.client(httpClient);
            // Gson comes after the JSON and plain-text factories already on the shared builder, so
            // it handles only the types those decline.
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            weixinService = builder.build().create(WxApi.class);
        }

        {
            // A fresh builder keeps this service's list free of the earlier factories, so Gson is
            // tried first here.
            Retrofit.Builder groupApiBuilder = new Retrofit.Builder();
            String baseUrl = "http://www.storyapp.example/tfmobile/";
            groupApiBuilder.baseUrl(baseUrl);
            groupApiBuilder.client(httpClient);
            groupApiBuilder.addConverterFactory(GsonConverterFactory.create());
            groupApiBuilder.addConverterFactory(PlainTextConverterFactory.create());
            groupApiBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            rxService = groupApiBuilder.build().create(GroupApi.class);
        }
    }

    public IxbeTecApi getService() {
        return service;
    }

    public WxApi getWeixinService() {
        return weixinService;
    }

    public GroupApi getRxService() {
        return rxService;
    }
}
