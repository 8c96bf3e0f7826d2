/*
 * Callback base for image loads into something other than a view. A load ends cleared with the
 * placeholder, failed with the error drawable, or ready with the resource and its transition.
 */
package com.jalleno.seasons;

import android.graphics.drawable.Drawable;

/** Receiver of an image load that is not an ImageView. */
public abstract class ImageTarget<T> {
    public abstract void onLoadCleared(Drawable placeholder);

    public abstract void onLoadFailed(Drawable errorDrawable);

    public abstract void onResourceReady(T resource, ResourceTransition<? super T> transition);
}
