/*
 * Hands out wrappers around named private SharedPreferences, keeping each loaded instance in a
 * static map under a soft reference so that repeated opens of one name reuse it until the
 * collector clears it.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class CachedPrefs {

    public static Map<String, SoftReference<SharedPreferences>> prefsCache = new HashMap<>();

    public SharedPreferences prefs;

    public CachedPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static CachedPrefs open(String name) {
        SharedPreferences prefs = null;
        if (prefsCache.containsKey(name)) {
            // A cleared reference gives null here, which sends the lookup below to fetch and
            // re-cache the preferences.
            prefs = prefsCache.get(name).get();
        }
        if (prefs == null) {
            prefs = AppHelper.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
            prefsCache.put(name, new SoftReference<>(prefs));
        }
        return new CachedPrefs(prefs);
    }

}
