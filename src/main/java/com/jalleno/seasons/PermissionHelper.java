/*
 * True only when both the fine and the coarse location permission are held, that is, when none of
 * them is denied.
 */
package com.jalleno.seasons;

import android.content.Context;

/**
 * Whether the location permissions are granted.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean isGranted(Context context) {
        return PermissionRequest.denied(context, PermissionNames.Group.LOCATION).isEmpty();
    }
}
