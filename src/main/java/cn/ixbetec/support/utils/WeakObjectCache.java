/*
 * Keeps objects under string keys through weak references, so an entry does not stop its object
 * from being garbage-collected.
 */
package cn.ixbetec.support.utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 缓存工具类
 **/
public class WeakObjectCache {

    private static WeakObjectCache instance;

    private Map<String, WeakReference<Object>> cache;

    public WeakObjectCache() {
        cache = new HashMap<>();
    }

    public static WeakObjectCache getInstance() {
        // Lazily creates one shared instance on first use; the public constructor still allows
        // separate caches.
        if (instance == null) {
            synchronized (WeakObjectCache.class) {
                if (instance == null) instance = new WeakObjectCache();
            }
        }
        return instance;
    }

    public void put(String key, Object object) {
        cache.put(key, new WeakReference<>(object));
    }

    public Object get2(String key) {
        WeakReference<Object> ref = cache.get(key);
        // Returns null both for an unknown key and for an object already collected, and the stale
        // key stays in the map.
        return ref == null ? null : ref.get();
    }


}
