/*
 * Draws a square, round hold button whose outer band fills like a clock hand while a long press is
 * held, and reports press, release, cancel, completion and blocked touches to a
 * ClickStateListener. Touch handling stamps the down and up times. The View's long-click callback
 * starts a Timer that raises an AtomicInteger counter every delayMilliseconds, and onDraw turns
 * that counter into the arc angle. The ok flag is cleared when the long press starts and set again
 * when the timer completes or ReleaseTask handles the release.
 */
package com.example.exerciseui.widget;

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

public class LongEndClickView extends View {

    public ClickStateListener clickListener;


    public float annulusWidth;
    public int defaultMaxSeconds = 15;
    public int defaultAnnulusWidth = 5;
    public int defaultDelayMilliseconds = 50;
    public int maxSeconds;

    public int delayMilliseconds;


    public Paint backgroundPaint;
    public Paint centerPaint;
    public Paint ringPaint;
    public Paint progressPaint;

    public int defaultAnnulusColor;
    public int annulusColor;

    public int size;
    /**
     * Raised on the timer thread and read on the UI thread by onDraw, hence the atomic type; zero
     * means no arc is drawn.
     */
    public AtomicInteger counter = new AtomicInteger(0);
    /**
     * False while a long press is filling the band; onDraw then draws the center disc at size/8.
     */
    public boolean ok = true;
    public boolean enabled = false;


    public Timer timer;

    public long downTime;
    public long upTime;

    public LongEndClickView(Context context) {
        this(context, null);
    }

