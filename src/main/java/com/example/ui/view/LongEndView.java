/*
 * Draws a round button that fills a progress wedge while it is held, and reports touches,
 * long-press completion, short taps and disabled touches to a TouchListener. A long click starts a
 * Timer that adds one tick every delayMilliseconds on a background thread and redraws. After
 * maxSeconds worth of ticks, the timer resets the count, stops and posts onLongPressComplete to
 * the main thread. Releasing runs ReleaseTask, which cancels the timer and then, from the press
 * duration, reports a completed hold, clears a partial one, or treats a short press as a cancel.
 * onMeasure makes the view square, and onDraw sizes the wedge from the tick count.
 */
package com.example.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.libmarketui.R;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 圆形结束按钮
 */
public class LongEndView extends View{

    public Paint backgroundPaint; // 按钮背景色
    public Paint annulusPaint; // 圆环
    public Paint borderPaint; // 边框
    public Paint progressPaint; // 进度条

    public int viewSize; // 整体的视图尺寸

    /**
     * How long a press must last, in seconds. With the 50 ms default interval, 15 seconds means
     * 15000 / 50 = 300 ticks.
     */
    public int maxSeconds; // 最大按住时间
    public float annulusWidth; // 圆环的宽度
    public int annulusColor; // 默认圆环的颜色

    public int defaultMaxSeconds = 15; // 最大的按住时间的默认值
    public int defaultAnnulusWidth = 5; // 圆环的宽度的默认值
    public int defaultColor; // 圆环颜色的默认值
    public int defaultDelayMilliseconds = 50; // 刷新间隔的默认值

    /**
     * Atomic because the timer thread increments it while onDraw and the touch handling read and
     * reset it on the main thread.
     */
    public AtomicInteger elapsedTicks = new AtomicInteger(0); // 用于累加时间
    /**
     * False from the start of a long click until the timer finishes or the release is handled;
     * both onDraw and ReleaseTask read it.
     */
    public boolean isReady = true; // 是否准备好
    public int delayMilliseconds; // 每次刷新的间隔
    public Timer timer; // 定时器
    /**
     * Wall-clock times from System.currentTimeMillis; ReleaseTask compares their difference.
     */
    public long lastDownTime; // 最后一次按下时间
    public long lastUpTime; // 最后一次离开时间
    /**
     * Backs the isEnabled and setEnabled overrides: while true, onTouchEvent answers every touch
     * with onDisabledTouch and skips all other handling.
     */
    public boolean enabledFlag = false; // 为 true 时触摸只回调禁用事件

    public LongEndView(Context context) {
        this(context, null);
    }

