/*
 * Lets subclasses fix a link colour at construction.
 */
package com.jalleno.seasons;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/** Clickable text drawn in one colour without underline; subclasses handle onClick. */
public abstract class ColorClickableSpan extends ClickableSpan {
    public final int color;

    public ColorClickableSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Not calling super skips ClickableSpan's default link colour and underline, so only this
        // colour applies.
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
