/*
 * Thin wrappers: requestPermission asks for one permission through a fragment under the caller's
 * request code, and isPermissionDenied checks against the context from InitHelper, so callers pass
 * none.
 */
package com.jalleno.seasons;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Plain runtime-permission checks and requests.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** Asks through the fragment; the answer arrives in its onRequestPermissionsResult. */
    public static void requestPermission(Fragment fragment, int requestCode, String permission) {
        fragment.requestPermissions(new String[]{permission}, requestCode);
    }

    /** True when the app does not hold the permission. */
    public static boolean isPermissionDenied(String permission) {
        return ContextCompat.checkSelfPermission(InitHelper.getContext(), permission) != PackageManager.PERMISSION_GRANTED;
    }
}
