/*
 * Static entry points for running work. Immediate background tasks go to a cached pool of daemon
 * threads. Delayed background tasks wait on a single scheduler thread and are then handed to that
 * pool. UI tasks are posted to one main-looper Handler, and since every UI call goes through ui(),
 * removeUITaskCallbacks can cancel tasks posted by either runUITask.
 */
package com.zentetec.common.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Background work runs on a small pool; UI tasks are posted to the main thread's handler.
 */
public final class ThreadPool {
    private static final ThreadFactory DAEMONS = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "ThreadPool");
            // Daemon threads do not keep the JVM alive once only they remain.
            thread.setDaemon(true);
            return thread;
        }
    };
    /**
     * A cached pool creates threads on demand and reuses idle ones, so it sets no upper bound on
     * concurrent tasks.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(DAEMONS);
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(DAEMONS);

    private ThreadPool() {
    }

    private static Handler uiHandler;

    /** One handler, so removeUITaskCallbacks finds what runUITask posted. */
    private static synchronized Handler ui() {
        // Synchronized lazy creation; the handler is rebuilt only if none exists or its looper is
        // no longer the main looper.
        if (uiHandler == null || uiHandler.getLooper() != Looper.getMainLooper()) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }

    public static void runOnNonUIThread(Runnable task) {
        WORKERS.execute(task);
    }

    public static void runOnNonUIThread(final Runnable task, long delayMillis) {
        TIMER.schedule(new Runnable() {
            @Override
            public void run() {
                // The timer thread only waits; the task runs on the worker pool, so a slow task
                // does not hold up other scheduled ones.
                WORKERS.execute(task);
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static void runUITask(Runnable task) {
        ui().post(task);
    }

    public static void runUITask(Runnable task, long delayMillis) {
        ui().postDelayed(task, delayMillis);
    }

    public static void removeUITaskCallbacks(Runnable task) {
        ui().removeCallbacks(task);
    }
}
