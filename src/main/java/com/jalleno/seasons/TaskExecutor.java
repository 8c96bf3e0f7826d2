/*
 * Runs small jobs one at a time on a single thread, made on first use, in the order they are
 * submitted.
 */
package com.jalleno.seasons;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One background thread for small jobs (the time sync), made by {@link #init()}. */
public final class TaskExecutor {
    private static ExecutorService executor;

    /**
     * Synchronized so that two first callers cannot each create a thread; later calls do nothing.
     */
    public static synchronized void init() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public static void execute(Runnable task) {
        // Calls init first, so callers need not.
        init();
        executor.execute(task);
    }
}
