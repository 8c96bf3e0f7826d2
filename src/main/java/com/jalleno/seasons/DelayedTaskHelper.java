/*
 * Posts runnables to one shared main-looper handler and tags each with its owner as the token, so
 * every task of one owner can be removed in a single call.
 */
package com.jalleno.seasons;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;

/** Main-thread delayed tasks kept per owner ({@link DelayedRunner}'s implementation). */
public final class DelayedTaskHelper {
    private static Handler handler;

    private DelayedTaskHelper() {
    }

    private static synchronized Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static boolean postDelayed(Object owner, Runnable runnable, long delayMillis) {
        // Uptime does not advance in deep sleep, so the delay counts only time the device is
        // awake.
        return handler().postAtTime(runnable, owner, SystemClock.uptimeMillis() + delayMillis);
    }

    /** Runs the task only if the owner, when a fragment, still has its view by then. */
    public static boolean postDelayedSafely(final Object owner, final Runnable runnable, long delayMillis) {
        return postDelayed(owner, () -> {
            // The view is checked when the task runs, not when it is posted; owners that are not
            // fragments always run.
            if (!(owner instanceof Fragment) || ((Fragment) owner).getView() != null) {
                runnable.run();
            }
        }, delayMillis);
    }

    public static void cancelPending(Object owner) {
        // A null owner would remove every pending task of the shared handler, not just one
        // screen's.
        handler().removeCallbacksAndMessages(owner);
    }
}
