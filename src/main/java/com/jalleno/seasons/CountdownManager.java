/*
 * One shared instance posts tick to the main looper. Each tick reports the time left as HH:mm:ss,
 * signals onFinish near midnight and posts itself again a second later. Each tick reads the
 * current listener, so it can be swapped at any time.
 */
package com.jalleno.seasons;

import android.os.Handler;
import android.os.Looper;

import java.util.Calendar;
import java.util.Locale;

/** Counts down, once a second on the UI thread, to midnight, when the next day's cards come. */
public class CountdownManager {
    public interface Listener {
        void onTick(String timeLeft);

        /** Midnight came. */
        void onFinish();
    }

    private static final CountdownManager INSTANCE = new CountdownManager();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Listener listener;
    public String tag;
    public boolean running;
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = millisToMidnight();
            if (listener != null) {
                listener.onTick(format(left));
            }
            // Fires on the tick when one second or less remains. Ticks are at least 1000 ms apart,
            // so this happens at most once per midnight.
            if (left <= 1000 && listener != null) {
                listener.onFinish();
            }
            // The loop reposts even with no listener; only stop ends it.
            handler.postDelayed(this, 1000);
        }
    };

    public static CountdownManager getInstance() {
        return INSTANCE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Starts ticking for the page {@code tag} (ticking already: only the tag changes). */
    public void start(String tag) {
        this.tag = tag;
        // The running flag keeps a second start from posting a second loop that would tick twice a
        // second.
        if (!running) {
            running = true;
            handler.post(tick);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public static long millisToMidnight() {
        Calendar midnight = Calendar.getInstance();
        // Adding a day and zeroing the time gives the next midnight; at 23:00 it is 3,600,000 ms
        // away.
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return midnight.getTimeInMillis() - System.currentTimeMillis();
    }

    /** "HH:mm:ss". */
    public static String format(long millis) {
        // Negative input counts as 0. For example, 3,723,000 ms is 3723 s, which gives 01:02:03.
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
