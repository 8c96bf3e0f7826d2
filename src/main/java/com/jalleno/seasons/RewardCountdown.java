/*
 * All timing uses SystemClock.uptimeMillis. resume fixes endTime from remaining, each tick
 * recomputes remaining from endTime, and pause folds the time left back into remaining, so late
 * ticks never stretch the total. Callbacks run on the main looper. resume does nothing unless
 * running is set, so nothing ticks before start.
 */
package com.jalleno.seasons;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread that can be paused and resumed: onTick about every interval
 * with the time left, then onFinish when the time is up.
 */
public abstract class RewardCountdown {
    public final long interval;
    public long remaining;
    public long endTime;
    public boolean running;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining = endTime - SystemClock.uptimeMillis();
            if (remaining <= 0) {
                remaining = 0;
                running = false;
                onFinish();
            } else {
                onTick(remaining);
                // The next tick waits at most the time left, so onFinish is not up to a whole
                // interval late. For example, with a 1000 ms interval, 2500 ms left waits 1000 and
                // 400 ms left waits 400.
                handler.postDelayed(this, Math.min(interval, remaining));
            }
        }
    };

    public RewardCountdown(long total, long interval) {
        this.remaining = total;
        this.interval = interval;
    }

    public abstract void onTick(long millisLeft);

    public abstract void onFinish();

    public void start() {
        running = true;
        resume();
        // resume posts the first tick only after a delay, so this call shows the full time at
        // once.
        onTick(remaining);
    }

    public void pause() {
        if (running) {
            handler.removeCallbacks(tick);
            remaining = Math.max(0, endTime - SystemClock.uptimeMillis());
        }
    }

    public void resume() {
        if (running) {
            endTime = SystemClock.uptimeMillis() + remaining;
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, Math.min(interval, remaining));
        }
    }

    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
