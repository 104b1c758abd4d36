package cn.ixbetec.open.util;

import android.app.ActivityManager;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Bitmap memory cache of Fresco for book pages: an eighth of the app's memory class, entries
 * evicted at once when they leave the cache.
 */
public class MyBitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {

    private final ActivityManager activityManager;

    public MyBitmapMemoryCacheParamsSupplier(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    @Override
    public MemoryCacheParams get() {
        int maxCacheSize = Math.min(activityManager.getMemoryClass() * 1024 * 1024, Integer.MAX_VALUE) / 8;
        return new MemoryCacheParams(maxCacheSize, 256, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }
}
