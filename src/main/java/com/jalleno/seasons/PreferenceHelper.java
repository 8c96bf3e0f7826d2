/*
 * Lazily created shared wrapper that opens either the default or a named SharedPreferences file
 * together with a PreferenceStore; boolean reads and writes go through the store. init does its
 * work only once per instance, and release drops the static instance and every field so the next
 * getInstance builds a new helper.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 *    sharedPreference存储方式
 */
public class PreferenceHelper {

    public SharedPreferences preferences;

    public SharedPreferences.Editor editor;

    public Context context;

    public static PreferenceHelper instance;

    public PreferenceStore store;

    /**
     * The context passed on the first call is the one used; later contexts are ignored until
     * release.
     */
    public static PreferenceHelper getInstance(Context context) {
        if (instance == null){
            instance = new PreferenceHelper(context);
        }
        return instance;
    }

    public PreferenceHelper(Context context) {
        init(context);
    }

    public boolean getBoolean(String name, boolean defVal) {
        // Returns defVal when the key is absent or the stored value cannot be cast to Boolean,
        // since the cast exception is caught.
        Boolean value = defVal;
        try {
            if (store.get(name) != null){
                value = (Boolean) store.get(name);
            }
        } catch (Exception exception) {
            value = defVal;
        }

        return value;
    }

    public void release() {
        if (instance != null){
            instance = null;
        }
        if (context != null){
            context = null;
        }
        if (preferences != null){
            preferences = null;
        }
        if (store != null){
            store = null;
        }
        if (editor != null){
            editor = null;
        }
    }

    public void putBoolean(String key, boolean value) {
        store.put(key, value);
    }

    public synchronized void init(Context c, String preferenceName) {
        // Runs only once per instance; a null context does nothing, leaving the store unset.
        if (preferences == null && c != null) {
            if (TextUtils.isEmpty(preferenceName)) {
                this.context = c;
                preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
            } else {
                this.context = c;
                preferences =  this.context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
            }

            store = new PreferenceStore();
            store.init(c);
        }
    }

    public void init(Context context) {
        init(context, null);
    }
}
