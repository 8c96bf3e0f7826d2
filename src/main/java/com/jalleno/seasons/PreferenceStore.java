/*
 * Writes each value with the SharedPreferences call that matches its runtime type and reads values
 * back as Object; init must run before get or put.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.content.SharedPreferences;

/** Values of any simple type (boolean, int, long, float, String) kept under a name. */
public class PreferenceStore {
    public SharedPreferences prefs;

    public void init(Context context) {
        prefs = context.getSharedPreferences("preference_store", Context.MODE_PRIVATE);
    }

    /** The stored value, null when there is none. */
    public Object get(String key) {
        // Reads the whole map for each lookup; the value comes back with its stored type, such as
        // Integer or Long.
        return prefs.getAll().get(key);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is kept as its toString, so put("k", 1.5d) reads back as the String
            // "1.5".
            editor.putString(key, value.toString());
        }
        editor.apply();
    }
}
