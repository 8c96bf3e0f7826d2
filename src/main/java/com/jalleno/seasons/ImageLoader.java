package com.jalleno.seasons;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

/** Puts an image from a local file url or path into an ImageView (no network here). */
public class ImageLoader {
    public void load(ImageView view, String url) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        String path = url.startsWith("file://") ? url.substring(7) : url;
        if (path.startsWith("/")) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        }
    }

    public void display(ImageView view, String url) {
        load(view, url);
    }
}
