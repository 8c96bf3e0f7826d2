/*
 * Groups the runtime permissions that are checked or requested as one set: fine plus coarse
 * location, and read plus write external storage. The arrays are shared and mutable, so a change
 * would reach every caller.
 */
package com.jalleno.seasons;

import android.Manifest;

/**
 * Runtime permissions asked for together.
 */
public final class PermissionNames {
    private PermissionNames() {
    }

    public static final class Group {
        public static final String[] LOCATION = {
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        private Group() {
        }
    }
}
