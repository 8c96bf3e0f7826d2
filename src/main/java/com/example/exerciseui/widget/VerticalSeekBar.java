/*
 * Runs a normal horizontal SeekBar on swapped dimensions and a rotated canvas. Its own touch
 * handling maps the finger's y position to progress and reports the start and stop of a drag to
 * the stored listener.
 */
package com.example.exerciseui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar drawn and dragged bottom (0) to top (max).
 */
public class VerticalSeekBar extends SeekBar {

    private OnSeekBarChangeListener changeListener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        changeListener = listener;
        super.setOnSeekBarChangeListener(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Width and height are passed on swapped, so the superclass lays its track out along the
        // view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Measures with the specs swapped and then swaps the result back, so a tall view gets a
        // long track.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // After turning -90 degrees the x axis points up. Shifting by minus the height moves the
        // origin to the bottom edge, so the track is drawn from bottom to top.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-runs the size pass so the track and thumb are laid out again for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (changeListener != null) {
                    changeListener.onStartTrackingTouch(this);
                }
                // fall through: the press itself moves the thumb
            case MotionEvent.ACTION_MOVE:
                setProgressFromY(event.getY());
                break;
            case MotionEvent.ACTION_UP:
                setProgressFromY(event.getY());
                if (changeListener != null) {
                    changeListener.onStopTrackingTouch(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void setProgressFromY(float y) {
        // A 200 px view with 10 px of top and bottom padding has 180 px of track. A touch at y 100
        // is 90 px above the bottom padding, which is half the track, so progress becomes 50 of
        // 100. Touches past either end clamp to 0 or max.
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return;
        }
        float fromBottom = getHeight() - getPaddingBottom() - y;
        // setProgress reports the change to the listener.
        setProgress(Math.round(getMax() * Math.max(0, Math.min(1, fromBottom / height))));
    }
}
