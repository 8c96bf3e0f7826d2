/*
 * Checks whether the app may post notifications and opens the system page where the user can
 * change that. The intent depends on the OS level. Android 8 and later have a per-app notification
 * screen keyed by package name, while older versions offer only the app-details page, addressed by
 * a package: URI.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/** The system screens the app sends the user to. */
public final class ScreenNavigator {
    private ScreenNavigator() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** This app's notification settings (its app-details page before Android 8). */
    public static void openNotificationSettings(Activity activity) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
