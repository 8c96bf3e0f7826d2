/*
 * Reads the font scale from the system configuration; a value of zero or less falls back to 1.
 */
package com.jalleno.seasons;

import android.content.res.Resources;

/**
 * The user's font-size factor (system font scale; 1 when none is set).
 */
public class TextScaleUtil {
    public static float getTextScale() {
        float scale = Resources.getSystem().getConfiguration().fontScale;
        return scale > 0 ? scale : 1f;
    }
}
