/*
 * Draws a circular progress indicator: a light grey ring, a blue arc covering progress/max of the
 * circle, and the integer percentage centered as text. onMeasure stores the measured width in
 * size, and onDraw uses it for both axes, so the drawing assumes a square view.
 */
package com.example.exerciseui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgress extends View {

    public Paint paint;
    public float strokeWidth=20;
    public int progress=1;
    public float size;
    public int max=100;
    public RectF arcBounds;
    public Rect textBounds;




    public CircleProgress(Context context) {
        this(context,null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint=new Paint();
        paint.setAntiAlias(true);
        arcBounds=new RectF();
        textBounds=new Rect();


    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画空心圆
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor("#F5F4F4"));
        float center=size/2;
        // Inset by the stroke width, matching the arc bounds below so the arc lies on the same
        // circle as the grey ring.
        float radius=center-strokeWidth;
        canvas.drawCircle(center,center,radius,paint);

        //画进度
        paint.setColor(Color.BLUE);
        arcBounds.set(strokeWidth,strokeWidth,size-strokeWidth,size-strokeWidth);
        // The multiplication and division are done in integers before the float conversion, so
        // progress 1 with max 100 gives 360/100 = 3 degrees; max 0 throws ArithmeticException.
        float sweetAngle=progress*360/max;
        // On the Android canvas 90 degrees is the bottom of the circle, and the sweep runs
        // clockwise from there.
        canvas.drawArc(arcBounds,90,sweetAngle,false,paint);

        //写字
        int progress2=progress*100/max;
        String  text=""+progress2+"%";
        paint.setStrokeWidth(0);
        paint.setTextSize(40);
        paint.getTextBounds(text,0,text.length(),textBounds);
        paint.setColor(Color.parseColor("#F5F4F4"));
        canvas.drawText(text,center-textBounds.width()/2,center+textBounds.height()/2,paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        size=getMeasuredWidth();
    }
}
