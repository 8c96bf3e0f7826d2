/*
 * Thin static wrappers over EasyPhotos that return its AlbumBuilder, so callers can configure and
 * start the album or the camera. The album form passes the given image loader straight through.
 */
package com.jalleno.seasons;

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;

/** Opens the photo album or the camera. */
public final class AlbumLauncher {
    private AlbumLauncher() {
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean showCamera, ImageLoader3 imageLoader) {
        return EasyPhotos.createAlbum(activity, showCamera, imageLoader);
    }

    public static AlbumBuilder createCamera(Activity activity) {
        return EasyPhotos.createCamera(activity);
    }
}
