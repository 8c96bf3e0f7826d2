/*
 * Reads the installed app's versionName from the package manager.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's version name, sent with requests that carry a version. */
public final class VersionHelper {
    private VersionHelper() {
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }
}
