/*
 * Draws a horizontal progress track with one circle per reward. The width is split into
 * rewards.size() + 2 equal steps: the track runs from the end of the first step to the start of
 * the last, reward i sits at step i + 2, and a fixed label is drawn left of the track. setProgress
 * turns a count into progressRight and the set of reached reward circles, which onDraw paints over
 * the track in the progress colour. Each reward gets a label below it from getButtonText.
 * setRewards must come first, because onDraw and setProgress do nothing without rewards.
 */
package com.jalleno.seasons.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalleno.seasons.ScreenUtils;
import com.jalleno.seasons.bean.response.TurntableGameCfgResponse;
import com.jalleno.seasons.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 转盘页面气泡进度条
 */
public class TurntableProgressBar extends View {

    //轨道和进度条的高度
    public final int barHeight = ScreenUtils.dp2px(7.0F);
    //轨道和进度条的圆角
    public final int barRadius = ScreenUtils.dp2px(0.0F);
    //红包小圆的半径
    public final int circleRadius = ScreenUtils.dp2px(6.0F);
    //刻度文字大小
    public final int textSize = ScreenUtils.sp2px(10.0F);
    //按钮文字颜色
    public int textColor = 0xFFFFFFFF;
    //文字和红包的行间距
    public final int textGap = ScreenUtils.dp2px(5.0F);

    //进度条的底色
    public final int trackColor = Color.parseColor("#8153DF");
    //进度条当前进度颜色
    public final int progressColor = Color.parseColor("#E85135");

    public int viewWidth;

    public Paint textPaint;
    public Paint trackPaint;
    public Paint progressPaint;

    /**
     * Right end in px of the progress bar. setProgress sets it from the stepWidth of that moment
     * and onMeasure does not recompute it, so setProgress needs a measured width.
     */
    public float progressRight;

    /**
     * Centres of the reward circles that progress has reached, rebuilt on each setProgress call.
     */
    public List<Point> circlePoints;

    public List<TurntableGameCfgResponse.RewardsBean> rewards;

    public Rect textBounds;

    public int stepWidth;

    /**
     * Number of draws made. getButtonText compares it with each reward's count.
     */
    public int amount;

    public TurntableProgressBar(Context context) {
        this(context, null);
    }

    public TurntableProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TurntableProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        circlePoints = new ArrayList<>();
        textBounds = new Rect();

