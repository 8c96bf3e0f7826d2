/*
 * Fetches the server time on the shared task thread and keeps the latest positive answer in a
 * static field. Every answer is passed to the callback.
 */
package com.jalleno.seasons;

import android.content.Context;

/** One time request: asks the time server on the task thread and hands the time (ms, as text) to the callback. */
public class TimeSyncTask {
    /** The last time the server gave, in ms; 0 before the first answer. */
    public static volatile long lastSyncTime;

    public final Context context;
    public final TimeCallback callback;

    public TimeSyncTask(Context context, TimeCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public static void saveTime(long time) {
        lastSyncTime = time;
    }

    public void execute() {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long time = TimeSyncManager.getInstance(context).fetchServerTime();
                // A result of zero or less keeps the earlier time but is still passed on.
                if (time > 0) {
                    saveTime(time);
                }
                // The callback runs on the task thread, not on the main thread.
                callback.onResult(String.valueOf(time));
            }
        });
    }
}
