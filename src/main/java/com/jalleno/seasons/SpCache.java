/*
 * Writes values into the private "sp_cache" preferences through one shared instance. The file is
 * opened through AppUtils' context on every call, so that context must be set before the first
 * write.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.content.SharedPreferences;

/** Small values kept in the app's "sp_cache" preferences. */
public final class SpCache {
    private static final SpCache INSTANCE = new SpCache();

    public static SpCache getInstance() {
        return INSTANCE;
    }

    public void putFloat(String key, float value) {
        // apply() writes to disk in the background and returns at once.
        prefs().edit().putFloat(key, value).apply();
    }

    private static SharedPreferences prefs() {
        return AppUtils.getContext().getSharedPreferences("sp_cache", Context.MODE_PRIVATE);
    }
}
