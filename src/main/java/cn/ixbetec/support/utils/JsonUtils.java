package cn.ixbetec.support.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * One shared Gson for turning objects into JSON text.
 */
public class JsonUtils {
    public static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Reads a JSON array written by toJson; empty text gives null.
     */
    public static <T> List<T> fromJsonList(String json) {
        return gson.fromJson(json, new TypeToken<List<T>>() {
        }.getType());
    }
}
