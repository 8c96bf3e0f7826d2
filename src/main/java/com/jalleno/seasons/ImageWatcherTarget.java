/*
 * Passes image-load events from an ImageTarget<Bitmap> to an ImageWatcher.LoadCallback. A cleared
 * load is forwarded as onLoadStarted with its placeholder, a failure passes its error drawable on,
 * and a ready bitmap is wrapped in a BitmapDrawable first.
 */
package com.jalleno.seasons;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.ielse.imagewatcher.ImageWatcher;

public class ImageWatcherTarget extends ImageTarget<Bitmap> {
    public ImageWatcher.LoadCallback callback;

    public ImageWatcherTarget(ImageWatcher.LoadCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // With a null callback, every load event is ignored.
        if (callback != null) {
            callback.onLoadStarted(placeholder);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (callback != null) {
            callback.onLoadFailed(errorDrawable);
        }
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable ResourceTransition<? super Bitmap> transition) {
        if (callback != null) {
            callback.onResourceReady(new BitmapDrawable(resource));
        }
    }
}
