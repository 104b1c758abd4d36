/*
 * Wraps two independent SharedPreferences stores. getValue and putValue open the fixed file
 * "USER_APP_SETTING" on every call, pick the typed accessor from the value's runtime class and
 * write synchronously with commit. The keyed getters and setters instead use the file chosen by
 * init and write asynchronously with apply; FirstRunGate reads and writes its flags through them.
 * Values written through one pair are not seen through the other unless init was given the same
 * file name.
 */
package cn.ixbetec.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    private static SharedPreferences preferences;
    public static String firstOpenKey = "FIRST_OPEN";
    public static String time48Key = "TIME_48";

    public static Object getValue(Context context, String key, Object defaultValue) {
        // Dispatch goes by simple class name, so a null defaultValue throws here, and any type
        // other than String, Integer, Boolean, Float or Long returns null without reading.
        String value_type = defaultValue.getClass().getSimpleName();
        preferences = context.getSharedPreferences("USER_APP_SETTING", Context.MODE_PRIVATE);
        if ("String".equals(value_type)) {
            return preferences.getString(key, (String) defaultValue);
        } else if ("Integer".equals(value_type)) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if ("Boolean".equals(value_type)) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if ("Float".equals(value_type)) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if ("Long".equals(value_type)) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        return null;
    }

    public static void putValue(Context context, String key, Object value) {
        // With an unsupported value type no branch matches, yet commit still runs on an empty
        // edit.
        String value_type = value.getClass().getSimpleName();
        preferences = context.getSharedPreferences("USER_APP_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if ("String".equals(value_type)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(value_type)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(value_type)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(value_type)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(value_type)) {
            editor.putLong(key, (Long) value);
        }
        // commit writes to disk on the calling thread and returns whether it succeeded; that
        // result is discarded.
        editor.commit();
    }

    /**
     * The keyed accessors below read and write the file opened here; init must run before them.
     */
    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        // Until this runs sp is null, so every keyed accessor below throws NullPointerException.
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
