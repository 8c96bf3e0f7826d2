/*
 * Draws a round press button that, once the platform's long press fires, fills a pie-shaped
 * progress ring on a background timer until maxSeconds have passed. Attributes are read before the
 * paints are built, because the progress paint takes the ring colour. The long-click listener
 * starts a Timer. Its ticks raise progressCounter and request redraws from the timer's own thread,
 * and onDraw turns that count into a sweep angle. Touch up or cancel records the release time and
 * runs TimerCancelTask. That task stops the timer off the UI thread, then back on the UI thread
 * picks the completed, reset or cancelled outcome by how long the press lasted.
 */
package com.example.movementui.widget;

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

public class LongClickView extends View {

    /**
     * Receives the outcomes; it may be null, and every call site checks for that first.
     */
    public LongPressListener clickListener;
    public int size;//当前view的直径
    public int maxSeconds;//最大秒
    public float annulusWidth; //圆环的宽度
    public int annulusColor;   //圆环颜色
    public int delayMilliseconds; //计时器每次刷新的间隔
    /**
     * Wall-clock milliseconds from System.currentTimeMillis, set on ACTION_DOWN and on ACTION_UP
     * or ACTION_CANCEL; their difference is the press length TimerCancelTask judges.
     */
    public long pressTime;
    public long releaseTime;
    /**
     * A new Timer is made on each long click, and TimerCancelTask cancels whichever one is
     * current.
     */
    public Timer timer;

    public Paint backgroundPaint;  //画笔
    public Paint progressPaint;  //画笔
    public Paint innerPaint;  //画笔
    public Paint centerPaint;  //画笔
    public int defaultMaxSeconds = 15;
    public int defaultAnnulusColor;
    public int defaultAnnulusWidth = 5;
    public int defaultDelayMilliseconds = 50;
    /**
     * Counts timer ticks since the long click began; it is atomic because the timer thread
     * increments it while onDraw reads it on the UI thread.
     */
    public AtomicInteger progressCounter = new AtomicInteger(0);
    /**
     * False from the start of a long click until the timer finishes a full circle or the press
     * ends; onDraw shrinks the centre disc while it is false, and TimerCancelTask only reports or
     * resets a run that is still going.
     */
    public boolean idle = true;

    public LongClickView(Context context) {
        this(context, null);
    }

