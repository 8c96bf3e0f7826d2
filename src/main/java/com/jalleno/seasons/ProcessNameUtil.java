/*
 * Three independent static helpers; none of them keeps state between calls.
 */
package com.jalleno.seasons;

import android.app.ActivityManager;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for the location-trace screens: the current process name, the (0, 0) point a location
 * fix reports when it has none, and times of fixes.
 */
public final class ProcessNameUtil {
    private ProcessNameUtil() {
    }

    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Finds the entry whose pid matches this process; if the list is missing or has no match,
        // the application's default process name is returned.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getApplicationInfo().processName;
    }

    /** True for the (0, 0) point, which stands for "no position". */
    public static boolean isZeroPoint(double latitude, double longitude) {
        // The 1e-6 degree tolerance also counts near-zero readings, so (0.0000005, 0) is treated
        // as no position.
        return Math.abs(latitude) < 1e-6 && Math.abs(longitude) < 1e-6;
    }

    /** Millis as "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(long millis) {
        // A new formatter is made on each call, since SimpleDateFormat must not be shared across
        // threads; it uses the device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
