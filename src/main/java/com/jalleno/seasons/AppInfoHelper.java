/*
 * Pairs a package-manager lookup with shared state for a cross-thread handoff. The handler thread
 * stores its result with setAppInfo while the caller blocks on the common lock object.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Looks up an installed app by its package name on a handler thread ({@link ContextHandler}); the
 * caller waits on {@link #getLock()} and reads {@link #appInfo} when woken.
 */
public class AppInfoHelper {
    private static final Object LOCK = new Object();
    /**
     * Volatile so the waiting thread reads what the handler thread wrote; the last result stays
     * until it is overwritten.
     */
    public static volatile ApplicationInfo appInfo;

    public static ApplicationInfo queryAppInfo(Context context, String packageName) {
        // A null argument and a package that is not installed both return null, so callers cannot
        // tell the two apart.
        if (context == null || packageName == null) {
            return null;
        }
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void setAppInfo(ApplicationInfo info) {
        appInfo = info;
    }

    public static Object getLock() {
        return LOCK;
    }
}
