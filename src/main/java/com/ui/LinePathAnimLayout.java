/*
 * A FrameLayout that draws a rounded stroke just inside its edges while its animator runs, fading
 * the stroke from opaque to clear every 1.5 seconds. startAnim drives phase from 0 to 1 and
 * invalidates on each frame. onDraw turns phase into the stroke's alpha and skips the border once
 * stopAnim has cleared the animator. The caller sets the corner radius and padding.
 */
package com.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A rounded frame whose border is traced by a moving line while animating. */
public class LinePathAnimLayout extends FrameLayout {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;
    public float phase;
    public int radius;

    public LinePathAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this line the border would never be drawn.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(0xFFFFC107);
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void startAnim() {
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        // The repeat mode stays RESTART, so phase jumps from 1 back to 0 and the border snaps back
        // to opaque at the start of each cycle.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The border is drawn only while an animator exists, that is, between startAnim and
        // stopAnim.
        if (animator != null) {
            // Alpha falls linearly with phase, so phase 0.25 gives 191 and phase 1 gives 0.
            paint.setAlpha((int) (255 * (1 - phase)));
            // The 2 px inset is half the 4 px stroke width, which keeps the whole stroke inside
            // the view bounds.
            canvas.drawRoundRect(new RectF(2, 2, getWidth() - 2, getHeight() - 2), radius, radius, paint);
        }
    }
}