    public LongEndClickView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongEndClickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
    }

    /**
     * Layers go in order: full background disc, progress pie, then an inner disc of radius size/2
     * - annulusWidth that covers the pie's middle, so progress shows only as a band annulusWidth
     * wide.
     */
    @Override
    public void onDraw(Canvas canvas) {

        //绘制背景
        canvas.drawCircle(size / 2, size / 2, size / 2, backgroundPaint);
        RectF oval = new RectF(0, 0, size, size);
        // Degrees per tick: with maxSeconds 15 and delayMilliseconds 50 there are 20 ticks a
        // second and 300 in all, so each tick adds 1.2 degrees and 150 ticks give 180.
        float sweepAngle = 360.0F / maxSeconds / (1000.0F / delayMilliseconds) * counter.get();
        if (counter.get() > 0) {
            canvas.drawArc(oval,  //弧线所使用的矩形区域大小
                    0, //开始角度
                    sweepAngle, //扫过的角度
                    true,  //是否使用中心
                    progressPaint);
        }
        //绘制灰色环
        canvas.drawCircle(size / 2, size / 2, size / 2 - annulusWidth, ringPaint);

        if (ok) {
            canvas.drawCircle(size / 2, size / 2, size / 2 - annulusWidth, centerPaint);
        } else {
            canvas.drawCircle(size / 2, size / 2, size / 8, centerPaint);
        }

        super.onDraw(canvas);
    }

    /**
     * The width spec's size is used for both sides, ignoring the height spec, and feeds every
     * radius in onDraw.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // While this field is true every touch is consumed here and never reaches
        // View.onTouchEvent, so no long press can start; the counter is reset only if a listener
        // is set.
        if (enabled){
            if (clickListener!=null){
                clickListener.onDisabledClick();
                resetCounter();
            }
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (clickListener!=null){
                clickListener.onRelease();
            }
            upTime = System.currentTimeMillis();
            // Up and cancel both go to ReleaseTask, which stops the timer and classifies the hold
            // by upTime - downTime.
            new ReleaseTask().execute();

        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (clickListener!=null){
                clickListener.onPress();
            }
            downTime = System.currentTimeMillis();

        }

        // Passing the event on lets View detect the long press and fire the listener set in
        // initPaints.
        return super.onTouchEvent(event);
    }

    public void setMyClickListener(ClickStateListener clickListener) {
        this.clickListener = clickListener;
    }

    public void resetCounter() {
        counter.set(0);
        invalidate();
    }

    public final void readAttributes(Context context, @Nullable AttributeSet attrs) {
        // Unset attributes fall back to the default fields, for example 15 seconds and 50 ms
        // ticks.
        TypedArray typeA = context.obtainStyledAttributes(attrs, R.styleable.LongClickView);
        //最大长按时间(单位秒) 默认15
        maxSeconds = typeA.getInt(R.styleable.LongClickView_maxSeconds, defaultMaxSeconds);
        annulusWidth = typeA.getInt(R.styleable.LongClickView_annulusWidth, defaultAnnulusWidth);
        defaultAnnulusColor = Color.parseColor("#F98181");
        annulusColor = typeA.getColor(R.styleable.LongClickView_annulusColor, defaultAnnulusColor);
        delayMilliseconds = typeA.getInt(R.styleable.LongClickView_delayMilliseconds, defaultDelayMilliseconds);
    }

    public final void initPaints() {
        backgroundPaint = new Paint();
        centerPaint = new Paint();
        ringPaint = new Paint();
        progressPaint = new Paint();

        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.parseColor("#F5F4F4"));
        backgroundPaint.setAntiAlias(true); //去除锯齿
        backgroundPaint.setStrokeWidth(5);

        centerPaint.setStrokeWidth(5);
        centerPaint.setAntiAlias(true); //去除锯齿
        centerPaint.setColor(Color.parseColor("#F5F4F4"));
        centerPaint.setStyle(Paint.Style.FILL);

        ringPaint.setStrokeWidth(5);
        ringPaint.setAntiAlias(true); //去除锯齿
        ringPaint.setColor(Color.parseColor("#F5F4F4"));
        ringPaint.setStyle(Paint.Style.FILL);

        progressPaint.setStrokeWidth(5);
        progressPaint.setAntiAlias(true); //去除锯齿
        progressPaint.setColor(annulusColor);
        progressPaint.setStyle(Paint.Style.FILL);

        // On a recognised long press: clears the counter and starts a new Timer whose task runs at
        // once and then every delayMilliseconds.
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ok = false;
                counter.set(0);
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        counter.addAndGet(1);
                        postInvalidate();
                        // With the defaults, tick 300 gives 300 * 50 = 15000, which meets 15 *
                        // 1000, so the counter clears, this task is cancelled and onComplete runs
                        // on the timer thread.
                        if (counter.get() * delayMilliseconds >= maxSeconds * 1000) {
                            counter.set(0);
                            cancel();
                            postInvalidate();
                            ok = true;
                            if (clickListener!=null)
                                clickListener.onComplete();
                        }
                    }
                }, 0, delayMilliseconds);
                return true;
            }
        });

    }

    public interface ClickStateListener {
        void onPress();
        void onRelease();
        void onCancel();
        void onComplete();
        void onDisabledClick();
    }


    /**
     * Cancels the timer off the UI thread, then classifies the hold in onPostExecute on the UI
     * thread; ok is set back to true at the end in every case.
     */
    public class ReleaseTask extends AsyncTask<Void,Void,Void>{

        @Override
        public Void doInBackground(Void... voids) {

            if (timer != null)
                timer.cancel();

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {

            // Holds over one second: if the timer already completed, ok is true and nothing more
            // happens; otherwise onComplete fires when the hold reached maxSeconds * 1000 and a
            // listener exists, else the arc is cleared. Shorter holds clear the arc and report
            // onCancel.
            if (upTime - downTime > 1000) {
                if (!ok) {
                    if (clickListener != null && upTime - downTime >= maxSeconds*1000)
                        clickListener.onComplete();
                    else
                        resetCounter();
                }
            } else {
                counter.set(0);
                invalidate();
                if (clickListener != null)
                    clickListener.onCancel();
            }
            ok = true;
        }

    }
}
