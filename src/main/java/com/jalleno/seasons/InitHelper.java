/*
 * Returns the application context held by AppUtils, for the trace models the tracking screens
 * create.
 */
package com.jalleno.seasons;

import android.content.Context;

/**
 * The application context the tracking screens hand to their trace models: the one AppUtils keeps
 * from start-up.
 */
public class InitHelper {
    public static Context getContext() {
        return AppUtils.getContext();
    }
}
