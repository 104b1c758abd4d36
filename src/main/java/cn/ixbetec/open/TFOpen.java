/*
 * Process-wide SDK entry point; init must run once before getInstance, which throws otherwise. The
 * first init sets up the Remember and TimeFastData stores and records the screen size in static
 * fields. It also stores the config, which clears saved authorisation info and saves the app info
 * through TFOFastData. Finally it configures Fresco on the open API's OkHttp client and builds the
 * player with a shared video proxy cache. The static memory helpers forward to FrescoUtils.
 */
package cn.ixbetec.open;

import android.app.ActivityManager;
import android.content.Context;

import cn.calvafen.player.b_2;
import cn.ixbetec.open.api.OpenApiFactory;
import cn.ixbetec.open.model.TFOFastData;
import cn.ixbetec.open.model.TimeFastData;
import cn.ixbetec.open.util.FrescoUtils;
import cn.ixbetec.open.util.MyBitmapMemoryCacheParamsSupplier;
import cn.ixbetec.open.util.Remember;

import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 *  开放平台SDK初始化入口
 */

public final class TFOpen {

    private TFOpenConfig config;
    /**
     * Assigned once under the class lock in init and read without locking in getInstance; volatile
     * makes the published instance visible to other threads.
     */
    private static volatile TFOpen sInst;

    /**
     * Filled from the display metrics when the instance is constructed; both read 0 before init.
     */
    private static int screenWidth;
    private static int screenHeight;

    /**
     * Created lazily by getVideoCache and handed to the player builder in init.
     */
    private static volatile HttpProxyCacheServer proxyCacheServer;



    /**
     * Captures the screen size first, then applies the config.
     */
    private TFOpen(Context context, TFOpenConfig config) {
        this(context);
        setConfig(config);
    }

    private TFOpen(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 清除Fresco的内存缓存
     */
    public static void clearMemoryCaches() {
        FrescoUtils.clearMemoryCaches();
    }

    /**
     * Fails fast with a NullPointerException when init has not run yet.
     */
    public static TFOpen getInstance() {
        if (sInst == null) {
            throw new NullPointerException("You must call TFOpen.init!!!");
        }
        return sInst;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    /**
     * @return 视频缓存服务
     */
    private static HttpProxyCacheServer getVideoCache(Context context) {
        // The second null test inside the lock stops two racing threads from each building a cache
        // server.
        if (proxyCacheServer == null) {
            synchronized (HttpProxyCacheServer.class) {
                if (proxyCacheServer == null) {
                    proxyCacheServer = new HttpProxyCacheServer.Builder(context)
                            .build();
                }
            }
        }
        return proxyCacheServer;
    }

    public static TFOpen init(Context context, TFOpenConfig config) {
        TFOpen inst = sInst;
        if (inst == null) {
            synchronized (TFOpen.class) {
                inst = sInst;
                // These stores are set up before the inner null check, so a thread that raced past
                // the outer check runs them again. Both run before the constructor, whose
                // setConfig writes through TFOFastData.
                if(null != context) {
                    //初始化Remember缓存工具
                    Remember.init(context, "cn.ixbetec.open.fastData");
                    TimeFastData.init(context, "cn.ixbetec.open.timeData");
                }
                if (inst == null) {
                    inst = new TFOpen(context, config);
                    sInst = inst;
                    // Fresco loads images through the open API's OkHttp client, with downsampling
                    // on and bitmap memory cache limits derived from the ActivityManager.
                    ImagePipelineConfig frescoConfig = OkHttpImagePipelineConfigFactory.newBuilder(context, OpenApiFactory.getOpenApi().getOkHttpClient())
                            .setDownsampleEnabled(true)
                            .setBitmapMemoryCacheParamsSupplier(new MyBitmapMemoryCacheParamsSupplier((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)))
                            .build();
                    Fresco.initialize(context.getApplicationContext(), frescoConfig);

                    // The player builder receives the shared proxy cache from getVideoCache, and
                    // its built result is passed to b_2.a.
                    cn.calvafen.player.a_2.b_2 playerBuilder = new cn.calvafen.player.a_2.b_2(context);
                    playerBuilder.a(new cn.calvafen.player.c.a_2(context));
                    playerBuilder.a(true);
                    playerBuilder.a(getVideoCache(context));
                    b_2.a(playerBuilder.a());

                    // Called after Fresco.initialize, as part of the once-only setup block.
                    FrescoUtils.initRes(context);
                }
            }
        }
        // Repeat calls return the existing instance and ignore their config argument; setConfig
        // replaces the config instead.
        return inst;
    }

    public static void trimMemory(int level) {
        FrescoUtils.trimMemory(level);
    }

    public TFOpenConfig getConfig() {
        return config;
    }

    /**
     * Each config change clears the stored authorisation info through TFOFastData before saving
     * the new app info.
     */
    public void setConfig(TFOpenConfig config) {
        this.config = config;
        TFOFastData.clearAuthorizeInfo();
        TFOFastData.saveAppInfo(config);
    }
}
