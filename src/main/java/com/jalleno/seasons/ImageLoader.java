package com.jalleno.seasons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

/**
 * Puts an image from a local file url or path into an ImageView (no network here). The static
 * loads go through ComponentConfig; a source that cannot be loaded shows the fallback drawable.
 */
public class ImageLoader {
    public void load(ImageView view, String url) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        String path = url.startsWith("file://") ? url.substring(7) : url;
        if (path.startsWith("/")) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // decodeFile returns null for a missing or undecodable file, and the view then keeps
            // its current image.
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        }
    }

    public void display(ImageView view, String url) {
        load(view, url);
    }

    public static void load(Context context, String url, ImageView imageView) {
        ComponentConfig.with(context).load(url).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView, int fallbackRes) {
        // The same resource is passed to placeholder and to copy, which sets the failure drawable.
        ComponentConfig.with(context).load(url)
                .apply(new ImageOptionsBuilder().placeholder(fallbackRes).copy(fallbackRes)).into(imageView);
    }
}
