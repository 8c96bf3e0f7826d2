/*
 * Makes an activity's status bar translucent according to API level. Level 21 and up uses the
 * Lollipop helper with the fullScreen flag, levels 19 and 20 use the KitKat helper, which ignores
 * the flag, and older versions do nothing.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.os.Build;

public class StatusBarUtil {

    public static void setTranslucent(Activity activity) {
        setTranslucent(activity, false);
    }

    public static void setTranslucent(Activity activity, boolean fullScreen) {
        if (Build.VERSION.SDK_INT >= 21) {
            LollipopStatusBar.setTranslucent(activity, fullScreen);
        } else if (Build.VERSION.SDK_INT >= 19) {
            KitKatStatusBar.setTranslucent(activity);
        }
    }
}
