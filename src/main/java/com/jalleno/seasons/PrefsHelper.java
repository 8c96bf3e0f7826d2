package com.jalleno.seasons;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in the app's "prefs_helper" SharedPreferences (e.g. which screens were shown once).
 */
public final class PrefsHelper {
    private static PrefsHelper instance;
    private final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        prefs = context.getSharedPreferences("prefs_helper", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsHelper getInstance() {
        if (instance == null) {
            instance = new PrefsHelper(AppUtils.getContext());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