    public LongClickView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongClickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
        initPaints();
    }


    //属性读取
    public final void loadAttributes(Context context, @Nullable AttributeSet attrs) {
        // Each missing attribute falls back to its default field; annulusWidth is read as an
        // integer and used directly as pixels when drawing.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LongClickView);
        maxSeconds = typedArray.getInt(R.styleable.LongClickView_maxSeconds, defaultMaxSeconds);
        annulusWidth = typedArray.getInt(R.styleable.LongClickView_annulusWidth, defaultAnnulusWidth);
        defaultAnnulusColor = Color.parseColor("#FFA8A8");
        annulusColor = typedArray.getColor(R.styleable.LongClickView_annulusColor, defaultAnnulusColor);
        delayMilliseconds = typedArray.getInt(R.styleable.LongClickView_delayMilliseconds, defaultDelayMilliseconds);
    }


    public final void initPaints() {
        backgroundPaint = new Paint();
        centerPaint = new Paint();
        innerPaint = new Paint();
        progressPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.parseColor("#F98181"));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(5);

        centerPaint.setStrokeWidth(5);
        centerPaint.setAntiAlias(true);
        centerPaint.setColor(Color.parseColor("#F98181"));
        centerPaint.setStyle(Paint.Style.FILL);

        innerPaint.setStrokeWidth(5);
        innerPaint.setAntiAlias(true);
        innerPaint.setColor(Color.parseColor("#F98181"));
        innerPaint.setStyle(Paint.Style.FILL);

        progressPaint.setStrokeWidth(5);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(annulusColor);
        progressPaint.setStyle(Paint.Style.FILL);

        // The platform calls this only after the finger has stayed down for its long-press
        // timeout, so short taps never start the timer.
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                idle = false;
                progressCounter.set(0); //防止计数变量因意外不为0
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        progressCounter.addAndGet(1);
                        postInvalidate();
                        // The run finishes when elapsed ticks times the interval reach maxSeconds
                        // in milliseconds: with 15 seconds and 50 ms, tick 300 gives 15000 and
                        // ends it.
                        if (progressCounter.get() * delayMilliseconds >= maxSeconds * 1000) {  //已经走完一圈，完成
                            progressCounter.set(0);
                            // cancel() here stops this TimerTask; the counter is cleared first so
                            // the redraw shows no sector, and the listener is then called on the
                            // timer thread, not the UI thread.
                            cancel();
                            postInvalidate();
                            idle = true;
                            if (clickListener != null)
                                clickListener.onLongPressCompleted();
                        }
                    }
                }, 0, delayMilliseconds);
                // Returning true consumes the long click.
                return true;
            }
        });
    }

    /**
     * Paints back to front: the outer disc, then the progress sector, then an inner disc that
     * covers all but a ring of annulusWidth, then the centre disc, which fills the inner size
     * while idle and shrinks to size/8 while pressed. Centres use integer division, so a size of
     * 101 puts the centre at 50.
     */
    @Override
    public void onDraw(Canvas canvas) {

        //最外圆
        canvas.drawCircle(size / 2, size / 2, size / 2, backgroundPaint);
        // 圆弧路线
        RectF rectF = new RectF(0, 0, size, size);

        // The sweep is 360 divided by maxSeconds, divided by ticks per second, times the tick
        // count, drawn clockwise from 3 o'clock as a filled sector: with 15 seconds and 50 ms each
        // tick adds 1.2 degrees, so 150 ticks draw a half circle.
        if (progressCounter.get() > 0) {
            //画进度扇形
            canvas.drawArc(rectF, 0, 360f / maxSeconds / ((float) 1000 / delayMilliseconds) * progressCounter.get(), true, progressPaint);
        }
        //绘制内圆
        canvas.drawCircle(size / 2, size / 2, size / 2 - annulusWidth, innerPaint);

        //绘画中心圆
        if (idle)
            canvas.drawCircle(size / 2, size / 2, size / 2 - annulusWidth, centerPaint);
        else
            canvas.drawCircle(size / 2, size / 2, size / 8, centerPaint);

        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //当前view的直径
        size = MeasureSpec.getSize(widthMeasureSpec);
        // size comes only from the width spec and is used for both dimensions, so the view stays
        // square whatever height the parent offers.
        setMeasuredDimension(size, size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // UP and CANCEL both end the press, and the event still goes on to View's handler so
        // long-click detection keeps working.
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            releaseTime = System.currentTimeMillis();
            new TimerCancelTask().execute();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressTime = System.currentTimeMillis();
        }
        return super.onTouchEvent(event);
    }

    public void setMyClickListener(LongPressListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * onLongPressCompleted follows a full circle; onPressCancelled follows a press of one second
     * or less.
     */
    public interface LongPressListener {
        void onLongPressCompleted();
        void onPressCancelled();
    }

    /**
     * Clears the count and redraws on the calling thread, so it must run on the UI thread.
     */
    public void resetProgress(){
        progressCounter.set(0);
        invalidate();
    }

    //抬起时停止计时，并根据按下时长回调
    public class TimerCancelTask extends AsyncTask<Void, Void, Void> {
        /**
         * Cancels the timer on a worker thread, and onPostExecute runs on the UI thread once that
         * is done.
         */
        @Override
        public Void doInBackground(Void... voids) {
            if (timer != null) {
                timer.cancel();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // A press over 1000 ms that is still running reports completion if a listener exists
            // and the press lasted at least maxSeconds; otherwise it clears the ring, so 5000 ms
            // against 15 seconds resets. A press of 1000 ms or less clears the ring and reports a
            // cancel. A run the timer already finished has idle true and gets no second callback.
            if (releaseTime - pressTime > 1000L) {
                if (!idle) {
                    if (clickListener != null && releaseTime - pressTime >= maxSeconds * 1000) {
                        clickListener.onLongPressCompleted();
                    } else {
                        resetProgress();
                    }
                }
            } else {
                progressCounter.set(0);
                invalidate();
                if (clickListener != null) {
                    clickListener.onPressCancelled();
                }
            }
            // Set in every case, so the next draw shows the full centre disc.
            idle = true;
        }
    }

}