        //文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        //轨道画笔
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.FILL);

        //进度画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);

    }

    public final void drawTrack(Canvas canvas) {
        // Vertically centred on y = circleRadius, the same line as the centres of the reward
        // circles.
        RectF rectF = new RectF(stepWidth, circleRadius - barHeight / 2,
                viewWidth - stepWidth, circleRadius - barHeight / 2 + barHeight);
        canvas.drawRoundRect(rectF, barRadius, barRadius, trackPaint);
    }

    public final void drawTitle(Canvas canvas) {
        textPaint.setTextSize(ScreenUtils.sp2px(12.0F));
        String txt = "抽奖次数";
        float txtWidth = textPaint.measureText(txt);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float baseline = getBaselineOffset(textPaint);
        // Adding the baseline offset to circleRadius centres the label on the track line. Its
        // right end sits textGap left of the track start.
        int y = (int) (circleRadius + baseline);
        canvas.drawText(txt, stepWidth - txtWidth - textGap, y, textPaint);

    }

    public final void drawProgress(Canvas canvas) {
        RectF rectF = new RectF(stepWidth, circleRadius - barHeight / 2,
                progressRight, circleRadius - barHeight / 2 + barHeight);
        canvas.drawRoundRect(rectF, barRadius, barRadius, progressPaint);
        //绘制进度圆点
        for (Point point : circlePoints) {
            // drawProgress runs after drawSteps, so reached rewards are repainted in the progress
            // colour over their track-coloured circles.
            canvas.drawCircle(point.x, point.y, circleRadius, progressPaint);
        }
    }

    public void drawSteps(Canvas canvas) {
        textPaint.setTextSize(textSize);
        for (int i = 0; i < rewards.size(); i++) {
            // Steps 0 and 1 are the margin and the track start, so reward i sits at stepWidth * (i
            // + 2).
            int index = i + 2;
            float cx = stepWidth * index;
            canvas.drawCircle(cx, circleRadius, circleRadius, trackPaint);
            //绘制红包下方文字
            String text = getButtonText(i, rewards.get(i).getCount());
            float width = textPaint.measureText(text);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Baseline below the circle's bottom edge (2 * circleRadius), with a quarter of the
            // line height plus textGap of spacing. The label is centred on cx by subtracting half
            // its width.
            int y = (int) (getBaselineOffset(textPaint) + 2 * circleRadius + (fontMetrics.bottom - fontMetrics.top) / 4 + textGap);
            canvas.drawText(text, stepWidth * index - width / 2, y, textPaint);
        }
    }

    public static float getBaselineOffset(Paint p) {
        Paint.FontMetrics fontMetrics = p.getFontMetrics();
        float descent = fontMetrics.descent;
        float ascent = fontMetrics.ascent;
        // Offset from a centre line to the baseline that centres the text on it. E.g. ascent -10
        // and descent 3 give 3.5, so the glyphs span from centre - 6.5 to centre + 6.5.
        return (descent - ascent) / 2 - descent;
    }

    public final String getButtonText(int index, int count) {
        String text = "";
        // A stored claimed state wins: "已领取". With amount 0 the label shows the full count; with 0
        // < amount < count it shows the remainder, e.g. count 10 and amount 4 give "再抽6次".
        if (AppPreferences.isTurntableRedBagClicked(index)) {
            text = "已领取";
        } else if (amount == 0) {
            text = "再抽" + count + "次";
        } else if (amount > 0 && amount < count) {
            text = "再抽" + (count - amount) + "次";
        } else {
            // Reached when amount is at least count, and also for any negative amount.
            text = "去领取";
        }
        return text;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        if (rewards == null) {
            return;
        }
        // Paint order: track, then reward circles and labels, then the title, with progress drawn
        // last on top.
        drawTrack(canvas);
        drawSteps(canvas);
        drawTitle(canvas);
        drawProgress(canvas);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        //步进宽度=中间分隔点（轨道）+2个空白点
        int stepCount = rewards == null ? 5 : rewards.size() + 2;
        // stepWidth is also reset in setRewards, so a reward count set later applies at once; 5
        // steps fit 3 rewards. E.g. width 700, 5 rewards: 7 steps of 100 px, rewards at 200 to
        // 600.
        stepWidth = viewWidth / stepCount;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Text height comes from textPaint's current size: 10sp before the first draw and 12sp
        // after it, since drawTitle sets 12sp and runs after drawSteps.
        textPaint.getTextBounds("1", 0, 1, textBounds);
        int width = viewWidth;
        if (heightMode != MeasureSpec.EXACTLY) {
            // Without an exact height, the view wraps a circle diameter, the gap and one line of
            // text.
            height = circleRadius * 2 + textGap + textBounds.height();
        }
        setMeasuredDimension(width, height);
    }

    public void setRewards(List<TurntableGameCfgResponse.RewardsBean> rewards) {
        if (rewards == null) {
            return;
        }
        this.rewards = rewards;
        // viewWidth is 0 before the first measure, which gives stepWidth 0 until onMeasure
        // recomputes it.
        stepWidth = viewWidth / (rewards.size() + 2);
        postInvalidate();
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }


    public void setProgress(int progress) {
        if (rewards == null || rewards.size() == 0) {
            return;
        }

        //超过最大点，赋最大值
        if (progress > rewards.get(rewards.size() - 1).getCount()) {
            progress = rewards.get(rewards.size() - 1).getCount();
        }

        // Targets beyond the last reward's count are clamped to it first, so the bar stops at the
        // last circle.
        circlePoints.clear();
        // progress within the current gap between two reward points
        int progress2 = progress;
        int spaceDistance = progress;
        int mySpaceDis = 0;
        int space = 0;
        // Finds the first reward whose count is at least progress. With ascending counts,
        // progress2 ends as progress minus the last count already passed, and spaceDistance is the
        // count span of that gap.
        for (int i = 0; i < rewards.size(); i++) {
            int currCount = rewards.get(i).getCount();
            if (progress > currCount) {
                progress2 = progress - currCount;
            } else {
                space = i;
                spaceDistance = currCount;
                if (i != 0) {
                    spaceDistance -= rewards.get(i - 1).getCount();
                }
                break;
            }
        }
        // Pixel length of the gap. The first gap runs from the track start to the first circle's
        // edge; each later gap runs between two circle edges.
        mySpaceDis = stepWidth - (space == 0 ? circleRadius : 2 * circleRadius);
        if (spaceDistance != progress2) {//还有没走完的空隙距离
            // E.g. stepWidth 100, circleRadius 10, counts 5/10/20 and progress 15: space 2,
            // spaceDistance 10, progress2 5, gap 80 px. The result is 400 - 10 - 5 * 8 = 350,
            // halfway across the gap.
            progressRight = (int) (stepWidth * (space + 2.0F) - circleRadius - (spaceDistance - progress2) * (mySpaceDis / (float) spaceDistance));
        } else {
            // Progress exactly on a reward count ends the bar at that circle's centre.
            progressRight = (int) (stepWidth * (space + 2.0F));
        }
        for (int i = 0; i < rewards.size(); i++) {
            // Every reward whose count has been reached gets a filled circle, so the first reward
            // counts as reached at progress equal to its count.
            if (progress >= Integer.valueOf(rewards.get(i).getCount())) {
                Point point = new Point(stepWidth * (i + 2), circleRadius);
                circlePoints.add(point);
            }
        }
        postInvalidate();
    }
}
