/*
 * Keeps small settings in three private SharedPreferences files, params_int, params_long and
 * params_string, picked by the value's type. Reads go through an instance from of(context). Writes
 * are static and take the context themselves, so both sides reach the same files for a given app.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings of the time sync. Whole numbers, long numbers and texts are kept in separate
 * files, so a key holds one value of each kind.
 */
public final class ParamsStore {
    private final Context context;

    private ParamsStore(Context context) {
        this.context = context;
    }

    public static ParamsStore of(Context context) {
        return new ParamsStore(context);
    }

    /**
     * The kind only names the file. put(ctx, "k", 5) and put(ctx, "k", 5L) land in different
     * files, so getInt("k", 0) gives 5 whatever the long file holds.
     */
    private static SharedPreferences prefs(Context context, String kind) {
        return context.getSharedPreferences("params_" + kind, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int def) {
        return prefs(context, "int").getInt(key, def);
    }

    public long getLong(String key, long def) {
        return prefs(context, "long").getLong(key, def);
    }

    public String getString(String key, String def) {
        return prefs(context, "string").getString(key, def);
    }

    public static void put(Context context, String key, int value) {
        prefs(context, "int").edit().putInt(key, value).apply();
    }

    public static void put(Context context, String key, long value) {
        prefs(context, "long").edit().putLong(key, value).apply();
    }

    public static void put(Context context, String key, String value) {
        prefs(context, "string").edit().putString(key, value).apply();
    }
}
