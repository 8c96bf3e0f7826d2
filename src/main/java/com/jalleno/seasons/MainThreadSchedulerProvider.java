/*
 * One eagerly made instance hands out RxJava schedulers under several names: mainThread,
 * getScheduler and uiThread all give the Android main-thread scheduler, workThread and io give the
 * IO pool, and computation gives the computation pool.
 */
package com.jalleno.seasons;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Hands out the schedulers {@link ApiCall} chains run on: the main thread, IO and computation. */
public final class MainThreadSchedulerProvider {
    /**
     * Created during class initialisation, so getInstance and instance need no locking and always
     * return this same object.
     */
    private static final MainThreadSchedulerProvider INSTANCE = new MainThreadSchedulerProvider();

    private MainThreadSchedulerProvider() {
    }

    public static MainThreadSchedulerProvider getInstance() {
        return INSTANCE;
    }

    public static MainThreadSchedulerProvider instance() {
        return INSTANCE;
    }

    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }

    public Scheduler uiThread() {
        return AndroidSchedulers.mainThread();
    }

    public Scheduler workThread() {
        return Schedulers.io();
    }

    public Scheduler io() {
        return Schedulers.io();
    }

    public Scheduler computation() {
        return Schedulers.computation();
    }
}
