/*
 * onGranted must be implemented; onDenied defaults to doing nothing, so a caller that ignores
 * refusals only overrides onGranted.
 */
package com.jalleno.seasons;

import java.util.List;

/**
 * Answer to a {@link PermissionRequest}: the granted ones (and whether that is all), then the
 * denied ones (and whether the user chose not to be asked again).
 */
public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
