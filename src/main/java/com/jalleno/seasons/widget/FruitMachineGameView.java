/*
 * A timing game. The whole view spins through its rotation property, and each tryStop call drops a
 * marker at the current angle; the call fails if the angle falls within hitAngle of a marker
 * already placed. startSpin begins the rotation and sets state 1 (red disc). A failed stop cancels
 * the spin, clears the markers and sets state 2 (blue disc); with state 0 no disc is drawn.
 * onSizeChanged computes the bounds, the marker rectangle and hitAngle that the other methods
 * read.
 */
package com.jalleno.seasons.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.jalleno.seasons.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FruitMachineGameView extends View{
    /**
     * Marker width, inset of the disc from the view edge and input to hitAngle.
     */
    public static final int ringWidth = ScreenUtils.dp2px(15.0f);
    public static final int bottomOffset = ScreenUtils.dp2px(50.0f);
    public float hitAngle;
    public List<Stop> stops;

    public Paint spinPaint;
    public Paint stopPaint;
    public ObjectAnimator spinAnimator;

    /**
     * 0 before any spin, 1 while spinning, 2 after a failed stop; onDraw picks the disc colour
     * from it.
     */
    public int state;
    public Matrix matrix;
    public RectF bounds;
    public RectF stopRect;

    public FruitMachineGameView(Context context) {
        this(context,null);
    }

    public FruitMachineGameView(Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);

        setLayerType(View.LAYER_TYPE_HARDWARE,null);

        spinPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        spinPaint.setStyle(Paint.Style.FILL);
        spinPaint.setColor(Color.RED);

        stopPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        stopPaint.setStyle(Paint.Style.FILL);
        stopPaint.setColor(Color.BLUE);
    }

    public boolean tryStop(){
        if(matrix == null){
            matrix = new Matrix();
        }
        matrix.reset();
        float currentAngle = getRotation();
        if(stops != null && !stops.isEmpty()){
            for(Stop stop:stops){
                // Angles are reduced mod 360, and the shorter way round the circle is used: a
                // marker at 350 and a current angle of 10 give diff 340, min(340, 20) = 20, which
                // is then compared with hitAngle.
                float diff = Math.abs(stop.angle % 360 - currentAngle % 360);
                if(Math.min(diff, 360 - diff) <= hitAngle){
                    //fail
                    spinAnimator.cancel();
                    state = 2;
                    stops.clear();
                    postInvalidate();
                    return false;
                }
            }
        }
        if(stops == null){
            stops = new ArrayList<>();
        }
        // Stop copies stopRect, so a later size change does not move markers already placed.
        stops.add(new Stop(currentAngle,stopRect));
        postInvalidate();
        return true;
    }

    public void startSpin(){
        // Rotates a full turn from the current angle every 2 s. Each repeat restarts from the angle the
        // spin began at.
        spinAnimator = ObjectAnimator.ofFloat(this,"rotation",getRotation() % 360,getRotation() % 360 + 360);
        spinAnimator.setDuration(2000);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.setRepeatMode(ValueAnimator.RESTART);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.start();
        state = 1;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // bounds stays null until the first onSizeChanged, so nothing is drawn before layout.
        if(bounds != null){
            if(state == 1){
                // The disc radius is half the width less ringWidth, leaving an outer ring where
                // the markers sit.
                canvas.drawCircle(bounds.centerX(),bounds.centerY(),bounds.width() * 0.5f - ringWidth,spinPaint);
            }else if(state == 2){
                canvas.drawCircle(bounds.centerX(),bounds.centerY(),bounds.width() * 0.5f - ringWidth,stopPaint);
            }
        }

        if(stops != null && !stops.isEmpty()){
            for(Stop stop:stops){
                canvas.save();
                // Counter-rotating by the stored angle draws each marker at the bottom slot at the
                // moment it was placed; afterwards it turns with the view.
                canvas.rotate(-stop.angle,bounds.centerX(),bounds.centerY());
                canvas.drawRect(stop.rect,stopPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float halfWidth = w * 0.5f;
        float stopRectLeft = halfWidth - ringWidth * 0.5f;
        float stopRectRight = stopRectLeft + ringWidth;
        // The marker rectangle is ringWidth wide, centred horizontally, and covers the bottom 50dp
        // of the view.
        float stopTop = h - bottomOffset;
        if( bounds == null){
            bounds = new RectF(0,0,w,h);
            stopRect = new RectF(stopRectLeft,stopTop,stopRectRight,h);
        }else{
            bounds.set(0,0,w,h);
            stopRect.set(stopRectLeft,stopTop,stopRectRight,h);
        }

        // The angle subtended by a chord of length ringWidth at radius halfWidth. For example, a
        // 600 px width and a 45 px ring give 2·asin(22.5 / 300) ≈ 0.150 rad ≈ 8.6 degrees, so
        // markers closer than that collide.
        hitAngle = (float) (2 * Math.asin(ringWidth*0.5f/halfWidth) * 180 / Math.PI);
    }

    /**
     * One placed marker: the view rotation at placement and its own copy of the marker rectangle.
     */
    public class Stop{
        public RectF rect;
        public float angle;

        public Stop(float angle,RectF rect){
            this.rect = new RectF(rect);
            this.angle = angle;
        }
    }
}
