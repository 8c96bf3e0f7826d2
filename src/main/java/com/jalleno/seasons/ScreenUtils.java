/*
 * Converts between dp, sp and px and reports screen size from the system Resources' display
 * metrics, not from an app context's.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp/px conversion, from the display's metrics.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** dp to px, rounded. */
    public static int dp2px(float dp) {
        // For example, 16 dp at density 2.75 is 44 px. Math.round rounds 0.5 up, so 0.2 dp at
        // density 2.5 gives 1 px.
        return Math.round(dp * metrics().density);
    }

    /**
     * Uses the given context's density instead of the system one.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** sp to px, rounded. */
    public static int sp2px(float sp) {
        // Uses scaledDensity, so the result grows with the user's font-size setting.
        return Math.round(sp * metrics().scaledDensity);
    }

    /** px to dp, rounded. */
    public static int toDp(float px) {
        // For example, 1080 px at density 3.0 is 360 dp.
        return Math.round(px / metrics().density);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getScreenWidthDp() {
        return toDp(getScreenWidth());
    }

    /** Width for content laid across the screen, in dp. */
    public static int getContentWidth() {
        return getScreenWidthDp();
    }

    /** Width for content laid across the screen, in px. */
    public static int getUsableWidth() {
        return getScreenWidth();
    }
}
