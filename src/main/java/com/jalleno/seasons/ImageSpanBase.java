/*
 * A span that shows whatever drawable is stored in its public field. Set the field before the text
 * is laid out, because DynamicDrawableSpan measures and draws the result of getDrawable.
 */
package com.jalleno.seasons;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

/** An image span in editable text, drawing the drawable it holds. */
public class ImageSpanBase extends DynamicDrawableSpan {
    public Drawable drawable;

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
