/*
 * Makes the activity's content draw under a clear or shaded status bar on Android 5 and later.
 */
package com.jalleno.seasons;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Translucent status bar from Android 5: the content is laid out under a see-through bar. */
@TargetApi(21)
public final class LollipopStatusBar {
    /** fullScreen: the bar is fully clear; otherwise it keeps a light shade so its icons stay readable. */
    public static void setTranslucent(Activity activity, boolean fullScreen) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and bar backgrounds are enabled because
        // setStatusBarColor takes effect only with that combination.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This replaces the decor view's whole visibility value, dropping any system UI flags set
        // earlier.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(fullScreen ? Color.TRANSPARENT : 0x33000000);
    }
}