    public LongEndView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongEndView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
    }

    // 初始化相关
    public final void readAttributes(Context context, @Nullable AttributeSet attrs) {
        // 获取attrs文件中声明的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.LongClickView);
        // 最大点击时间
        maxSeconds = typedArray.getInt(R.styleable.LongClickView_maxSeconds,
                defaultMaxSeconds);
        // 圆环的宽度
        annulusWidth = typedArray.getInt(R.styleable.LongClickView_annulusWidth,
                defaultAnnulusWidth);
        // 颜色
        defaultColor = Color.parseColor("#F98181");
        // Also the colour of the progress wedge, applied in initPaints, which is why the
        // constructor reads the attributes before creating the paints.
        annulusColor = typedArray.getColor(R.styleable.LongClickView_annulusColor,
                defaultColor);
        // 刷新间隔
        delayMilliseconds = typedArray.getInt(R.styleable.LongClickView_delayMilliseconds,
                defaultDelayMilliseconds);
    }


    /**
     * 初始化各种画笔
     */
    public final void initPaints() {
        // All four paints fill; only progressPaint takes the configured colour, and the other
        // three are white.
        backgroundPaint = new Paint();
        annulusPaint = new Paint();
        borderPaint = new Paint();
        progressPaint = new Paint();

        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.parseColor("#FFFFFF"));
        backgroundPaint.setAntiAlias(true); // 设置抗锯齿
        backgroundPaint.setStrokeWidth(5);

        annulusPaint.setStrokeWidth(5);
        annulusPaint.setAntiAlias(true);
        annulusPaint.setColor(Color.parseColor("#FFFFFF")); // 边框色
        annulusPaint.setStyle(Paint.Style.FILL); // 填充模式

        borderPaint.setStrokeWidth(5);
        borderPaint.setAntiAlias(true); // 设置抗锯齿
        borderPaint.setColor(Color.parseColor("#FFFFFF")); // 边框色
        borderPaint.setStyle(Paint.Style.FILL); // 填充模式

        progressPaint.setStrokeWidth(5);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(annulusColor);
        progressPaint.setStyle(Paint.Style.FILL);

        // Long clicks are detected by View's own handling, reached through super.onTouchEvent.
        // Each long click assigns a new Timer to timer and restarts the count from 0.
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                isReady = false;
                elapsedTicks.set(0);
                timer = new Timer();
                // 第一个TimerTask参数指提交的任务；第二个参数表示延时时间（毫秒）；
                // 第三个参数表示间隔时间
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's thread, so it requests a redraw with postInvalidate
                        // rather than invalidate.
                        elapsedTicks.addAndGet(1);
                        postInvalidate();
                        // Example: with delay 50 and maxSeconds 15, this fires when 300 * 50 >=
                        // 15000, about 15 seconds after the long click.
                        if(elapsedTicks.get() * delayMilliseconds >= maxSeconds * 1000) {
                            // 不可再增加
                            elapsedTicks.set(0);

                            // 取消定时器里的任务
                            cancel();
                            postInvalidate();
                            isReady = true;
                            // 长按完成后的回调，在主线程上
                            if(clickListener != null) {
                                post(() -> clickListener.onLongPressComplete());
                            }

                        }
                    }
                }, 0, delayMilliseconds);

                return true;
            }
        });
    }

    /**
     * 绘图相关
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        // 背景
        canvas.drawCircle(viewSize / 2, viewSize / 2, viewSize / 2, backgroundPaint);

        // 进度条
        // 创建一个RectF对象，并且还包含了这个类的几个帮助方法。矩形RectF所表示的是浮点矩形的内部的坐标
        // left 左边
        // top 上边
        // right 右边
        // bottom 低边
        RectF oval = new RectF(0, 0, viewSize, viewSize);
        // The sweep is 360 / maxSeconds / (1000 / delayMilliseconds) degrees per tick. With 15 and
        // 50 that is 360 / 15 / 20 = 1.2 degrees per tick, reaching 360 at 300 ticks, and float
        // division keeps the fractions.
        if (elapsedTicks.get() > 0) {
            canvas.drawArc(oval, 0, 360.0F / maxSeconds / (1000.0F / delayMilliseconds) * elapsedTicks.get(),
                    true, progressPaint);
        }

        // 边框
        canvas.drawCircle(viewSize / 2, viewSize / 2, viewSize / 2 - annulusWidth, borderPaint);
        // 圆环
        if (isReady) {
            // The border circle drawn just before, at radius viewSize / 2 - annulusWidth, covers
            // the wedge's centre, so progress shows only as a band annulusWidth wide; size 200 and
            // width 5 leave the band between radii 95 and 100. On top of that, this draws the full
            // inner circle when ready, or a circle of radius viewSize / 8 while held.
            canvas.drawCircle(viewSize / 2, viewSize / 2, viewSize / 2 - annulusWidth, annulusPaint);
        } else {
            canvas.drawCircle(viewSize / 2, viewSize / 2, viewSize / 8, annulusPaint);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // widthMeasureSpec/heightMeasureSpec 是由 父View 传入的，表示父View创建的规则
        // 从父View 传下来的。
        viewSize = MeasureSpec.getSize(widthMeasureSpec);
        // The size comes from the width spec only and is used for both sides, so the view is
        // always square and the height spec is ignored.
        setMeasuredDimension(viewSize, viewSize);
    }

    public interface TouchListener {
        // 开始点击事件
        void onTouchDown();
         // 长按完成事件
        void onLongPressComplete();
         // 抬起事件
        void onTouchUp();

        // 取消事件
        void onLongPressCancel();

        // 禁用事件
        void onDisabledTouch();
    }


    /**
     * 是否处于禁用状态
     * @return
     */
    @Override
    public boolean isEnabled() {
        return enabledFlag;
    }

    /**
     * 设为 true 时，触摸只回调禁用事件并重置进度
     * @param enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        enabledFlag = enabled;
    }

    public TouchListener clickListener;

    public void setMyClickListener(TouchListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 触摸事件
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the flag is true, the event is consumed without calling super, so no long click or
        // timer can start; progress is reset only when a listener is set.
        if(enabledFlag) {
            // 响应禁用事件
            if(clickListener != null) {
                clickListener.onDisabledTouch();
                resetProgress();
            }
            return true;
        }
        if(event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if(clickListener != null) {
                clickListener.onTouchUp();
            }
            // The timer is cancelled and the outcome decided in ReleaseTask, whose onPostExecute
            // runs on the main thread after doInBackground.
            lastUpTime = System.currentTimeMillis();
            // 释放
            new ReleaseTask().execute();
        } else if(event.getAction() == MotionEvent.ACTION_DOWN) {
            if(clickListener != null) {
                clickListener.onTouchDown();
            }
            lastDownTime = System.currentTimeMillis();
        }
        // super tracks the press and fires the long-click listener set in initPaints.
        return super.onTouchEvent(event);
    }

    /**
     * 重置进度
     */
    public void resetProgress() {
        elapsedTicks.set(0);
        invalidate();
    }

    public class ReleaseTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            if(timer != null) {
                timer.cancel();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Presses of up to 1000 ms count as a tap: progress clears and onLongPressCancel
            // fires. Longer presses act only if a long click began, so isReady is false. If the
            // timer already finished, it set isReady back to true, so nothing more is sent here.
            if(lastUpTime - lastDownTime > 1000) {
                // 长按后松开
                if(!isReady) {
                    // Example: with maxSeconds 15, a 3-second hold falls short of 15000 ms, so
                    // progress resets; it also resets when no listener is set.
                    if (clickListener != null && lastUpTime - lastDownTime >= maxSeconds * 1000) {
                        // 完成
                        clickListener.onLongPressComplete();
                    } else {
                        // 清除长按完成
                        resetProgress();
                    }
                }
            } else {
                elapsedTicks.set(0);
                invalidate();

                // 执行点击
                if(null != clickListener) {
                    clickListener.onLongPressCancel();
                }
            }
            // The button is ready again after every release, whichever branch ran.
            isReady = true;
        }
    }
}
