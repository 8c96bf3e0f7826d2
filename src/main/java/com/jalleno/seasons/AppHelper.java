/*
 * Static helpers that expose the application context and the AppConstants test-mode flag, plus one
 * shared global JSONObject for common parameters.
 */
package com.jalleno.seasons;

import app.AppConstants;

import android.content.Context;

import org.json.JSONObject;

public class AppHelper {
    /**
     * 全局常用JSON
     */
    public static JSONObject jsonParams = new JSONObject();

    public static Context getContext() {
        return AppUtils.getContext();
    }

    public static boolean isTestMode() {
        return AppConstants.TEST_MODE;
    }
}
