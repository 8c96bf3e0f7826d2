package com.jalleno.seasons;

import android.os.Handler;
import android.os.Looper;

/**
 * A countdown on the main thread that can be paused and resumed: onTick every interval with the
 * time left, then onFinish.
 */
public abstract class RewardCountdown {
    public final long interval;
    public long remaining;
    public boolean running;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining -= interval;
            if (remaining <= 0) {
                remaining = 0;
                running = false;
                onFinish();
            } else {
                onTick(remaining);
                handler.postDelayed(this, interval);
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
        onTick(remaining);
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, interval);
    }

    public void pause() {
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (running) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, interval);
        }
    }

    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
