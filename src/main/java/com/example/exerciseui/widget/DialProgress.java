/*
 * Draws a progress dial without custom attributes. setValue and setMaxValue store and clamp the
 * two numbers and then invalidate. onDraw rebuilds the oval from the current size on every frame.
 */
package com.example.exerciseui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular dial: a grey ring with an arc for value / maxValue and the value in the middle.
 */
public class DialProgress extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float value;
    private float maxValue = 100;

    public DialProgress(Context context) {
        this(context, null);
    }

    public DialProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#E0E0E0"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#5AB6F9"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Clamped to 0..maxValue. */
    public void setValue(float value) {
        // The value is clamped against the current maximum, so call setMaxValue first.
        // setValue(150) with the default of 100 stores 100, and a later setMaxValue(200) does not
        // bring 150 back.
        this.value = Math.max(0, Math.min(value, maxValue));
        invalidate();
    }

    public float getValue() {
        return value;
    }

    public void setMaxValue(float maxValue) {
        // A zero or negative maximum becomes 1, which keeps the sweep division in onDraw finite.
        this.maxValue = maxValue > 0 ? maxValue : 1;
        if (value > this.maxValue) {
            value = this.maxValue;
        }
        invalidate();
    }

    public float getMaxValue() {
        return maxValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        // The oval is inset by half the stroke so the stroke's outer edge meets the view bounds
        // instead of being clipped.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // The arc starts at -90 degrees, the top, and sweeps clockwise: 30 of 120 gives 90
        // degrees, a quarter of the ring.
        canvas.drawArc(oval, -90, 360 * value / maxValue, false, arcPaint);
        // The value is truncated, so 42.9 shows as 42. Ascent is negative, so subtracting half of
        // ascent plus descent moves the baseline down and centres the digits vertically.
        canvas.drawText(String.valueOf((int) value), getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
