package com.jalleno.seasons;

import android.content.Context;

/** dp to pixels on a context's screen. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
