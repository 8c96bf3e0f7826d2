/*
 * The EasyPhotos ImageEngine the album uses: photo, GIF and bitmap loads, plus a bitmap fetch at a
 * given size that may throw.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.huantansheng.easyphotos.engine.ImageEngine;

/** The image engine handed to the photo album. */
public interface ImageLoader3 extends ImageEngine {
    void loadPhoto(Context context, String url, ImageView imageView);

    void loadGif(Context context, String url, ImageView imageView);

    void loadBitmap(Context context, String url, ImageView imageView);

    Bitmap getCacheBitmap(Context context, String url, int width, int height) throws Exception;
}
