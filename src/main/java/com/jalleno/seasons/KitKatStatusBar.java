/*
 * Makes the status bar translucent by adding FLAG_TRANSLUCENT_STATUS to the activity's window.
 * @TargetApi does not guard at runtime, so callers check for API 19 first.
 */
package com.jalleno.seasons;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.WindowManager;

/** Translucent status bar on Android 4.4: the window flag the system offers there. */
@TargetApi(19)
public final class KitKatStatusBar {
    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
