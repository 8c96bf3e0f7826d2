/*
 * Draws a square, round hold button whose outer band fills as a pie arc during a long press, and
 * reports touch stages through ClickStateListener. Down and up/cancel events stamp downTime and
 * upTime. The View's long-click callback starts a Timer that raises counter every
 * delayMilliseconds until maxSeconds is reached. onDraw maps counter to an angle. _ReleaseTask
 * cancels the timer on release and, from the hold length and the ok flag, calls onComplete,
 * onCancel or clears the arc.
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

public class RunningLongEndClickView extends View {
    public RunningLongEndClickView.ClickStateListener clickListener;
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
     * Written by the timer thread and read by onDraw on the UI thread; reset to zero on
     * completion, short release or a blocked touch.
     */
    public AtomicInteger counter = new AtomicInteger(0);
    /**
     * Cleared when a long press starts; set again by timer completion or by _ReleaseTask, and
     * selects the center disc size in onDraw.
     */
    public boolean ok = true;
    /**
     * Backs isEnabled and setEnabled instead of View's own state; while true, onTouchEvent
     * swallows every touch.
     */
    public boolean enabled = false;
    public Timer timer;
    public long downTime;
    public long upTime;

    public RunningLongEndClickView(Context context) {
        this(context, (AttributeSet)null);
    }

    public RunningLongEndClickView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RunningLongEndClickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.readAttributes(context, attrs);
        this.initPaints();
    }

    /**
     * The inner disc drawn after the pie hides its middle, so progress appears as a band
     * annulusWidth wide; when ok is false the center disc shrinks to size/8.
     */
    public void onDraw(Canvas canvas) {
        canvas.drawCircle((float)(this.size / 2), (float)(this.size / 2), (float)(this.size / 2), this.backgroundPaint);
        RectF oval = new RectF(0.0F, 0.0F, (float)this.size, (float)this.size);
        // Example: maxSeconds 10 with delayMilliseconds 100 gives 10 ticks a second and 100 in
        // all, so 3.6 degrees a tick and 25 ticks make 90 degrees.
        float sweepAngle = 360.0F / (float)this.maxSeconds / (1000.0F / (float)this.delayMilliseconds) * (float)this.counter.get();
        if (this.counter.get() > 0) {
            canvas.drawArc(oval, 0.0F, sweepAngle, true, this.progressPaint);
        }

        canvas.drawCircle((float)(this.size / 2), (float)(this.size / 2), (float)(this.size / 2) - this.annulusWidth, this.ringPaint);
        if (this.ok) {
            canvas.drawCircle((float)(this.size / 2), (float)(this.size / 2), (float)(this.size / 2) - this.annulusWidth, this.centerPaint);
        } else {
            canvas.drawCircle((float)(this.size / 2), (float)(this.size / 2), (float)(this.size / 8), this.centerPaint);
        }

        super.onDraw(canvas);
    }

    /**
     * Both sides take the width spec's size; the height spec is ignored.
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.size = MeasureSpec.getSize(widthMeasureSpec);
        this.setMeasuredDimension(this.size, this.size);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Swallowed touches never reach View.onTouchEvent, so no long press can start; without a
        // listener the counter is left as it is.
        if (this.enabled) {
            if (this.clickListener != null) {
                this.clickListener.onDisabledClick();
                this.resetCounter();
            }

            return true;
        } else {
            // 1 is ACTION_UP, 3 ACTION_CANCEL and 0 ACTION_DOWN.
            if (event.getAction() == 1 || event.getAction() == 3) {
                if (this.clickListener != null) {
                    this.clickListener.onRelease();
                }

                // The hold length upTime - downTime is what _ReleaseTask classifies.
                this.upTime = System.currentTimeMillis();
                (new _ReleaseTask()).execute(new Void[0]);
            } else if (event.getAction() == 0) {
                if (this.clickListener != null) {
                    this.clickListener.onPress();
                }

                this.downTime = System.currentTimeMillis();
            }

            // Handing the event to View lets it detect the long press and fire the listener from
            // initPaints.
            return super.onTouchEvent(event);
        }
    }

    public void setMyClickListener(RunningLongEndClickView.ClickStateListener clickListener) {
        this.clickListener = clickListener;
    }

    public void resetCounter() {
        this.counter.set(0);
        this.invalidate();
    }

    public final void readAttributes(Context context, @Nullable AttributeSet attrs) {
        // Attributes left unset fall back to the default fields: 15 seconds, 5 px band, 50 ms
        // ticks.
        TypedArray typeA = context.obtainStyledAttributes(attrs, R.styleable.LongClickView);
        this.maxSeconds = typeA.getInt(R.styleable.LongClickView_maxSeconds, this.defaultMaxSeconds);
        this.annulusWidth = (float)typeA.getInt(R.styleable.LongClickView_annulusWidth, this.defaultAnnulusWidth);
        this.defaultAnnulusColor = Color.parseColor("#F98181");
        this.annulusColor = typeA.getColor(R.styleable.LongClickView_annulusColor, this.defaultAnnulusColor);
        this.delayMilliseconds = typeA.getInt(R.styleable.LongClickView_delayMilliseconds, this.defaultDelayMilliseconds);
    }

    public final void initPaints() {
        this.backgroundPaint = new Paint();
        this.centerPaint = new Paint();
        this.ringPaint = new Paint();
        this.progressPaint = new Paint();
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setColor(Color.parseColor("#FFFFFF"));
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStrokeWidth(5.0F);
        this.centerPaint.setStrokeWidth(5.0F);
        this.centerPaint.setAntiAlias(true);
        this.centerPaint.setColor(Color.parseColor("#FFFFFF"));
        this.centerPaint.setStyle(Paint.Style.FILL);
        this.ringPaint.setStrokeWidth(5.0F);
        this.ringPaint.setAntiAlias(true);
        this.ringPaint.setColor(Color.parseColor("#FFFFFF"));
        this.ringPaint.setStyle(Paint.Style.FILL);
        this.progressPaint.setStrokeWidth(5.0F);
        this.progressPaint.setAntiAlias(true);
        this.progressPaint.setColor(this.annulusColor);
        this.progressPaint.setStyle(Paint.Style.FILL);
        // Runs once View recognises a long press; the counter restarts at zero and a new Timer is
        // created for each press.
        this.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                RunningLongEndClickView.this.ok = false;
                RunningLongEndClickView.this.counter.set(0);
                RunningLongEndClickView.this.timer = new Timer();
                // The first tick runs with no delay, then one every delayMilliseconds.
                RunningLongEndClickView.this.timer.schedule(new TimerTask() {
                    public void run() {
                        RunningLongEndClickView.this.counter.addAndGet(1);
                        RunningLongEndClickView.this.postInvalidate();
                        // With maxSeconds 10 and delayMilliseconds 100, tick 100 gives 100 * 100 =
                        // 10000, which meets 10 * 1000 and ends the run.
                        if (RunningLongEndClickView.this.counter.get() * RunningLongEndClickView.this.delayMilliseconds >= RunningLongEndClickView.this.maxSeconds * 1000) {
                            RunningLongEndClickView.this.counter.set(0);
                            this.cancel();
                            RunningLongEndClickView.this.postInvalidate();
                            // ok is true again here, so the release that follows finds it set and
                            // fires no second onComplete.
                            RunningLongEndClickView.this.ok = true;
                            if (RunningLongEndClickView.this.clickListener != null) {
                                RunningLongEndClickView.this.clickListener.onComplete();
                            }
                        }

                    }
                }, 0L, (long)RunningLongEndClickView.this.delayMilliseconds);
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
     * doInBackground cancels the timer away from the UI thread, skipping it when no long press
     * ever created one; onPostExecute then runs on the UI thread.
     */
    public class _ReleaseTask extends AsyncTask<Void, Void, Void> {
        _ReleaseTask() {
        }

        public Void doInBackground(Void... voids) {
            if (RunningLongEndClickView.this.timer != null) {
                RunningLongEndClickView.this.timer.cancel();
            }

            return null;
        }

        public void onPostExecute(Void aVoid) {
            // Holds up to one second count as taps: the arc is cleared and onCancel reported.
            if (RunningLongEndClickView.this.upTime - RunningLongEndClickView.this.downTime > 1000L) {
                if (!RunningLongEndClickView.this.ok) {
                    // A long hold cut off before the timer finished still completes if it lasted
                    // maxSeconds * 1000 and a listener exists; otherwise the arc is cleared.
                    if (RunningLongEndClickView.this.clickListener != null && RunningLongEndClickView.this.upTime - RunningLongEndClickView.this.downTime >= (long)(RunningLongEndClickView.this.maxSeconds * 1000)) {
                        RunningLongEndClickView.this.clickListener.onComplete();
                    } else {
                        RunningLongEndClickView.this.resetCounter();
                    }
                }
            } else {
                RunningLongEndClickView.this.counter.set(0);
                RunningLongEndClickView.this.invalidate();
                if (RunningLongEndClickView.this.clickListener != null) {
                    RunningLongEndClickView.this.clickListener.onCancel();
                }
            }

            RunningLongEndClickView.this.ok = true;
        }
    }
}
