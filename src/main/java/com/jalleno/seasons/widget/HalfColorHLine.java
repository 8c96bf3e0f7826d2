/*
 * Draws a horizontal bar in one colour or split in two. With drawHalf false the full width is
 * filled with rightColor; with drawHalf true the left half uses leftColor and the right half
 * rightColor. The colours are read from XML attributes in the constructor, with fixed defaults
 * when absent. Paints are created on the first draw, and onMeasure stores the sizes that onDraw
 * fills.
 */
package com.jalleno.seasons.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jalleno.seasons.R;

public class HalfColorHLine extends View {

    public int leftColor;
    public int rightColor;
    public Paint leftPaint;
    public Paint rightPaint;
    public float width;
    public int height;
    public float halfWidth;
    public boolean drawHalf;

    public HalfColorHLine(Context context) {
        super(context);
        readAttributes(context,null);
    }

    public HalfColorHLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context,attrs);
    }

    public HalfColorHLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context,attrs);
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        int defLeft = Color.parseColor("#FF4E52");
        int defRight = Color.parseColor("#EEEFF0");
        if(attrs == null){
            leftColor = defLeft;
            rightColor = defRight;
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.HalfColorHLine);
        // Reads by raw index within the HalfColorHLine styleable array: entry 1 is the left colour
        // and entry 0 the right. Each falls back to its default when not set in XML.
        leftColor = typedArray.getColor(1,defLeft);
        rightColor = typedArray.getColor(0,defRight);
        // The TypedArray is returned for reuse once both colours are read.
        typedArray.recycle();
    }

    public final void createPaints(){
        rightPaint = new Paint();
        rightPaint.setColor(rightColor);
        rightPaint.setAntiAlias(true);

        leftPaint = new Paint();
        leftPaint.setColor(leftColor);
        leftPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paints are built once, from the colours as they are at the first draw; changing
        // leftColor or rightColor after that has no effect on drawing.
        if(rightPaint == null){
            createPaints();
        }
        if(drawHalf){
            canvas.drawRect(0,0,halfWidth,height,leftPaint);
            canvas.drawRect(halfWidth,0,width,height,rightPaint);
        }else{
            canvas.drawRect(0,0,width,height,rightPaint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        // Float division, so an odd width such as 301 splits at 150.5.
        halfWidth = width / 2;
        height = getMeasuredHeight();
    }

    public void setDrawHalf(boolean drawHalf){
        this.drawHalf = drawHalf;
        // postInvalidate schedules the redraw and can be called from a thread other than the UI
        // thread.
        postInvalidate();
    }

}
