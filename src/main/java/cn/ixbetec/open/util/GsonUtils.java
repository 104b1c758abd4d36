/*
 * Converts between JSON text and Java objects through one shared, default-configured Gson
 * instance, with two ways to read a JSON array into a typed list.
 */
package cn.ixbetec.open.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public final class GsonUtils {
    /**
     * Public, so other code can use this same default-configured instance directly.
     */
    public final static Gson gson = new Gson();

    public static String beanToJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Parses leniently after trimming, then converts each array element separately with cls. A
     * top-level value that is not an array throws IllegalStateException, and a null json throws
     * NullPointerException before parsing starts.
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> mList = new ArrayList<T>();
        JsonParser parser = new JsonParser();
        JsonReader reader = new JsonReader(new StringReader(json.trim()));
        reader.setLenient(true);
        JsonArray Jarray = parser.parse(reader).getAsJsonArray();
        for (JsonElement obj : Jarray) {
            mList.add(gson.fromJson(obj, cls));
        }
        return mList;
    }


    /**
     * For null or empty input, Gson returns null rather than throwing.
     */
    public static <T> T jsonTobean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * The TypeToken carries the full generic type, which a Class cannot carry because of erasure;
     * null or empty input returns null instead of throwing.
     */
    public static <T> List<T> jsonToList(String json, TypeToken<List<T>> listType) {
        List<T> mList = gson.fromJson(json,
                listType.getType());
        return mList;
    }
}
