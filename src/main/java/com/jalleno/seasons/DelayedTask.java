/*
 * Runs a task against a countdown: each execute() spends one of its runs, and postDelayed wraps a
 * plain runnable this way and queues a single execute() on the main thread.
 */
package com.jalleno.seasons;

import com.zentetec.common.utils.thread.ThreadPool;

/**
 * A task handed to code that runs it later (after an ad, a permission answer, a delay). It runs at
 * most {@code times} times through {@link #execute()}; further calls do nothing.
 */
public abstract class DelayedTask implements Runnable {
    public int times;

    public DelayedTask(int times) {
        this.times = times;
    }

    public final void execute() {
        // With times 2, two calls run the task and a third does nothing; with times 0 or below it
        // never runs.
        if (times > 0) {
            // The count is spent before run(), so a run that calls execute() again cannot go past
            // it.
            times--;
            run();
        }
    }

    /**
     * Runs {@code runnable} on the main thread after {@code delayMillis}, at most {@code times} times.
     */
    public static void postDelayed(final Runnable runnable, long delayMillis, int times) {
        final DelayedTask task = new DelayedTask(times) {
            @Override
            public void run() {
                runnable.run();
            }
        };
        ThreadPool.runUITask(task::execute, delayMillis);
    }
}
