/*
 * Static holder of the application context. getPackageName and getAppName dereference it, so they
 * throw NullPointerException if init has not run.
 */
package com.jalleno.seasons;

import android.content.Context;

/**
 * Holds the application context, set once by {@code AppUtils.init} at start-up.
 */
public final class AppUtils {
    private static Context context;

    private AppUtils() {
    }

    /**
     * The application context is kept instead of the one passed in, so a passed Activity is not
     * held after it ends; the fallback covers a null getApplicationContext.
     */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        AppUtils.context = app != null ? app : context;
    }

    public static Context getContext() {
        return context;
    }

    public static String getPackageName() {
        return context.getPackageName();
    }

    /** The application's label, e.g. the name shown under the launcher icon. */
    public static String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
