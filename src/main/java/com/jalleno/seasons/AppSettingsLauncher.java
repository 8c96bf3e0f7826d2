/*
 * Opens the system app-details settings screen for a package, passed as a "package:" URI, and
 * reports back to the activity under request code 14.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsLauncher {
    public static void openAppDetails(Activity activity, String packageName) {
        Uri packageURI = Uri.parse("package:" + packageName);
        activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI), 14);
    }
}
