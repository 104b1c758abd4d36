package cn.ixbetec.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    private static SharedPreferences preferences;
    public static String firstOpenKey = "FIRST_OPEN";
    public static String time48Key = "TIME_48";

    public static Object getValue(Context context, String key, Object defaultValue) {
        // The branch is chosen by the default value's runtime class, so it must not be null. Types
        // other than String, Integer, Boolean, Float and Long return null.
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
        // The value must not be null. An unsupported type writes nothing but still commits.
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
        // commit writes synchronously and blocks the calling thread.
        editor.commit();
    }
}
