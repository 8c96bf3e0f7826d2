package com.jalleno.seasons;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in the app's "prefs_helper" SharedPreferences (e.g. which screens were shown once).
 */
public final class PrefsHelper {
    private static final PrefsHelper INSTANCE = new PrefsHelper();

    private PrefsHelper() {
    }

    public static PrefsHelper getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return AppUtils.getContext().getSharedPreferences("prefs_helper", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
