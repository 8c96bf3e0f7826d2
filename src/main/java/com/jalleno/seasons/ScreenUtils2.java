/*
 * Tests the window's flags for FLAG_TRANSLUCENT_STATUS. A null activity gives false, so top
 * padding is reported as needed only when such a window exists.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.view.WindowManager;

/** Whether a page is drawn under the status bar (translucent status), so it needs room at the top. */
public final class ScreenUtils2 {
    private ScreenUtils2() {
    }

    public static boolean needsTopPadding(Activity activity) {
        return activity != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }
}
