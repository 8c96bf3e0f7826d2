/*
 * Reads the running package's version code from the package manager, and falls back to 0 when its
 * own package cannot be found.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.content.pm.PackageManager;

/** Facts of the installed app. */
public final class AppInfo {
    /** The app's version code, 0 when the package manager does not know it. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
