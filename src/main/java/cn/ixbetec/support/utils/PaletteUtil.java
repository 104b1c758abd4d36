/*
 * Delivers a Palette for a bitmap to a callback through an RxJava Observable, looking first in a
 * static LRU cache keyed by caller-supplied strings. getInstance lazily creates the single
 * instance under the class lock, while the cache belongs to the class through its static field.
 */
package cn.ixbetec.support.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.support.v7.graphics.Palette;

import cn.ixbetec.support.utils.glide.transform.PaletteCallback;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

import rx.Observable;

/**
 * 调色板工具
 *
 */

public class PaletteUtil {
    private static PaletteUtil instance = null;
    /**
     * LruCache counts each entry as size 1 by default, so this holds up to 400 palettes and evicts
     * the least recently used beyond that.
     */
    private static final LruCache<String, Palette> paletteCache = new LruCache<>(400);

    private PaletteUtil(){}

    public static synchronized PaletteUtil getInstance(){
        if(null==instance){
            instance = new PaletteUtil();
        }
        return instance;
    }

    public void extractPalette(String key, Bitmap bitmap, PaletteCallback paletteCallback){
        if(null==paletteCache.get(key)){
            // generate() runs on the calling thread before Observable.just receives its result. Only
            // delivery goes through the computation transformer. Errors are only logged.
            Observable.just(Palette.from(bitmap).generate())
                .compose(SchedulerTransformers.computation())
                    .subscribe(paletteCallback::onPaletteGenerated,
                            (throwable) -> LogUtils2.logErrorWithTrace("PaletteUtil", "error",
                                    throwable));
        }else{
            // On a cache hit generation is skipped and the cached palette goes through the same
            // transformer and error logging.
            Observable.just(paletteCache.get(key))
                    .compose(SchedulerTransformers.computation())
                    .subscribe(paletteCallback::onPaletteGenerated,
                            (throwable) -> LogUtils2.logErrorWithTrace("PaletteUtil", "error",
                                    throwable));
        }
    }
}
