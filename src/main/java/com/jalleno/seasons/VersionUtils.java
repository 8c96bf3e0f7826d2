/*
 * Gives the device's Android API level (Build.VERSION.SDK_INT) through one static call.
 */
package com.jalleno.seasons;

import android.os.Build;

public final class VersionUtils {

    private VersionUtils() {
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
