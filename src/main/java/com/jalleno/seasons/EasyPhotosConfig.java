/*
 * Holds grid settings in static fields shared by the whole process, so a value set for one album
 * screen stays for the next until it is changed.
 */
package com.jalleno.seasons;

import android.view.View;

import java.lang.ref.WeakReference;

/** Settings of the photo album grid: how many photos may be picked, what it shows, its image loader. */
public class EasyPhotosConfig {
    public static int selectMax = 1;
    public static boolean cameraEnabled = true;
    public static boolean gifEnabled;
    public static boolean videoEnabled;
    public static boolean adEnabled;
    public static ImageLoader3 imageEngine;
    /** The ad view shown in the first cell, if any. */
    public static WeakReference<View> adView;
    /** The camera cell goes at the end of the grid instead of the start. */
    public static boolean cameraAtEnd;

    public static boolean isAdAtStart() {
        // The ad counts only while its view is still reachable; once that view is collected, the
        // weak reference yields null and this returns false.
        return adView != null && adView.get() != null;
    }

    public static boolean isCameraSuppressed() {
        return cameraAtEnd;
    }
}
