/*
 * Draws the text of a span with a linear gradient shader instead of a solid color.
 * createGradientText wraps a whole CharSequence in one span that holds the colors, stop positions
 * and mode. Layout calls getSize before draw. getSize stores the measured width in textWidth, and
 * draw uses that width as the end of a horizontal gradient, so draw depends on getSize running
 * first.
 */
package com.jalleno.seasons;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

public class GradientTextSpan extends ReplacementSpan {

    /**
     * Width from the last getSize call; a horizontal gradient spans this many pixels.
     */
    public float textWidth;
    public float[] positions;
    public int[] colors;
    /**
     * The value 1 selects a vertical gradient; any other value gives a horizontal one.
     */
    public int gradientMode;

    public static SpannableStringBuilder createGradientText(CharSequence s, int[] colors, float[] positions, int gradientMode) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(s);
        GradientTextSpan span = new GradientTextSpan();
        span.setColors(colors);
        span.setGradientMode(gradientMode);
        span.setPositions(positions);
        // Exclusive-exclusive flags keep text inserted at either edge outside the span.
        ssb.setSpan(span, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        textWidth = paint.measureText(text, start, end);
        // Copies the paint's own metrics into fm so the line keeps the paint's normal text height.
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        if (fm != null) {
            fm.top = metricsInt.top;
            fm.ascent = metricsInt.ascent;
            fm.descent = metricsInt.descent;
            fm.bottom = metricsInt.bottom;
        }
        // The width is truncated: 57.8 px is reported as 57.
        return (int) textWidth;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Shader shader;
        // mode 1: vertical gradient over the line height, otherwise horizontal across the text width
        if (gradientMode == 1) {
            // Runs from y 0 to the text height, descent minus ascent, and repeats beyond it.
            shader = new LinearGradient(0, 0, 0, paint.descent() - paint.ascent(), colors, positions, Shader.TileMode.REPEAT);
        } else {
            // Starts at the span's x so the first color falls on the first glyph, and ends
            // textWidth pixels later.
            shader = new LinearGradient(x, 0, x + textWidth, 0, colors, positions, Shader.TileMode.REPEAT);
        }
        paint.setShader(shader);
        // Alpha is forced to 255 while drawing so the paint's alpha does not fade the gradient
        // colors, then restored afterwards.
        int alpha = paint.getAlpha();
        if (alpha != 255) {
            paint.setAlpha(255);
        }
        canvas.drawText(text, start, end, x, y, paint);
        paint.setAlpha(alpha);
    }


    public GradientTextSpan setGradientMode(int mode) {
        this.gradientMode = mode;
        return this;
    }

    public GradientTextSpan setColors(int[] colors) {
        this.colors = colors;
        return this;
    }


    public GradientTextSpan setPositions(float[] positions) {
        this.positions = positions;
        return this;
    }
}
