/*
 * Static factories: create gives a helper with a 300 ms default fade, and defaultOptions gives a
 * builder that uses the same grey for placeholder and copy.
 */
package com.jalleno.seasons;

/** Transition of loaded images (a fade) and the default request options of the app's image loads. */
public class MediaHelper {
    public int fadeMillis = 300;

    public static MediaHelper create() {
        return new MediaHelper();
    }

    public static ImageOptionsBuilder defaultOptions() {
        return new ImageOptionsBuilder().placeholder(R.color.color_grey_cccccc).copy(R.color.color_grey_cccccc);
    }
}
