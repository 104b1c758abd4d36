/*
 * Wraps one static SharedPreferences. init must run before any getter or setter, because the field
 * stays null until then, and a later init switches every call to the new file. Writes use apply,
 * so they return before the value reaches disk.
 */
package cn.ixbetec.open.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value cache of the SDK, kept in one SharedPreferences file named at init.
 */
public class Remember {

    private static SharedPreferences preferences;

    public static void init(Context context, String sharedPrefsName) {
        // The application context keeps the static field from holding an Activity.
        preferences = context.getApplicationContext().getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String fallback) {
        return preferences.getString(key, fallback);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static long getLong(String key, long fallback) {
        return preferences.getLong(key, fallback);
    }

    public static void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
