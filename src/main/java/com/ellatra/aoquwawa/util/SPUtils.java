/*
 * Stores and reads single values in the "share_data" preferences file. The typed SharedPreferences
 * method is picked from the runtime type of the value, or of the default; anything that is not an
 * Integer, Boolean, Float or Long is handled as a string.
 */
package com.ellatra.aoquwawa.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellatra.aoquwawa.MyApplication;

/**
 * App flags in SharedPreferences. get returns the stored value in the type of the default given.
 */
public class SPUtils {
    private static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other object, a Double or null included, is stored as its String.valueOf text,
            // so null becomes "null".
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * The default picks the getter: get("n", 0) reads an int and get("n", "") reads a string, and
     * reading a key stored with another type throws ClassCastException. A null default reads as a
     * string whose fallback is "null".
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, String.valueOf(defaultObject));
    }
}
