/*
 * Draws a step-count gauge: a 240-degree arc of tick marks opening at the bottom, a coloured run
 * of ticks in proportion to stepCount, a title above the centre and a large number in the middle.
 * onMeasure sets padding, radius and centre, and every draw method reads them, so drawing relies
 * on measurement having run first. onDraw paints background, full scale, progress, title and
 * centre value in that order, so later layers sit on top. Callers set the public fields such as
 * stepCount, showStepCount and subValue directly, and there are no setters here that trigger a
 * redraw.
 */
package com.jalleno.seasons.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.R;

public class DashboardView extends View {

    /**
     * Set in onMeasure. Both centre coordinates come from the measured width, so the arc's centre
     * lies on a width-by-width square even though the view is shorter than it is wide.
     */
    public float centerX;
    public float centerY;
    public int radius;
    public int padding;

    // 起始角度，General-150
    public int startAngle = 150;
    // 绘制弧度,General-240
    public int sweepAngle = 240;

    // 最小值
    public int minValue = 0;
    // 最大值
    public int maxValue = 6000;

    // 刻度段数
    public int segmentCount = 4;
    // 每段的刻度集
    public double tickSpacing = 15.0;
    // 标签集
    public String[] labels;

    /**
     * mainPaint is shared across drawTicks, drawTitle and drawCenterText and is changed by each
     * one (colour, fill style, text size, alignment, typeface), so each method sets the properties
     * it needs before drawing.
     */
    public Paint mainPaint;
    public Paint progressPaint;
    public Paint textPaint;

    // 圆弧宽度，默认3dp
    public int strokeWidth;
    // 刻度尺长度，默认13dp
    public int tickLength;

    // 中间标题文字
    public String title = "今日步数";
    // 步数
    public int stepCount = 0;
    /**
     * Only exposed through getGoldCoin; no draw method reads it.
     */
    public int goldCoin = 0;

    /**
     * Chooses the centre text: true draws stepCount alone, false draws subValue followed by a
     * smaller unit character.
     */
    public boolean showStepCount = true;
    public int subValue;

    public DashboardView(Context context) {
        this(context,null);
    }

    public DashboardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DashboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Runs from the constructor, so the dp sizes and paints exist before the first measure or
     * draw.
     */
    public final void initPaints() {
        // 将dp转为px，用于控制不同分辨率上统一的视觉效果
        strokeWidth = dpToPx(3);
        // The tick length includes the arc stroke; at density 2, 3dp gives 6 px and 13dp gives 26
        // px, so tickLength is 32 px.
        tickLength = dpToPx(13) + strokeWidth;
        dpToPx(4);

        mainPaint = new Paint();
        // 抗锯齿
        mainPaint.setAntiAlias(true);
        mainPaint.setStrokeCap(Paint.Cap.ROUND); // 笔触类型为圆形
        mainPaint.setStyle(Paint.Style.STROKE); // 空心
        // 笔触宽度
        mainPaint.setStrokeWidth(strokeWidth);
        // 绘制的笔颜色
        mainPaint.setColor(ContextCompat.getColor(getContext(),R.color.color_ECEFF0));

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(ContextCompat.getColor(getContext(),R.color.color_FF518E));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setTextSize(textSizeToPx(12));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(ContextCompat.getColor(getContext(),R.color.common_text_4F4F4F));

        // The typeface is loaded from the assets of the context returned by AppUtils, not from
        // this view's own context.
        Typeface typeface = Typeface.createFromAsset(AppUtils.getContext().getAssets(), "fonts/DINCond-Bold.otf");
        textPaint.setTypeface(typeface);

        Rect textBounds = new Rect();

        // 初始化刻度
        labels = new String[segmentCount + 1];
        // Label i holds min + (max - min) / segmentCount * i, using integer division; with 0, 6000
        // and 4 this gives "1", "1500", "3000", "4500", "6000", where the first entry is forced to
        // "1" rather than the minimum.
        for (int i = 0; i < labels.length; i++) {
            if(i == 0){
                labels[i] = "1";
            }else{
                labels[i] = String.valueOf(minValue + (maxValue - minValue)/segmentCount*i);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 计算 padding，防止内容超出边界
        padding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()),
                Math.max(getPaddingRight(), getPaddingBottom()));
        setPadding(padding,padding,padding,padding);

        // 计算半径和中心点坐标
        int desireWidthHeight = dpToPx(245);
        // Size is resolved from the width spec only, against a 245dp preference; the height spec
        // plays no part.
        int viewSize = View.resolveSize(desireWidthHeight, widthMeasureSpec);
        // Radius fits the circle inside the padding and stroke; for example a 490 px view with no
        // padding and a 6 px stroke gives (490 - 0 - 12) / 2 = 239 px.
        radius = (viewSize - 2*padding - 2*strokeWidth) / 2;
        // 视图总高度
        int totalHeight = viewSize - dpToPx(50);
        setMeasuredDimension(viewSize,totalHeight);

        centerX = getMeasuredWidth() / 2.0f;
        centerY = getMeasuredWidth() / 2.0f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(ContextCompat.getColor(getContext(),R.color.white));
        drawTicks(canvas);
        drawProgress(canvas);
        drawTitle(canvas);
        drawCenterText(canvas);
    }

