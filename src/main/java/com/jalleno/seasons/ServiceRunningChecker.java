/*
 * Returns the external storage root's absolute path. It checks the storage state first, so callers
 * get null rather than the path of unmounted storage.
 */
package com.jalleno.seasons;

import android.os.Environment;

/** Device storage facts. */
public final class ServiceRunningChecker {
    /** The shared storage folder, null when none is mounted. */
    public static String getSdCardPath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
