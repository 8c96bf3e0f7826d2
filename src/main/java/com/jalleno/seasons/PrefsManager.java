/*
 * One shared PrefsManager holds the SharedPreferences file app_prefs; getInstance and getPrefs
 * hand it out. Typed getters read with a default, and setters write with apply. The get and put
 * overloads for int and float are the same calls under other names.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The app's key-value settings, kept in one SharedPreferences file.
 */
public class PrefsManager {
    public static PrefsManager instance;

    public final Context context;
    public final SharedPreferences prefs;

    public PrefsManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * The store of the current application; a new application (a new process, or each test) gets
     * its own.
     */
    public static synchronized PrefsManager getInstance() {
        // An identity check: a different context from AppUtils replaces the manager. synchronized
        // keeps two threads from building two managers at once.
        if (instance == null || instance.context != AppUtils.getContext()) {
            instance = new PrefsManager(AppUtils.getContext());
        }
        return instance;
    }

    public static PrefsManager getPrefs() {
        return getInstance();
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key) {
        // A missing key reads as the empty string, not null.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return prefs.getStringSet(key, defValues);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // read right after the write sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putStringSet(String key, Set<String> values) {
        prefs.edit().putStringSet(key, values).apply();
    }

    public void put(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    public void put(String key, int value) {
        putInt(key, value);
    }

    /**
     * Reading a key with a getter of another type, such as get(key, 0f) on a stored int, throws
     * ClassCastException from SharedPreferences.
     */
    public float get(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    public int get(String key, int defValue) {
        return getInt(key, defValue);
    }
}
