/*
 * Names the extras an AdViewProvider reads and builds its Intent. create puts only the string key
 * under KEY_AD, so the receiver finds the ad in AdCache by that key. The config, type, fullscreen,
 * width and position names are not set by create.
 */
package com.jalleno.seasons;

import android.content.Intent;

/** Builds the Intent that tells an {@link AdViewProvider} which cached ad to render and how. */
public final class IntentFactory {
    public static final String KEY_AD = "ad_key";
    public static final String KEY_CONFIG = "ad_config";
    public static final String KEY_TYPE = "ad_type";
    public static final String KEY_FULLSCREEN = "ad_fullscreen";
    public static final String KEY_WIDTH = "ad_width";
    public static final String KEY_POSITION = "ad_position";

    private IntentFactory() {
    }

    /** The ad is looked up in {@link AdCache} by {@code adKey}; {@code ad} is the cached object. */
    public static Intent create(String adKey, Object ad) {
        Intent intent = new Intent();
        intent.putExtra(KEY_AD, adKey);
        return intent;
    }
}
