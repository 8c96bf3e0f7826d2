package com.jalleno.seasons;

import android.content.Context;
import android.widget.ImageView;

/** One-line image loads; a source that cannot be loaded shows the fallback drawable. */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        ComponentConfig.with(context).load(url).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView, int fallbackRes) {
        ComponentConfig.with(context).load(url)
                .apply(new ImageOptionsBuilder().placeholder(fallbackRes).copy(fallbackRes)).into(imageView);
    }
}
