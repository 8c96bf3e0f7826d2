/*
 * A text button that covers its background from the left with a translucent bar in proportion to
 * its progress and shows the percentage as its text; setProgress clamps the value, relabels the
 * button and redraws it.
 */
package com.to.tosdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/** A button that fills with its progress (0-100) and shows it as a percentage. */
public class ProgressButton extends TextView {
    public int progress;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x55FFFFFF);
    }

    public void setProgress(int progress) {
        // Clamping keeps the bar within the view, so 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        setText(this.progress + "%");
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The bar width is width × progress / 100, so 40 on a 200 px button fills 80 px; it is
        // drawn before super so the text sits on top.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        super.onDraw(canvas);
    }
}
