/*
 * Gives RxJava's Android main-thread scheduler from one place.
 */
package com.jalleno.seasons;

import io.reactivex.Scheduler;

/** The Android main-thread scheduler. */
public final class UiSchedulers {
    private UiSchedulers() {
    }

    public static Scheduler mainThread() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
