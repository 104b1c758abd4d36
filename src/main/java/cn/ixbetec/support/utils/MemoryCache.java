/*
 * Holds arbitrary objects by string key in a map reached through getInstance, which creates the
 * shared instance lazily under the class lock; put replaces any earlier value for a key, and get
 * returns null for an absent key.
 */
package cn.ixbetec.support.utils;

import java.util.HashMap;
import java.util.Map;

public class MemoryCache {
    private static MemoryCache instance;
    private Map<String, Object> cache;

    public MemoryCache() {
        cache = new HashMap<String, Object>();
    }

    public static MemoryCache getInstance() {
        if (instance == null) {
            synchronized (MemoryCache.class) {
                if (instance == null) {
                    instance = new MemoryCache();
                }
            }
        }
        return instance;
    }

    public void put(String key, Object value) {
        cache.put(key, value);
    }

    public Object get(String key) {
        return cache.get(key);
    }
}
