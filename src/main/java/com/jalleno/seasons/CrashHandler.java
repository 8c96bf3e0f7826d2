/*
 * Sends every uncaught exception in the process to one callback: setCallback installs a
 * CrashHandler as the default handler, and its uncaughtException passes the thread and throwable
 * on.
 */
package com.jalleno.seasons;

/**
 * Installs the default uncaught-exception handler, which hands every uncaught exception to the
 * callback.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public interface Callback {
        void onCrash(Thread thread, Throwable e);
    }

    public final Callback callback;

    public CrashHandler(Callback callback) {
        this.callback = callback;
    }

    public static void setCallback(Callback callback) {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(callback));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // Runs on the thread that threw, which is ending; the callback decides what else happens.
        callback.onCrash(thread, e);
    }
}
