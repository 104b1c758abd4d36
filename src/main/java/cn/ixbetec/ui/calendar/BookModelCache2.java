/*
 * Process-wide singleton that keeps a few TFOBookModel objects keyed by string; every method is
 * synchronized on the instance, so callers on different threads share one map.
 */
package cn.ixbetec.ui.calendar;

import cn.ixbetec.open.api.bean.obj.TFOBookModel;

import java.util.WeakHashMap;

public class BookModelCache2 {
    private static BookModelCache2 instance = new BookModelCache2();
    private WeakHashMap<String, TFOBookModel> cache = new WeakHashMap<String, TFOBookModel>(4);

    private BookModelCache2() {
    }

    public static BookModelCache2 getInstance() {
        return instance;
    }

    public synchronized void put(String key, TFOBookModel model) {
        // Once the map holds four entries, the next put empties it first, so it never grows past
        // four.
        if (cache.size() > 3) {
            cache.clear();
        }
        cache.put(key, model);

    }

    public synchronized TFOBookModel get(String path) {
        if (cache.containsKey(path)) {
            return cache.get(path);
        }
        return null;
    }

    public synchronized void clear() {
        cache.clear();
    }
}
