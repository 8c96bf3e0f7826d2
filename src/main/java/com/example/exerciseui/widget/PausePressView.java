/*
 * An image button with a ring that fills clockwise from the top while a finger is held and unwinds
 * after release. A touch-down starts one self-reposting Runnable that moves sweepAngle by a fixed
 * step every 20 ms. The step adds while pressed is false and subtracts once it is true. onDraw
 * paints a full base ring, then the sweepAngle arc over the image. A full ring reports
 * onCountDownFinished, and a release before that reports onCountDownCancelled.
 */
package com.example.exerciseui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.libmarketui.R;

public class PausePressView extends ImageView {

    public Paint arcPaint;
    public int layoutWidth;
    public int layoutHeight;
    public RectF arcBounds;
    public int durationSeconds = 2;
    public float sweepAngle = 0;
    /**
     * Set true on release, which turns the running loop downward.
     */
    public boolean pressed = false;
    public CountDownStateListener countDownListener;

    public PausePressView(@NonNull Context context) {
        this(context, null);
    }

    public PausePressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PausePressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        // The 20 px padding keeps the image off the ring, whose 10 px stroke on bounds inset by 10
        // covers 5 to 15 px from each edge.
        setPadding(20, 20, 20, 20);
    }

    public final void initPaint() {
        arcPaint = new Paint();
        arcPaint.setColor(Color.parseColor("#FF6E66"));
        //画笔样式 空心
        arcPaint.setStyle(Paint.Style.STROKE);
        //防锯齿
        arcPaint.setAntiAlias(true);

        //设置笔刷类型
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        //画笔的宽度
        arcPaint.setStrokeWidth(10);
        setImageResource(R.drawable.icon_sport_state_end);
    }


    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        int wid = getMeasuredWidth();
        int hig = getMeasuredHeight();

        // Built once from the first measured size and kept, so later size changes don't move the
        // ring.
        if (arcBounds == null) {
            arcBounds = new RectF(10, 10, wid - 10 , hig - 10);
        }
        //浅色底环
        arcPaint.setColor(Color.parseColor("#FFE7E6"));
        // -90 degrees starts at the top; drawing after super.onDraw puts the arcs over the image.
        canvas.drawArc(arcBounds, -90, 360, false, arcPaint);
        //绘制红色圆形边界
        arcPaint.setColor(Color.parseColor("#FF6E66"));
        canvas.drawArc(arcBounds, -90, sweepAngle, false, arcPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Layout params are used as exact pixel sizes; match_parent and wrap_content (negative)
        // keep ImageView's own measure. With no params the last values (initially 0) stay.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            layoutWidth = params.width >= 0 ? params.width : getMeasuredWidth();
            layoutHeight = params.height >= 0 ? params.height : getMeasuredHeight();
        }
        setMeasuredDimension(layoutWidth, layoutHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = false;
                startCountDown();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = true;
                // A release after the ring is full reports nothing, since the loop already
                // reported the finish.
                if (sweepAngle < 360.f){
                    if (countDownListener != null){
                        countDownListener.onCountDownCancelled();
                    }
                }
                break;

        }

        // Returning true for every action keeps the later up and cancel events coming here.
        return true;
    }

    public void setOnCountDownStateChangeListener(CountDownStateListener listener){
        this.countDownListener = listener;
    }

    public interface CountDownStateListener {
        void onCountDownFinished();

        void onCountDownCancelled();
    }

    public final void startCountDown() {

        // Between 0 and 360 the earlier loop is still running, and pressed turns it round.
        if (sweepAngle > 0 && sweepAngle < 360.f){
            return;
        }
        // A full ring restarts from zero. The step is fixed for the whole run: with
        // durationSeconds 2, 2000 / 20 = 100 frames, so 3.6 degrees each, also when unwinding.
        if (sweepAngle >= 360.f){
            sweepAngle = 0;
        }

        //20毫秒刷新一次
        final float angleStep = 360.f / ((pressed ? 1000 : durationSeconds * 1000) / 20);

        post(new Runnable() {
            @Override
            public void run() {
                if (!pressed){
                    sweepAngle += angleStep;
                } else {
                    sweepAngle -= angleStep;
                }

                if (sweepAngle < 0){
                    sweepAngle = 0;
                }

                if (sweepAngle >= 360.f){
                    sweepAngle = 360.f;
                    if (countDownListener != null){
                        countDownListener.onCountDownFinished();
                    }
                }

                invalidate();
                // The loop ends on its own at 0, fully unwound, or at 360, finished; in between it
                // reposts after 20 ms.
                if (sweepAngle > 0 && sweepAngle < 360.f){
                    postDelayed(this, 20);
                }
            }
        });
    }
}
