/*
 * Draws a pie-shaped countdown overlay that fills the view and shrinks clockwise. startAnimation
 * shows the view and animates progress from 0 to 360 over the given duration, redrawing through
 * onDraw on each step, then hides the view at 360. onMeasure supplies the full-size bounds the arc
 * is drawn in.
 */
package com.to.tosdk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class CircleProgressView extends View {
    public Paint paint;
    public RectF arcBounds;
    public float progress;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x800B0B0A);
        // 设为可点击，拦截下层的点击
        setOnClickListener(null);
    }

    public void startAnimation(int duration) {
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        // With a single value, the animator runs progress from 0 up to 360.
        final ValueAnimator animator = ValueAnimator.ofFloat(360);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                postInvalidate();
                // The animator's last frame lands exactly on the end value, so this check hides
                // the overlay once, when the countdown ends.
                if (progress == 360f) {
                    setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(CircleProgressView.this, GONE);
                }
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The wedge starts at the top and shrinks as progress grows. At progress 90 it starts at 3
        // o'clock and sweeps 270°, leaving the first quarter clear. useCenter makes it a pie
        // slice, not a ring.
        canvas.drawArc(arcBounds, progress - 90, 360 - progress, true, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The bounds follow the measured size, so the pie covers the whole view.
        arcBounds = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
