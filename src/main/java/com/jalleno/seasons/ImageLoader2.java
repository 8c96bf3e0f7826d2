/*
 * Loads each tab icon through a new ImageLoader, so only local file paths are shown.
 */
package com.jalleno.seasons;

import android.widget.ImageView;

/** Icon loader of the ad tab strip. */
public class ImageLoader2 {
    public void load(ImageView view, String url) {
        new ImageLoader().load(view, url);
    }
}
