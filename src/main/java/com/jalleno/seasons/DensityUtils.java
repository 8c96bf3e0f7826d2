package com.jalleno.seasons;

import android.content.Context;

/** dp to px. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
