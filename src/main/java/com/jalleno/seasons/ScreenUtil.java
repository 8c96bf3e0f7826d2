/*
 * Reads the screen width in pixels from the given context's resources, so it follows that
 * context's configuration.
 */
package com.jalleno.seasons;

import android.content.Context;

/** Screen size in pixels. */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