    /**
     * Returns how many tick steps to colour. Each step is worth (maxValue / segmentCount) /
     * tickSpacing; with the defaults that is 1500 / 15 = 100 steps, so stepCount 3000 gives
     * floor(30) = 30. Values above maxValue give the full 60 steps, and values at or below
     * minValue give 0.
     */
    private int getProgressCell() {
        int progress = 0;
        if(stepCount <= minValue){
            return 0;
        }
        if(stepCount > 0 && stepCount <= maxValue){
            progress = (int) Math.floor(stepCount / ((maxValue / segmentCount) / tickSpacing));
        }else{
            progress = (int) (segmentCount * tickSpacing);
        }
        return progress;
    }

    /**
     * 绘制进度
     */
    public final void drawProgress(Canvas canvas) {
        canvas.save();
        progressPaint.setStrokeWidth(strokeWidth);
        // startAngle - 180 = -30 degrees. The point centre - r·cos, centre - r·sin then lies at
        // the lower left, the 150-degree position in screen coordinates where y grows downward.
        double startRadian = Math.toRadians(startAngle-180);
        double cos = Math.cos(startRadian);
        double sin = Math.sin(startRadian);
        // Simplifies to centre - (radius - tickLength/3)·cos. Minor ticks therefore start a third
        // of a tick in from the rim and are two thirds as long as major ticks, which run from the
        // rim inward by tickLength. tickLength/3 uses integer division.
        float startX = (float) (padding + strokeWidth + (tickLength / 3) + (radius-(tickLength/3)) * (1 - cos));
        float startY = (float) (padding + strokeWidth + (tickLength / 3) + (radius-(tickLength/3)) * (1 - sin));
        float endX = (float) (padding + strokeWidth + radius - (radius - tickLength) * cos);
        float endY = (float) (padding + strokeWidth + radius - (radius - tickLength) * sin);

        float startXb = (float) (padding + strokeWidth + radius * (1 - cos));
        float startYb = (float) (padding + strokeWidth + radius*(1-sin));
        float endXb = (float) (padding + strokeWidth + radius - (radius - tickLength) * cos);
        float endYb = (float) (padding + strokeWidth + radius - (radius - tickLength) * sin);
        if(stepCount > 0){
            canvas.drawLine(startXb,startYb,endXb,endYb,progressPaint);
        }

        // Degrees between neighbouring ticks: 240 / (4 × 15) = 4 with the defaults.
        float stepAngle = (float) (sweepAngle * 1.f / ((segmentCount) * tickSpacing));
        // Draws getProgressCell() + 1 ticks, each drawn at the origin tick position and then
        // rotated into place by the rotation accumulated so far.
        for(int i = 0;i <= getProgressCell(); i ++){
            // Every tickSpacing-th tick (0, 15, 30 and so on) uses the longer major segment.
            if (i % tickSpacing == 0) {
                progressPaint.setStrokeWidth(strokeWidth);
                canvas.drawLine(startXb,startYb,endXb,endYb,progressPaint);
            } else {
                canvas.drawLine(startX,startY,endX,endY,progressPaint);
            }

            // Positive rotation is clockwise on the canvas, so the progress grows from the lower
            // left over the top. The restore call below discards the accumulated rotation.
            canvas.rotate(stepAngle, centerX, centerY);
        }

        canvas.restore();
    }

    /**
     * 绘制中间标题
     */
    public final void drawTitle(Canvas canvas) {
        mainPaint.setStyle(Paint.Style.FILL);
        // Centre alignment set here stays on mainPaint and also positions the centre number, which
        // is drawn later in the same onDraw.
        mainPaint.setTextAlign(Paint.Align.CENTER);
        mainPaint.setColor(ContextCompat.getColor(getContext(),2131099936));
        mainPaint.setTextSize(textSizeToPx(12));
        // Clears the custom typeface that drawCenterText leaves on the shared paint from the
        // previous frame.
        mainPaint.setTypeface(null);
        // The title baseline sits 55dp above the arc centre.
        canvas.drawText(title,centerX,centerY-dpToPx(55),mainPaint);
    }

