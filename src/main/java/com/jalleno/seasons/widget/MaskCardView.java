/*
 * onSizeChanged fills an offscreen bitmap with an opaque color, and onDraw copies it over whatever
 * lies beneath. Touches go to scratch, which clears a round-capped stroke from that bitmap with a
 * CLEAR paint and marks the grid patches near the stroke. When the finger lifts, onTouchEvent
 * compares the marked count with the threshold. Once complete, onDraw draws nothing and
 * onTouchEvent declines further touches, so the listener is never called twice.
 */
package com.jalleno.seasons.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalleno.seasons.ScreenUtils;

/**
 * The scratch-off mask over a card. A finger scratches it away; once most of it is scratched
 * ({@link #COMPLETE_RATIO} of a 10 x 10 grid of patches touched) the rest goes and the listener
 * hears it, once.
 */
public class MaskCardView extends View {
    public interface OnCompleteListener {
        void onComplete();
    }

    public static final int GRID = 10;
    public static final float COMPLETE_RATIO = 0.6f;

    /**
     * Row-major patch flags at index row * GRID + col; scratchedCount counts each patch once.
     */
    public final boolean[] scratched = new boolean[GRID * GRID];
    public int scratchedCount;
    public boolean complete;
    public OnCompleteListener listener;
    public Bitmap mask;
    public Canvas maskCanvas;
    public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stroke width of the eraser, from ScreenUtils.dp2px(30); the marking radius and the sample
     * spacing are derived from it.
     */
    public final float brush = ScreenUtils.dp2px(30);
    public float lastX;
    public float lastY;

    public MaskCardView(Context context) {
        this(context, null);
    }

    public MaskCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CLEAR makes the drawn pixels transparent in the mask bitmap instead of painting a color.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeWidth(brush);
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // Each non-zero size gets a fresh, fully covered mask.
            mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mask.eraseColor(Color.parseColor("#FFB0BEC5"));
            maskCanvas = new Canvas(mask);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!complete && mask != null) {
            canvas.drawBitmap(mask, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (complete) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press erases a dot, as a zero-length line with a round cap.
                scratch(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves join from the previous point, so fast swipes leave no gaps.
                scratch(lastX, lastY, x, y);
                break;
            case MotionEvent.ACTION_UP:
                // Checked only when the finger lifts: 0.6 * 10 * 10 = 60 patches. The mask goes
                // after the lift, never in the middle of a stroke.
                if (scratchedCount >= COMPLETE_RATIO * GRID * GRID) {
                    complete = true;
                    invalidate();
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
                break;
        }
        lastX = x;
        lastY = y;
        // Consuming the press is what keeps later moves and the lift coming to this view.
        return true;
    }

    /** Clears the stroke from (x0, y0) to (x1, y1) and marks the patches it went over. */
    public final void scratch(float x0, float y0, float x1, float y1) {
        if (maskCanvas != null) {
            maskCanvas.drawLine(x0, y0, x1, y1, erasePaint);
        }
        // The stroke is sampled every quarter brush width. Example: a 90 px brush and a 100 px
        // move give 4 steps and 5 points, at 0, 25, 50, 75 and 100 px. A press gives 1 step and
        // marks its point twice.
        int steps = (int) Math.max(1, Math.hypot(x1 - x0, y1 - y0) / (brush / 4));
        for (int i = 0; i <= steps; i++) {
            mark(x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps);
        }
        invalidate();
    }

    private void mark(float x, float y) {
        // Before layout there are no patch sizes to measure against.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float cellW = getWidth() / (float) GRID;
        float cellH = getHeight() / (float) GRID;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                float cx = (col + 0.5f) * cellW;
                float cy = (row + 0.5f) * cellH;
                // A patch is marked when its center lies within half the brush width plus half its
                // longer side. Example: a 300 x 300 view with 30 px patches and a 90 px brush
                // gives a radius of 45 + 15 = 60 px.
                if (!scratched[row * GRID + col] && Math.hypot(cx - x, cy - y) <= brush / 2 + Math.max(cellW, cellH) / 2) {
                    scratched[row * GRID + col] = true;
                    scratchedCount++;
                }
            }
        }
    }
}
