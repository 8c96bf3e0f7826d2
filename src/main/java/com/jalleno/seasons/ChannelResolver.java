/*
 * Asks the package manager for the app's own info with meta-data included and returns the CHANNEL
 * string, or an empty string when it is absent.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the install channel from the manifest's "CHANNEL" meta-data.
 */
public class ChannelResolver {

    public static String resolve(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString gives null for a value that is not a String, such as a channel
            // written as a plain number, so that case also ends in the empty string.
            if (info.metaData != null && info.metaData.getString("CHANNEL") != null) {
                return info.metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // the own package is always there
        }
        return "";
    }
}