    /**
     * 绘制刻度线
     */
    public final void drawTicks(Canvas canvas) {
        canvas.save();
        mainPaint.setStrokeWidth(strokeWidth);
        mainPaint.setColor(ContextCompat.getColor(getContext(),2131099936));
        double startRadian = Math.toRadians(startAngle-180);
        double cos = Math.cos(startRadian);
        double sin = Math.sin(startRadian);
        float startX = (float) (padding + strokeWidth + (tickLength / 3) + (radius-(tickLength/3)) * (1 - cos));
        float startY = (float) (padding + strokeWidth + (tickLength / 3) + (radius-(tickLength/3)) * (1 - sin));
        float endX = (float) (padding + strokeWidth + radius - (radius - tickLength) * cos);
        float endY = (float) (padding + strokeWidth + radius - (radius - tickLength) * sin);

        float startXb = (float) (padding + strokeWidth + radius * (1 - cos));
        float startYb = (float) (padding + strokeWidth + radius*(1-sin));
        float endXb = (float) (padding + strokeWidth + radius - (radius - tickLength) * cos);
        float endYb = (float) (padding + strokeWidth + radius - (radius - tickLength) * sin);
        float stepAngle = (float) (sweepAngle * 1.f / ((segmentCount) * tickSpacing));
        // Loops 0 to 60 inclusive: 61 ticks spanning 60 × 4 = 240 degrees. Ticks land on both
        // ends, and the majors fall at 0, 15, 30, 45 and 60, one for each of the five labels.
        for (int i = 0; i <= (segmentCount) * tickSpacing; i ++) {
            if (i % tickSpacing == 0) {
                mainPaint.setStrokeWidth(strokeWidth);
                canvas.drawLine(startXb,startYb,endXb,endYb,mainPaint);
            } else {
                canvas.drawLine(startX,startY,endX,endY,mainPaint);
            }
            canvas.rotate(stepAngle,centerX,centerY);
        }
        canvas.restore();
    }

    /**
     * 绘制中间值
     */
    public final void drawCenterText(Canvas canvas) {
        mainPaint.setStyle(Paint.Style.FILL);
        if(showStepCount){
            mainPaint.setTextSize(textSizeToPx(48));
            mainPaint.setColor(ContextCompat.getColor(getContext(),2131099936));
            Typeface typeface = Typeface.createFromAsset(AppUtils.getContext().getAssets(), "fonts/DINCond-Black.otf");
            mainPaint.setTypeface(typeface);
            float textWidth = mainPaint.measureText(String.valueOf(stepCount));
            mainPaint.setTextSize(textSizeToPx(48));
            // The baseline is 7dp above centre and the text is horizontally centred by the
            // alignment set in drawTitle.
            canvas.drawText(String.valueOf(stepCount), centerX, centerY-dpToPx(7), mainPaint);
        }else{
            mainPaint.setTextSize(textSizeToPx(48));
            mainPaint.setColor(ContextCompat.getColor(getContext(),R.color.common_text_h2));
            Typeface typeface = Typeface.createFromAsset(AppUtils.getContext().getAssets(), "fonts/DINCond-Black.otf");
            mainPaint.setTypeface(typeface);
            // The number is measured at 48px-dp size before the paint shrinks to 14 to measure the
            // unit; both widths are needed to place the pair.
            float textWidth = mainPaint.measureText(String.valueOf(subValue));

            mainPaint.setTextSize(textSizeToPx(14));
            String unit = "步";
            float unitWidth = mainPaint.measureText(unit);
            // The unit's centre is at centerX + textWidth/2 and the number's centre is at centerX
            // - unitWidth/2. The unit therefore starts exactly where the number ends, and the two
            // together are centred on centerX. The unit's baseline is 7dp lower.
            canvas.drawText(unit, centerX+textWidth/2,centerY+dpToPx(7),mainPaint);

            mainPaint.setTextSize(textSizeToPx(48));
            canvas.drawText(String.valueOf(subValue), centerX-unitWidth/2,centerY,mainPaint);
        }
    }

    /**
     * Converts with the system display metrics and truncates to int.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Same density-based conversion as dpToPx; it does not apply the user's font scale.
     */
    public final int textSizeToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,Resources.getSystem().getDisplayMetrics());
    }

    public int getStepCount() {
        return stepCount;
    }

    public int getGoldCoin() {
        return goldCoin;
    }
}
