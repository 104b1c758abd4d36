/*
 * Serializable wrapper around a string-to-string HashMap. getBundleMap returns the live map, so
 * changes made through it affect this object.
 */
package cn.ixbetec.open.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 以字符串键值对保存的bundle集合
 */
public class TFBundleMap implements Serializable {

    private static final long serialVersionUID = -1114550035000787399L;

    /**
     * Null keys and values are accepted, as HashMap allows.
     */
    private HashMap<String, String> bundleMap = new HashMap<>(4);

    public void putKV(String key, String value) {
        bundleMap.put(key, value);
    }

    public String getValueByKey(String key) {
        return bundleMap.get(key);
    }

    public HashMap<String, String> getBundleMap() {
        return bundleMap;
    }

    public void clear() {
        bundleMap.clear();
    }
}
